/*
 * Shows a grade-filtered list of classical poems that are kept in a local database and refreshed
 * from a remote file. Each onResume checks the newest "唐诗宋词" DayBean record. If there is none, or
 * it is seven or more days old, the user is offered a download. The download searches OSS, asks
 * for storage permission, fetches the JSON file, and imports it as PoertyBean rows. It then writes
 * a new DayBean stamp and runs onResume again. Otherwise the poems of the selected grade go to
 * MyAdapter. Tapping a row opens ModelActivity with all of the poem's fields.
 */
package com.syvolin.primary.Activiy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Activity.ModelActivity;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PoertyBean;
import com.syvolin.primary.Bean.Sql.PoertyBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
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

/**
 * The Grade field holds the label currently selected, and onResume filters by it. The grade menu,
 * the empty-grade reset and the download callback all change state and then call onResume.
 */
public class PoetryActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    /**
     * Must equal a stored PoertyBean grade string exactly, because the filter uses equals.
     */
    private String Grade="小学一年级";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poetry);
        ButterKnife.bind(this);
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        // Immersive mode with a hidden navigation bar gives the poem list the full screen.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        _window.setAttributes(params);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                PoetryActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The labels must match the grade strings in the imported data, or the filter
                // finds nothing.
                String[] Grades = {"小学一年级", "小学二年级", "小学三年级",
                        "小学四年级", "小学五年级", "小学六年级",};
                //年级选择
                YYSDK.getInstance().showBottomListMenu(PoetryActivity.this, "古诗", Grades, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Grade = text;
                        mIdTitleBar.setTitle(text);
                        // Rerunning onResume reapplies the filter with the new grade. It also
                        // overwrites the bare title set above with the grade plus the poem suffix.
                        onResume();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //唐诗宋词先下载对应的表，然后自动导入表字典中
        List<DayBean> dayBeanList = DayBeanSqlUtil.getInstance().searchList("唐诗宋词");
        int size = dayBeanList.size();
        if (size == 0) {
            //没有下载表
            downDialog();
        } else {
            //判断显示到期时间
            String endTime = TimeUtils.createID().substring(0, 8);
            // The last record in the result is taken as the current download stamp.
            DayBean dayBean = dayBeanList.get(size - 1);
            String startTime = dayBean.time.substring(0, 8);
            double days = AccountDay(startTime, endTime);
            // A stamp seven calendar days before today gives 7, which offers the download again. A
            // stamp six days old gives 6, so the stored poems are shown.
            if ((int) days >= 7) {
                //过期
                downDialog();
            } else {
                //开始查询数据
                List<PoertyBean> list = PoertyBeanSqlUtil.getInstance().searchAll();
                List<PoertyBean> gradeList = new ArrayList<>();
                // Every stored poem is loaded and filtered in memory by an exact grade match.
                for (PoertyBean bean:list){
                    if (bean.getGrade().equals(Grade)){
                        gradeList.add(bean);
                    }
                }
                // When a grade has no poems, the grade falls back to the first one and a dialog
                // appears. The adapter is not replaced, so the list keeps whatever it showed
                // before.
                if (gradeList.size()==0){
                    Grade="小学一年级";
                    //该年级暂无数据，提示解锁
                    YYSDK.getInstance().showSure(this, "", "您不是会员，要学前面古诗才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    MyAdapter adapter = new MyAdapter(gradeList);
                    mIdListview.setAdapter(adapter);
                }

                // Runs on both branches, so after the fallback the title shows the first grade.
                mIdTitleBar.setTitle(Grade+"古诗");
            }
        }
    }

    //表是否存在，以及表更新情况
    private void downDialog() {
        YYSDK.getInstance().showSure(this, "本次下载资源包需要权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Only the first OSS match under this path is used, in searchList.
                searchList(YYOSSSDK.FileEnum.File, "poetry_poetry");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    // 两个时间之间的天数
    private double AccountDay(String date1, String date2) {
        // Both stamps are parsed at midnight of their day, so the difference is a whole number of
        // days.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");
        Date toDate = null;
        try {
            toDate = myFormatter.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date toDate2 = null;
        try {
            toDate2 = myFormatter.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar date = new GregorianCalendar();
        GregorianCalendar date2Long = new GregorianCalendar();
        date.setTime(toDate);
        date2Long.setTime(toDate2);


        // Integer division by the milliseconds in a day drops any partial day before the value is
        // widened to double.
        long daysLong = (date2Long.getTimeInMillis() - date.getTimeInMillis()) / (24 * 60 * 60 * 1000);

        return (double) daysLong;
    }

    //oss搜索文件
    private void searchList(YYOSSSDK.FileEnum type, String path) {
        YYOSSSDK.getInstance().searchList(type, path, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean success, String msg, List<YYOSSSDK.FileBean> list) {
                // The search result is handled on the UI thread, because it shows toasts, speaks
                // through TTS and starts a permission request.
                PoetryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                final YYOSSSDK.FileBean fileBean = list.get(0);
                                final String fileURl = fileBean.getUrl();
                                //开始下载
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean result, String msg) {
                                        if (result) {
                                            downFile(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            // A failed search is also spoken aloud, in addition to the error
                            // toast.
                            TTSUtil.startNormal(PoetryActivity.this, "请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    //下载资源文件并导入数据库
    private void downFile(final String fileName, final String fileUrl) {
        // The file is saved in the AAAA folder under the external storage root. The folder is
        // created when it does not exist.
        final File path = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!path.exists()) {
            path.mkdirs();
        }
        // FileCallBack writes the body to the given folder and file name, then passes the saved
        // File to onResponse.
        OkHttpUtils.get()//
                .url(fileUrl)//
                .build()//
                .execute(new FileCallBack(path.getAbsolutePath(), fileName)//
                {

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // The whole file is read into one string and parsed as a JSON array of
                        // PoertyBean.
                        String data = readFile(response.getAbsolutePath());
                        ArrayGson gson = new ArrayGson();
                        ArrayList<PoertyBean> resourceBeen = gson.fromJsonList(data, PoertyBean.class);
                        PoertyBeanSqlUtil.getInstance().addList(resourceBeen);
                        // The new stamp, under the same key that onResume searches, restarts the
                        // seven-day window.
                        String time = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, time, "唐诗宋词");
                        DayBeanSqlUtil.getInstance().add(dayBean);
                        // Rerunning onResume now finds a fresh stamp and shows the imported poems.
                        onResume();

                    }
                });
    }

    /**
     * 根据路径读取本地文件
     */
    public static String readFile(String path) {
        StringBuilder content = new StringBuilder();
        File myFile = new File(path);
        // A missing file returns an empty string. A read error returns null.
        if (myFile.exists()) {
            try {
                FileInputStream in = new FileInputStream(myFile);
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(
                        in));
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    // Lines are joined without separators. JSON text parses the same either way.
                    content.append(line);
                }
                bufReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return content.toString();
    }

    /**
     * Shows the poems of one grade. getItem and getItemId return placeholders, because rows read
     * poertyBeanList directly by position.
     */
    private class MyAdapter extends BaseAdapter {
        List<PoertyBean> poertyBeanList;

        public MyAdapter(List<PoertyBean> poertyBeen) {
            this.poertyBeanList = poertyBeen;
        }

        @Override
        public int getCount() {
            return poertyBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call. convertView is not used.
            View view = View.inflate(PoetryActivity.this,
                    R.layout.item_poetry, null);
            final PoertyBean bean = poertyBeanList.get(position);
            final String Title=bean.getTitle();
            // This local variable shadows the activity's Grade field, so the extra carries the
            // poem's own grade.
            final String Grade=bean.getGrade();
            final String Author=bean.getAuthor();
            final String Detail=bean.getDetail();
            final String Type=bean.getType();
            final String Time=bean.getTime();
            final String Zhushi=bean.getZhushi();
            final String Yiwen=bean.getYiwen();
            final String Shangxi=bean.getShangxi();
            TextView mIdTitle = view.findViewById(R.id.id_title);
            TextView mIdAuthor = view.findViewById(R.id.id_author);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            mIdTitle.setText(Title);
            // The author line shows the poem's time value and the author, joined by a middle dot.
            mIdAuthor.setText(Time + "·" + Author);
            // The preview keeps at most 18 characters. A 30-character detail shows its first 18
            // plus "……". A null, empty or shorter detail is shown unchanged.
            if (TextUtils.isEmpty(Detail) || Detail.length() <= 18) {
                mIdDetail.setText(Detail);
            } else {
                mIdDetail.setText(Detail.substring(0, 18) + "……");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every field is passed as a string extra under a fixed key, so ModelActivity
                    // needs no database lookup.
                    Intent intent = new Intent(PoetryActivity.this, ModelActivity.class);
                    intent.putExtra("title", Title);
                    intent.putExtra("grade", Grade);
                    intent.putExtra("type", Type);
                    intent.putExtra("time", Time);
                    intent.putExtra("detail", Detail);
                    intent.putExtra("author", Author);
                    intent.putExtra("zhushi", Zhushi);
                    intent.putExtra("yiwen", Yiwen);
                    intent.putExtra("shangxi", Shangxi);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
