/*
 * Drills primary-school Chinese characters one grade at a time. The word list is downloaded from
 * object storage, and a "remembered" record is stored locally for each learned word. onResume is
 * the central refresh. When no download marker exists, or the newest one is three or more days
 * old, it offers a download: OSS search, file download, JSON parse, bulk insert, a new marker,
 * then onResume again. Otherwise showList rebuilds the grade's to-learn list and progress rings.
 * Clicks add or remove remembered records, read the word aloud, reset a grade or move the index
 * Num, and most end by calling onResume to redraw from the database.
 */
package com.syvolin.primary.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.Sql.ChineseRememberBean;
import com.syvolin.primary.Bean.Sql.ChineseRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChineseWordBean;
import com.syvolin.primary.Bean.Sql.ChineseWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.MyView.MyCircleProgress;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.StringToPinYin;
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

public class ChineseWordActivity extends AppCompatActivity implements View.OnClickListener {
    //生字读写
    TitleBarView mIdTitleBar;
    /**
     * Tapping this ring lists the current grade's words that have no remembered record; it shows
     * their share as a whole percentage.
     */
    MyCircleProgress mIdProgressNo;
    /**
     * Tapping this ring lists the grade's remembered words so one can be removed.
     */
    MyCircleProgress mIdProgressYes;
    TextView mIdNum;
    TextView mIdChinese;
    LinearLayout mIdWord;
    /**
     * Shown only when the grade has nothing left to learn.
     */
    TextView mIdReset;
    TextView mIdForget;
    TextView mIdKonw;

