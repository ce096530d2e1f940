/*
 * Shows a grade-filtered list of poems from a local database and fetches the poem pack when it is
 * missing. Each onResume checks for a "唐诗宋词" DayBean marker; without it a dialog leads to
 * searchList, which finds the pack's file on the OSS service, and downFile, which downloads and
 * parses it, stores the poems and marker, and calls onResume again. With the marker, the stored
 * poems are filtered by the Grade field into a MyAdapter list, and a row tap opens ModelActivity
 * through showPoetry, sometimes after a random ad. The title-bar menu changes Grade and calls
 * onResume directly to refresh.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PoertyBean;
import com.syvolin.primary.Bean.Sql.PoertyBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

public class PoetryActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ListView mIdListview;

    /**
     * Filter key compared with equals against each PoertyBean's grade; it is changed by the menu
     * and reset to first grade by the fallback in onResume.
     */
    private String Grade = "小学一年级";
    /**
     * Stays true until one random ad has finished, after which taps in this activity instance skip
     * the ad; a new instance starts at true again.
     */
    private boolean AD = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poetry);

        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // These labels become Grade as they stand, so they must match the stored grade
                // strings exactly, or onResume falls back to first grade.
                String[] strings = new String[]{"小学一年级", "小学二年级", "小学三年级", "小学四年级", "小学五年级", "小学六年级"};
                YYSDK.getInstance().showBottomListMenu(PoetryActivity.this, "古诗", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Grade = text;
                        mIdTitleBar.setTitle(text);
                        // Calling onResume directly reruns the filter; when the pack is present,
                        // it also replaces the plain text title set above with Grade plus "古诗".
                        onResume();
                    }
                });
            }
        });


    }

    /**
     * Row clicks are handled by a listener attached inside getView, so the null getItem and zero
     * getItemId values are not read by anything here.
     */
    private class MyAdapter extends BaseAdapter {
        List<PoertyBean> poertyBeanList;

        public MyAdapter(List<PoertyBean> poertyBeanList) {
            this.poertyBeanList = poertyBeanList;
        }

        @Override
        public int getCount() {
            return poertyBeanList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated on each call, and each one gets its own listener bound to the poem
            // at this position.
            View view = View.inflate(PoetryActivity.this, R.layout.item_poetry, null);
            PoertyBean poertyBean = poertyBeanList.get(position);
            TextView mIdTitle = view.findViewById(R.id.id_title);
            TextView mIdAuthor = view.findViewById(R.id.id_author);
            TextView mIdDetail = view.findViewById(R.id.id_detail);

            // Final locals are captured by the click listener; this Grade is the poem's own grade
            // and shadows the activity's filter field.
            final String Title = poertyBean.getTitle();
            final String Grade = poertyBean.getGrade();
            final String Author = poertyBean.getAuthor();
            final String Detail = poertyBean.getDetail();
            final String Type = poertyBean.getType();
            final String Time = poertyBean.getTime();
            final String Zhushi = poertyBean.getZhushi();
            final String Yiwen = poertyBean.getYiwen();
            final String Shangxi = poertyBean.getShangxi();

            mIdTitle.setText(Title);
            mIdAuthor.setText(Time + "·" + Author);
            // Previews longer than 18 characters are cut: a 30-character text shows its first 18
            // characters plus "……", while 18 or fewer, empty or null text is set as is.
            if (TextUtils.isEmpty(Detail) || Detail.length() <= 18) {
                mIdDetail.setText(Detail);
            } else {
                mIdDetail.setText(Detail.substring(0, 18) + "……");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With mIsGDT set, the poem opens at once and no random ad is tried.
                    if (ADSDK.mIsGDT) {
                        showPoetry(Title, Grade, Type, Time, Detail, Author, Zhushi, Yiwen, Shangxi);
                    } else {
                        // Math.random() is in [0,1), so times 4 it truncates to 0–3 and plus 1
                        // gives 1–4; only ran == 1 takes the ad branch, about one tap in four.
                        int ran = (int) (Math.random() * 4) + 1;
                        if (ran == 1) {
                            if (AD) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                // The ad starts 1000 ms after the warning toast, and the boolean
                                // passed to result is not checked.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean isResult) {
                                        ADSDK.getInstance().showAD(PoetryActivity.this,false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                // The poem opens whether or not the ad succeeded,
                                                // and AD is cleared only at that point, so taps made
                                                // before it returns can still roll for an ad.
                                                showPoetry(Title, Grade, Type, Time, Detail, Author, Zhushi, Yiwen, Shangxi);
                                                AD = false;
                                            }
                                        });
                                    }
                                });

                            } else {
                                showPoetry(Title, Grade, Type, Time, Detail, Author, Zhushi, Yiwen, Shangxi);
                            }
                        } else {
                            showPoetry(Title, Grade, Type, Time, Detail, Author, Zhushi, Yiwen, Shangxi);
                        }
                    }


                }
            });


            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The "唐诗宋词" DayBean row is the marker that the poem pack was downloaded and stored. Until
        // downFile adds it, every resume asks to download again.
        List<DayBean> list = DayBeanSqlUtil.getInstance().searchList("唐诗宋词");
        // With no marker row, the list is left untouched and only the download dialog is shown.
        if (list.size() == 0) {
            downDialog();
        } else {
            // All stored poems are loaded and filtered in memory; the same list is scanned again
            // if the fallback is needed.
            List<PoertyBean> poertyBeans = PoertyBeanSqlUtil.getInstance().searchAll();
            List<PoertyBean> newList = new ArrayList<>();
            for (PoertyBean poertyBean : poertyBeans) {
                String grade = poertyBean.getGrade();
                if (grade.equals(Grade)) {
                    newList.add(poertyBean);
                }
            }
            if (newList.size() == 0) {
                // When the chosen grade has no poems, Grade falls back to first grade, so the
                // title and later refreshes use it, and the list shows the first grade's poems.
                Grade = "小学一年级";
                for (PoertyBean poertyBean : poertyBeans) {
                    if (poertyBean.getGrade().equals(Grade)) {
                        newList.add(poertyBean);
                    }
                }
                // The fallback list is attached before the notice, so first grade's poems are
                // visible behind the dialog.
                mIdListview.setAdapter(new MyAdapter(newList));
                // Both buttons have empty listeners, so either one only closes the notice.
                YYSDK.getInstance().showSure(PoetryActivity.this, "", "您不是会员，要学前面古诗才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                MyAdapter myAdapter = new MyAdapter(newList);
                mIdListview.setAdapter(myAdapter);
            }

            // Set in both branches, so after a fallback the title names first grade rather than
            // the grade picked in the menu.
            mIdTitleBar.setTitle(Grade + "古诗");
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    /**
     * Packs the nine poem fields into extras under fixed lowercase keys; the order of the
     * parameters differs from the order of the puts, so callers must pass detail fifth.
     */
    private void showPoetry(String Title, String Grade, String Type, String Time, String detail, String Author, String Zhushi, String Yiwen, String Shangxi) {
        Intent intent = new Intent(PoetryActivity.this, ModelActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("grade", Grade);
        intent.putExtra("type", Type);
        intent.putExtra("time", Time);
        intent.putExtra("detail", detail);
        intent.putExtra("author", Author);
        intent.putExtra("zhushi", Zhushi);
        intent.putExtra("yiwen", Yiwen);
        intent.putExtra("shangxi", Shangxi);
        startActivity(intent);
    }

    private void downDialog() {
        // Confirming starts the search for the "poetry_poetry" file; cancelling closes the
        // activity, since it has nothing to list without the pack.
        YYSDK.getInstance().showSure(PoetryActivity.this, "本次下载资源包需要权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "poetry_poetry");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                YYSDK.toast(YYSDK.YToastEnum.err, "您未下载资源包！");
                finish();
            }
        });
    }

    /**
     * Parses both strings as yyyyMMdd and returns the whole days from preDate to endDate as a
     * double; an endDate earlier than preDate gives a negative count.
     */
    private double AccountDay(String preDate, String endDate) {

        //创建日期转换对象：年月日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date date1 = null;
        try {
            date1 = sdf.parse(preDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = null;
        try {
            date2 = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //日历类对象及获取日期的天数
        GregorianCalendar gc1 = new GregorianCalendar();
        GregorianCalendar gc2 = new GregorianCalendar();
        gc1.setTime(date1);
        gc2.setTime(date2);

        //开始计算两个日期相差天数
        long time1 = gc1.getTimeInMillis();                //转换为豪秒
        long time2 = gc2.getTimeInMillis();
        // 1000 * 3600 * 24 is 86,400,000 and fits in an int; the long division truncates toward
        // zero, so a span of 36 hours counts as 1 day and 23 hours as 0.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);    //用以精确两个日期相减后的天数

        return between_days;
    }


    private void searchList(YYOSSSDK.FileEnum fileEnum, String fileName) {
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String message, final List<YYOSSSDK.FileBean> list) {
                // The result is moved onto the UI thread so the toasts, the speech prompt and the
                // start of the download run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first match is downloaded, even when the search returns
                                // more than one file.
                                YYOSSSDK.FileBean fileBean = list.get(0);
                                String url = fileBean.getUrl();
                                downFile(fileBean.getFileName(), url);
                            }
                        } else {
                            // A failed search only warns, both with a toast and spoken text; no
                            // marker is written, so the next resume asks again.
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(PoetryActivity.this, "请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    private void downFile(String fileName, String url) {
        // The pack is saved under the returned file name in the app's external files directory.
        File file = this.getExternalFilesDir(null);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), fileName) {
                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A download error leaves no marker, so the next onResume shows the
                        // download dialog again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // The file's lines are joined with no separators, which JSON parsing
                        // tolerates because line breaks are only whitespace there.
                        String json = readFile(response.getAbsolutePath());
                        ArrayGson arrayGson = new ArrayGson();
                        ArrayList<PoertyBean> poertyBeanList = arrayGson.fromJsonList(json, PoertyBean.class);

                        // Poems are stored before the marker row, so by the time onResume finds
                        // the marker the poems can already be queried.
                        PoertyBeanSqlUtil.getInstance().addList(poertyBeanList);

                        String time = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, time, "唐诗宋词");
                        DayBeanSqlUtil.getInstance().add(dayBean);

                        // Reruns the normal refresh so the freshly stored poems are filtered and
                        // shown without leaving the screen.
                        onResume();
                    }
                });
    }

    /**
     * Returns an empty string when the file does not exist and null when opening or reading it
     * throws; text is decoded with the platform default charset and line breaks are dropped.
     */
    public static String readFile(String filePath) {
        StringBuffer sbf = new StringBuffer();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileInputStream in = new FileInputStream(file);

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sbf.append(line);
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sbf.toString();
    }


}
