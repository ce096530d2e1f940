/*
 * Shows a shuffled list of idioms from a local database, filtered by the first pinyin letter of
 * each idiom, with a letter grid to change the filter. Each onResume looks for a day-table marker
 * row with the idiom key. Without one, it offers to fetch a resource package: it lists remote
 * files for the key, downloads the first, parses its JSON into ChengYuBean rows, stores them with
 * a marker and calls onResume again to render. The selected letter lives in Type, which the
 * onResume filter and the letter grid both read; tapping a letter writes Type and re-runs
 * onResume.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.Bean.ABCBean;
import com.syvolin.primary.Bean.Sql.ChengYuBean;
import com.syvolin.primary.Bean.Sql.ChengYuBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HanZiToPinYin;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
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
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

public class ChengyuActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    ListView mIdListview;

    /**
     * The selected first letter, lowercase to match the pinyin initial built in onResume. It
     * starts at "a" and is changed only by a tap in the letter grid.
     */
    private String Type = "a";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengyu);
        initView();
        // Back closes the screen and the right menu opens SearchActivity; taps on the title are
        // ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View mLeftText) {
                finish();
            }

            @Override
            public void onTitleClick(View mTvTitle) {

            }

            @Override
            public void onMenuClick(View mRightText) {
                Intent intent = new Intent();
                intent.setClass(ChengyuActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen and is also called directly after a download or a
        // letter tap, so it rebuilds both adapters from the database each time.
        super.onResume();

        List<DayBean> dayBeans = DayBeanSqlUtil.getInstance().searchList("成语");
        // An empty marker list means the idiom data has never been stored, so the download prompt
        // replaces the list.
        if (dayBeans.size()==0){
            downDialog();
        }else {
             // Every call reloads the whole table; nothing is cached between calls.
             allList = ChengYuBeanSqlUtil.getInstance().searchAll();

            List<ChengYuBean> newList = new ArrayList<>();
            for (ChengYuBean bean : allList) {
                // Rows with an empty idiom text are skipped, so they never count toward the title
                // number.
                if (!TextUtils.isEmpty(bean.getChengyu())) {
                    // Only the first character of the idiom decides its letter. For example, if
                    // HanZiToPinYin gives "yi" for that character, the initial is "y" and the row
                    // is kept only while Type is "y".
                    char aChar = bean.getChengyu().substring(0, 1).toCharArray()[0];
                    String pinYin = HanZiToPinYin.toPinYin(aChar).substring(0, 1);
                    if (pinYin.equals(Type)) {
                        newList.add(bean);
                    }
                }
            }

            // The title shows how many idioms match the current letter, not the table size.
            mIdTitleBar.setTitle(newList.size() + "");
            if (newList.size() == 0) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "未收藏到首字母为：" + Type + "的成语！");
            }
            // The order changes on every resume, including after each letter tap, because the
            // filtered list is reshuffled before it is handed to a new adapter.
            Collections.shuffle(newList);
            ChengYuAdapter adapter = new ChengYuAdapter(newList);
            mIdListview.setAdapter(adapter);


            // The grid lists 23 letters, with no i, u or v. A letter tapped here yields an empty
            // list unless some idiom's initial equals it.
            List<ABCBean> aBeans = new ArrayList<>();
            aBeans.add(new ABCBean("a"));
            aBeans.add(new ABCBean("b"));
            aBeans.add(new ABCBean("c"));
            aBeans.add(new ABCBean("d"));
            aBeans.add(new ABCBean("e"));
            aBeans.add(new ABCBean("f"));
            aBeans.add(new ABCBean("g"));
            aBeans.add(new ABCBean("h"));
            aBeans.add(new ABCBean("j"));
            aBeans.add(new ABCBean("k"));
            aBeans.add(new ABCBean("l"));
            aBeans.add(new ABCBean("m"));
            aBeans.add(new ABCBean("n"));
            aBeans.add(new ABCBean("o"));
            aBeans.add(new ABCBean("p"));
            aBeans.add(new ABCBean("q"));
            aBeans.add(new ABCBean("r"));
            aBeans.add(new ABCBean("s"));
            aBeans.add(new ABCBean("t"));
            aBeans.add(new ABCBean("w"));
            aBeans.add(new ABCBean("x"));
            aBeans.add(new ABCBean("y"));
            aBeans.add(new ABCBean("z"));
            // A new grid adapter is built each time so its highlight follows the current Type.
            MyAdapter adapter1 = new MyAdapter(aBeans);
            mIdGridview.setAdapter(adapter1);

        }



    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdListview = findViewById(R.id.id_listview);
    }

    private void downDialog() {
        // A modal confirm dialog. Confirming starts the remote lookup; cancelling shows an error
        // toast and closes the activity, so the screen never opens without data.
        YYSDK.getInstance().showSure(ChengyuActivity.this,
                "更新资源包需要申请存储权限，是否申请？",
                "", "取消", "确定",
                false, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        searchList(YYOSSSDK.FileEnum.File,"chengyu");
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
     * Holds the result of the latest searchAll in onResume, refreshed on every call.
     */
    private List<ChengYuBean> allList = new ArrayList<>();

    /**
     * Parses two yyyyMMdd strings and returns how many days nowDate is after endDate; it is
     * negative when nowDate comes first. Dates two days apart give 2.0. The long result is
     * truncated before it is widened to double, so the value always holds a whole number.
     */
    private double AccountDay(String endDate, String nowDate) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d2 = format.parse(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //毫秒ms
        GregorianCalendar d = new GregorianCalendar();
        GregorianCalendar now = new GregorianCalendar();
        d.setTime(d1);
        now.setTime(d2);

        // whole days, integer division
        double dayCount = (now.getTimeInMillis() - d.getTimeInMillis()) / (1000 * 60 * 60 * 24);


        return dayCount;
    }


    private void searchList(YYOSSSDK.FileEnum fileEnum, String fileKey) {
        // The listener may be called off the main thread, so all UI work, including toasts, is
        // posted with runOnUiThread.
        YYOSSSDK.getInstance().searchList(fileEnum, fileKey, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<YYOSSSDK.FileBean> fileBeanList) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // Only the first listed file is downloaded; any others are ignored.
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String url = fileBean.getUrl();
                                downFile(fileBean.getFileName(), url);
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });

            }
        });
    }

    private void downFile(String fileName, String url) {
        // The file goes into the app-specific external files directory under the remote file name,
        // so a later download with the same name lands on the same path.
        File appCacheDir = getExternalFilesDir(null);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(appCacheDir.getAbsolutePath(), fileName)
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

                        // The whole downloaded file is read into one string before parsing; it is
                        // expected to hold a JSON array of ChengYuBean objects.
                        String s = readFile(response.getAbsolutePath());

                        ArrayGson arrayGson = new ArrayGson();
                        ArrayList<ChengYuBean> chengYuBeans = arrayGson.fromJsonList(s, ChengYuBean.class);
                        // The idioms are inserted before the marker is added. If the work stops
                        // between these steps, the next resume prompts for the package again.
                        ChengYuBeanSqlUtil.getInstance().addList(chengYuBeans);

                        String tempID = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, tempID, "成语");
                        DayBeanSqlUtil.getInstance().add(dayBean);
                        // Calling onResume directly redraws the screen: the marker now exists, so
                        // it shows the list instead of the prompt.
                        onResume();
                    }
                });
    }


    /**
     * Returns an empty string when the file does not exist and null when opening or reading fails.
     * Lines are joined without their line breaks, which leaves a JSON payload intact but alters
     * any multi-line text. Bytes are decoded with the platform default charset.
     */
    public static String readFile(String filePath) {
        StringBuilder myData = new StringBuilder();
        //创建文件
        File file = new File(filePath);

        //如果文件存在
        if (file.exists()) {
            //创建文件输入流
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                //缓存
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                //定义变量, 数据
                String data;
                //读取数据
                while ((data = bufferedReader.readLine()) != null) {
                    myData.append(data);
                }
                //关闭流
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return myData.toString();
    }


    /**
     * Adapter for the idiom list. getItem and getItemId return placeholders; only getCount and
     * getView feed the view.
     */
    private class ChengYuAdapter extends BaseAdapter {

        List<ChengYuBean> chengYuBeanList;

        public ChengYuAdapter(List<ChengYuBean> chengYuBeans) {
            this.chengYuBeanList = chengYuBeans;
        }

        @Override
        public int getCount() {
            return chengYuBeanList.size();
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
            // A fresh row is inflated on every call and convertView is never reused. A row
            // scrolled away and back is rebuilt with its detail hidden again.
            View view = View.inflate(ChengyuActivity.this, R.layout.item_chengyu, null);

            ChengYuBean bean = chengYuBeanList.get(position);

            TextView mIdChengyu = view.findViewById(R.id.id_chengyu);
            TextView mIdPinyin = view.findViewById(R.id.id_pinyin);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            mIdDetail.setMovementMethod(new ScrollingMovementMethod());

            String chengyu = bean.getChengyu();
            String detail = bean.getDetail();
            String story = bean.getStory();
            mIdChengyu.setText(chengyu);
            // Pinyin for the full idiom is produced at display time by Bopomofo4j rather than read
            // from the stored bean.
            mIdPinyin.setText(Bopomofo4j.pinyin(chengyu, 0, false, false, null));

            // Details stay hidden until the row is tapped; a second tap sets the same text again.
            mIdDetail.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mIdDetail.setVisibility(View.VISIBLE);
                    // A story equal to the placeholder "无" is treated as having no story. A detail
                    // that is only the label "【解释】：" is shown as blank instead of a bare heading.
                    if (story.equals("无")) {
                        if (detail.equals("【解释】：")) {
                            mIdDetail.setText("");
                        } else {
                            mIdDetail.setText(detail);
                        }
                    } else {
                        // With a story present, the detail and the story appear together in one
                        // scrollable text view, split by a blank line and a story heading.
                        mIdDetail.setText(detail + "\n\n【成语故事】：\n" + story);
                    }
                }
            });


            return view;
        }
    }


    /**
     * Adapter for the letter grid. It reads Type to mark the selected letter and writes Type when
     * a letter is tapped.
     */
    private class MyAdapter extends BaseAdapter {

        List<ABCBean> abcBeanList;

        public MyAdapter(List<ABCBean> aBeans) {
            this.abcBeanList = aBeans;
        }

        @Override
        public int getCount() {
            return abcBeanList.size();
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

            View view = View.inflate(ChengyuActivity.this, R.layout.item_abc, null);

            ABCBean bean = abcBeanList.get(position);

            TextView mIdName = view.findViewById(R.id.id_name);

            String Name = bean.getZimu();
            mIdName.setText(Name);
            // Only the cell whose letter equals Type gets the blue background; every other cell
            // gets the plain one.
            if (Type.equals(Name)) {
                mIdName.setBackgroundResource(R.drawable.bg_blue);
            } else {
                mIdName.setBackgroundResource(R.drawable.emty);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new letter is stored before onResume runs, so the filter and the rebuilt
                    // grid both see it.
                    Type = Name;
                    onResume();
                }
            });


            return view;
        }
    }
}