    /**
     * Counts behind the rings and the "done/all" label; AllSize is the divisor of both
     * percentages, so it must be non-zero whenever they are computed.
     */
    private int AllSize,DoneSize,TodoSize;
    /**
     * Words of the current grade with no remembered record, in the order the database returned
     * them; Num indexes into it.
     */
    private List<ChineseWordBean> todoBeanList = new ArrayList<>();
    private List<ChineseRememberBean> doneBeanList = new ArrayList<>();
    /**
     * Snapshot taken on each tap of the done ring; the removal dialog reads the chosen entry from
     * it by position, so the snapshot must match the list that was shown.
     */
    private List<ChineseRememberBean> newDoneList = new ArrayList<>();
    /**
     * All words of the current grade, or of the whole table after showGaoKaoList; the to-learn
     * list and the unknown-word dialog are filtered from it.
     */
    private List<ChineseWordBean> searchList = new ArrayList<>();
    /**
     * Grade currently shown; it changes only in showList, after that grade is found to have words.
     */
    private String Type = "一年级上册";
    private int Num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_word);
        // initView must run first because it assigns mIdTitleBar, which the next line uses.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // The back button acts as a grade picker; a grade with no stored words is refused
                // by showList, and the previous grade stays on screen.
                String[] lsts = new String[]{"一年级上册","一年级下册","二年级上册", "二年级下册","三年级上册", "三年级下册"
                        ,"四年级上册", "四年级下册","五年级上册", "五年级下册","六年级上册", "六年级下册"};
                YYSDK.getInstance().showBottomListMenu(ChineseWordActivity.this
                        , "请选择您要记忆的生字", lsts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        showList(text);
                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // AllSize here is the size of the grade currently shown, or of the whole table
                // after showGaoKaoList.
                YYSDK.toast(YYSDK.YToastEnum.warn,"所有词汇共："+ AllSize+"个");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows tagged with this key mark completed downloads of the word list; the last row
        // returned is treated as the latest.
        List<DayBean> all = DayBeanSqlUtil.getInstance().searchList("识字表");
        int size = all.size();
        if (size == 0){
            downDialog();
        }else {
            // The first eight characters of the stored ID and of a fresh one are read as yyyyMMdd
            // by AccountDay.
            String time = all.get(size - 1).time.substring(0,8);
            String today = TimeUtils.createID().substring(0,8);
            // Example: a stored date three days before today gives 3.0 and the download prompt;
            // two days gives 2.0 and the grade is shown.
            Double day = AccountDay(time,today);
            // 词库下载超过 3 天后重新下载
            if (day.intValue() >= 3){
                downDialog();
            }else {
                showList(Type);
            }
        }

    }

    /**
     * Same refresh as showList, but over every word in the table, and DoneSize counts all
     * remembered records rather than one grade's; it is called only from the reset button when
     * Type equals the exam-category string.
     */
    private void showGaoKaoList() {
        Num = 0;
        searchList = new ArrayList<>();
        searchList = ChineseWordBeanSqlUtil.getInstance().searchAll();
        AllSize = searchList.size();
        if (AllSize == 0){
            YYSDK.toast(YYSDK.YToastEnum.warn,"该词库正在更新中！");
            return;
        }
        //1、待记忆单词
        todoBeanList = new ArrayList<>();
        for (ChineseWordBean wbean :
                searchList) {
            String word = wbean.getWord();
            if (ChineseRememberBeanSqlUtil.getInstance().searchOne(word) == null){
                todoBeanList.add(wbean);
            }
        }
        TodoSize = todoBeanList.size();
        //5、已记忆单词
        List<ChineseRememberBean> doneList = ChineseRememberBeanSqlUtil.getInstance().searchAll();
        DoneSize = doneList.size();

        mIdNum.setText(DoneSize + "/" + AllSize);
        // Integer percentage: 7 to-learn out of 20 gives 700 / 20 = 35.
        mIdProgressNo.SetCurrent(TodoSize * 100 / AllSize);
        mIdProgressYes.SetCurrent(DoneSize * 100 / AllSize);
        if (todoBeanList.size() != 0) {
            mIdChinese.setText(StringToPinYin.toPinYin(todoBeanList.get(Num).getWord()) + "\n" + todoBeanList.get(Num).getWord());
            mIdChinese.setTextColor(0xFF707070);
        }else {
            mIdChinese.setText("太棒了！\n所有单词已记完");
            mIdChinese.setTextColor(Color.RED);
            mIdForget.setVisibility(View.GONE);
            mIdKonw.setVisibility(View.GONE);
        }

        // The menu text shows the total count, and tapping it toasts the same number.
        mIdTitleBar.setMenu(AllSize + "");
        mIdTitleBar.setTitle(Type);
    }

    private void showList(String tp) {
        List<ChineseWordBean> found = ChineseWordBeanSqlUtil.getInstance().searchList(tp);
        // Returning here also keeps the percentage divisions below from dividing by zero. The grade,
        // its list and the word shown stay, and Num with them.
        if (found.size() == 0){
            YYSDK.toast(YYSDK.YToastEnum.warn,"要学完前面单词才能解锁更多章节哦！提前解锁，请联系作者！");
            return;
        }
        Type = tp;
        searchList = found;
        AllSize = searchList.size();
        Num = 0;
        //1、待记忆单词
        todoBeanList = new ArrayList<>();
        for (ChineseWordBean wbean :
                searchList) {
            String word = wbean.getWord();
            // The lookup is given only the word, not the grade.
            if (ChineseRememberBeanSqlUtil.getInstance().searchOne(word) == null){
                todoBeanList.add(wbean);
            }
        }
        TodoSize = todoBeanList.size();
        //5、已记忆单词
        doneBeanList = new ArrayList<>();
        // The done count is a per-grade query, while the to-learn list comes from the word lookups
        // above; the two counts are computed independently.
        doneBeanList = ChineseRememberBeanSqlUtil.getInstance().searchList(Type);
        DoneSize = doneBeanList.size();

        mIdNum.setText(DoneSize + "/" + AllSize);
        mIdProgressNo.SetCurrent(TodoSize * 100 / AllSize);
        // Example: 20 words with 5 done gives 500 / 20 = 25 on the yes ring.
        mIdProgressYes.SetCurrent(DoneSize * 100 / AllSize);
        if (todoBeanList.size() != 0) {
            // Num was just set to 0, so this shows the first unlearned word.
            mIdChinese.setText(StringToPinYin.toPinYin(todoBeanList.get(Num).getWord()) + "\n" + todoBeanList.get(Num).getWord());
            // Back from the red "all learned" text
            mIdChinese.setTextColor(0xFF707070);
            // Both branches set all three buttons, so the screen is consistent after switching
            // grades.
            mIdReset.setVisibility(View.GONE);
            mIdForget.setVisibility(View.VISIBLE);
            mIdKonw.setVisibility(View.VISIBLE);
        }else {
            mIdReset.setVisibility(View.VISIBLE);
            mIdChinese.setText("太棒了！\n所有单词已记完");
            mIdChinese.setTextColor(Color.RED);
            mIdForget.setVisibility(View.GONE);
            mIdKonw.setVisibility(View.GONE);
        }

        mIdTitleBar.setMenu(AllSize + "");
        mIdTitleBar.setTitle(Type);
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate
     *            较小的时间
     * @param bdate
     *            较大的时间
     * @return 相差天数
     */
    private double AccountDay(String smdate,String bdate){
        // Both strings are parsed with the yyyyMMdd pattern in the default time zone, so each
        // becomes midnight of its day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date sm = null;
        Date bd = null;
        try {
            sm=sdf.parse(smdate);
        } catch (ParseException e){
            e.printStackTrace();
        }
        try{
            bd=sdf.parse(bdate);
        }catch (ParseException e){
            e.printStackTrace();
        }
        GregorianCalendar cd=new GregorianCalendar();
        GregorianCalendar bd2=new GregorianCalendar();
        cd.setTime(sm);
        bd2.setTime(bd);
        //两个时间相减得到的是毫秒数
        long time=bd2.getTimeInMillis()-cd.getTimeInMillis();

        // Long division drops any remainder before the result is widened to double: 259,200,000 ms
        // divided by 86,400,000 returns 3.0.
        return (time/(1000*60*60*24));
    }

    private void downDialog() {
        // Confirm starts the storage search; cancel leaves the screen without words, and the
        // prompt comes back on the next onResume.
        YYSDK.getInstance().showSure(this, "资源包更新需要申请存储权限，是否申请？", ""
                , "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Lists the stored files under this path; the result arrives in the listener
                // below.
                searchList(YYOSSSDK.FileEnum.File, "primary_chinese_word");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    private void searchList(YYOSSSDK.FileEnum file, String path) {
        YYOSSSDK.getInstance().searchList(file,path, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, final String message, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The result is handed to the main thread before any toast, speech or download
                // starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess){//成功
                            if (fileBeanList.size() == 0){
                                YYSDK.toast(YYSDK.YToastEnum.warn,"当前没有查询到数据");
                            }else {
                                // When several files are listed, only the first is downloaded.
                                YYOSSSDK.FileBean bean = fileBeanList.get(0);
                                String url = bean.getUrl();
                                downFile(bean.getFileName(), url);
                            }
                        }else {
                            YYSDK.toast(YYSDK.YToastEnum.err,"搜索失败");
                            TTSUtil.startNormal(ChineseWordActivity.this,"请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    private void downFile(String fileName, String url) {
        // The file is saved in the app-specific external directory under the name from the storage
        // listing.
        File fileDir = getExternalFilesDir(null);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(fileDir.getAbsolutePath(), fileName)
                {
                    @Override
                    public void inProgress(float progress, long total)
                    {
                    }

                    @Override
                    public void onError(Call call, Exception e)
                    {
                        YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
                    }

                    @Override
                    public void onResponse(File file)
                    {
                        // The whole file is read into one string before parsing; readFile can
                        // return null if reading fails.
                        String str = readFile(file.getAbsolutePath());
                        ArrayList<ChineseWordBean> wordBeans = new ArrayGson().fromJsonList
                                (str,ChineseWordBean.class);
                        ChineseWordBeanSqlUtil.getInstance().addList(wordBeans);//添加所有的生字表

                        String downID = TimeUtils.createID();
                        // The new marker makes the next onResume see a download from today, so it
                        // shows the grade instead of prompting again.
                        DayBean dayBean = new DayBean(null,downID,"识字表");
                        DayBeanSqlUtil.getInstance().add(dayBean);
                        // Called directly as a refresh after the words and the marker are stored.
                        onResume();
                    }
                });
    }

    /**
     * Joins all lines with no separator and decodes them with the platform default charset. It
     * returns an empty string when the file does not exist and null when opening or reading fails.
     * For JSON, dropping line breaks is harmless because breaks between tokens are only
     * whitespace.
     */
    public static String readFile(String fileName) {
        StringBuilder result = new StringBuilder();
        File file = new File(fileName);
        if (file.exists()) {
            try {
                FileInputStream is = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String s = null;
                while ((s = br.readLine()) != null) {
                    result.append(s);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return result.toString();
    }
    /**
     * Binds the views and routes six of them to onClick; it must run after setContentView.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdProgressNo = findViewById(R.id.id_progress_no);
        mIdProgressYes = findViewById(R.id.id_progress_yes);
        mIdNum = findViewById(R.id.id_num);
        mIdChinese = findViewById(R.id.id_chinese);
        mIdWord = findViewById(R.id.id_word);
        mIdReset = findViewById(R.id.id_reset);
        mIdForget = findViewById(R.id.id_forget);
        mIdKonw = findViewById(R.id.id_konw);
        mIdProgressNo.setOnClickListener(this);
        mIdProgressYes.setOnClickListener(this);
        mIdWord.setOnClickListener(this);
        mIdReset.setOnClickListener(this);
        mIdForget.setOnClickListener(this);
        mIdKonw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_progress_no:
                //未知单词列表
                List<ChineseWordBean> nList = new ArrayList<>();
                for (ChineseWordBean wbean :
                        searchList) {
                    String word = wbean.getWord();
                    if (ChineseRememberBeanSqlUtil.getInstance().searchOne(word) == null){
                        nList.add(wbean);
                    }
                }
                if (nList.size() == 0){
                    YYSDK.toast(YYSDK.YToastEnum.success,"太棒了！您已记忆了所有单词！");
                }else {
                    List<String> w_list = new ArrayList<>();
                    int size = nList.size();
                    for (int i = 0; i < size; i++) {
                        w_list.add(nList.get(i).getWord());
                    }
                    String[] tmpList = w_list.toArray(new String[0]);
                    YYSDK.getInstance().showBottomListMenu(this, "待记忆的单词"
                            , tmpList, new OnSelectListener() {
                                @Override
                                public void onSelect(final int position, String text) {
                                    YYSDK.getInstance().showSure(ChineseWordActivity.this, "是否要添加到已记忆的词库？", ""
                                            , "取消", "确定", true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            String downID = TimeUtils.createID();
                                            // The record takes its grade from the word itself, so
                                            // it counts toward that grade's done list.
                                            ChineseRememberBean bean = new ChineseRememberBean(null,nList.get(position).getWord(),nList.get(position).getGrade(),downID);
                                            ChineseRememberBeanSqlUtil.getInstance().add(bean);
                                            // The refresh recounts both rings and sets Num back to
                                            // 0.
                                            onResume();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                }
                            });
                }
                break;
            case R.id.id_progress_yes:
                //已学单词列表
                newDoneList = ChineseRememberBeanSqlUtil.getInstance().searchList(Type);
                if (newDoneList.size() == 0){
                    YYSDK.toast(YYSDK.YToastEnum.err,"您还没开始记忆单词哦！");
                }else {
                    List<String> wordlst = new ArrayList<>();
                    int size = newDoneList.size();
                    for (int i = 0; i < size; i++) {
                        wordlst.add(newDoneList.get(i).getWord());
                    }
                    String[] tmpList = wordlst.toArray(new String[0]);
                    YYSDK.getInstance().showBottomListMenu(this, "已记忆的单词"
                            , tmpList, new OnSelectListener() {
                                @Override
                                public void onSelect(final int position, String text) {
                                    YYSDK.getInstance().showSure(ChineseWordActivity.this, "是否要移出已记忆的词库？", ""
                                            , "取消", "确定", true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            //移除该单词，不在已记忆里显示
                                            ChineseRememberBeanSqlUtil.getInstance().delByID(newDoneList.get(position).getWord());
                                            onResume();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            });
                }
                break;
            case R.id.id_word:
                //朗读
                if (todoBeanList.size() != 0) {
                    TTSUtil.startSlow(this, todoBeanList.get(Num).getWord());
                }
                break;
            case R.id.id_reset:
                //重置单词
                List<ChineseRememberBean> allRbean = ChineseRememberBeanSqlUtil.getInstance().searchAll();
                // The exam category deletes every remembered record and reloads the whole table;
                // any other grade deletes only records whose grade equals Type and reloads that
                // grade.
                if (Type.equals("高考、四六级")){
                    ChineseRememberBeanSqlUtil.getInstance().delAll();
                    showGaoKaoList();
                }else {
                    for (ChineseRememberBean rbean :
                            allRbean) {
                        if (rbean.getGrade().equals(Type)) {
                            ChineseRememberBeanSqlUtil.getInstance().delByID(rbean.getWord());
                        }
                    }
                    showList(Type);
                }
                break;
            case R.id.id_forget:
                // Forget moves on without saving anything; Num stops at the last index instead of
                // wrapping around. With no words loaded (download prompt cancelled) there is none
                // to move to either.
                if (Num >= todoBeanList.size() - 1){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是最后一个单词啦！");
                }else {
                    Num ++;
                    mIdChinese.setText(StringToPinYin.toPinYin(todoBeanList.get(Num).getWord()) + "\n" + todoBeanList.get(Num).getWord());
                }
                break;
            case R.id.id_konw:
                // This is the empty-list case: showList leaves Num at 0, so 0 == 0 shows the toast
                // instead of indexing an empty list.
                if (Num == todoBeanList.size()){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是最后一个单词啦！");
                }else {
                    //已经记忆了，保存到已记忆列表里
                    String downID = TimeUtils.createID();
                    // Saves the displayed word as remembered, with its own grade.
                    ChineseRememberBean bean = new ChineseRememberBean(null,todoBeanList.get(Num).getWord(),todoBeanList.get(Num).getGrade(),downID);
                    ChineseRememberBeanSqlUtil.getInstance().add(bean);

                    // On the last word there is no step forward, but the record is already saved.
                    if (Num == todoBeanList.size() - 1){
                        YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是最后一个单词啦！");
                    }else {
                        Num ++;
                        mIdChinese.setText(StringToPinYin.toPinYin(todoBeanList.get(Num).getWord()) + "\n" + todoBeanList.get(Num).getWord());
                    }
                    onResume();
                }
                break;
        }
    }
}
