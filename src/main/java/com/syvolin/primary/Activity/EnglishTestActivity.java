/*
 * Drills English vocabulary one word at a time, using two local tables: the word list and the
 * records of words marked as remembered. onResume chooses between fetching a word file and showing
 * the current grade. With no download stamp, or a last stamp seven or more days old, it asks to
 * download; downFile then stores the parsed words, adds a new stamp and calls onResume again.
 * showList splits a grade into words still to learn and remembered words, which drive the counter,
 * both progress circles and the word at index Num. Marking or unmarking one word calls onResume,
 * which rebuilds the lists from index 0.
 */
package com.syvolin.primary.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishRememberBean;
import com.syvolin.primary.Bean.Sql.EnglishRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.MyView.MyCircleProgress;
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

public class EnglishTestActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each view field is bound in initView, which onCreate runs right after setContentView; the
     * other methods use them without null checks, so that order must be kept.
     */
    TitleBarView mIdTitleBar;
    MyCircleProgress mIdProgressNo;
    MyCircleProgress mIdProgressYes;
    TextView mIdNum;
    TextView mIdEnglish;
    TextView mIdChinese;
    LinearLayout mIdWord;
    TextView mIdReset;
    TextView mIdForget;
    TextView mIdKonw;

    //待背的
    private List<EnglishWordBean> todoBeanList = new ArrayList<>();
    //已背过的
    private List<EnglishRememberBean> doneBeanList = new ArrayList<>();
    //获取已记住的
    private List<EnglishRememberBean> newDoneList = new ArrayList<>();
    //全部的单词
    private List<EnglishWordBean> searchList = new ArrayList<>();

    /**
     * These counts are set only by showList and showGaoKaoList, and AllSize is the divisor for
     * both progress percentages, so each method returns before dividing when it is zero.
     */
    private int AllSize;//总单词数
    private int DoneSize;//记住的单词数
    private int TodoSize;//待背的单词数


    /**
     * Current grade: showList changes it only after the lookup for the new grade returns words. It
     * is also the type used to list and delete remembered records.
     */
    private String Type = "小学三年级上";
    private int Num = 0;//定位第几个待背的词~

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_test);
        initView();

        // The back button opens the grade picker instead of leaving the screen, and the menu
        // button reports the size of the last loaded word list.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                // The chosen text goes unchanged to showList, so each entry must equal a grade
                // value stored on the words.
                String[] strings = {"小学三年级上", "小学三年级下", "小学四年级上", "小学四年级下",
                        "小学五年级上", "小学五年级下", "小学六年级上", "小学六年级下"};
                YYSDK.getInstance().showBottomListMenu(EnglishTestActivity.this, "请选择您要记忆的词库", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        showList(text);
                    }
                });
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "所有词汇共：" + AllSize + "个");

            }
        });
    }

    /**
     * Runs on each return to the foreground and is also called directly after a download and after
     * record changes, so it is the single refresh point for the screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The last element is taken as the newest download stamp, so this relies on searchList
        // returning records in insertion order.
        List<DayBean> thisList = DayBeanSqlUtil.getInstance().searchList("英语单词");
        if (thisList.size() == 0) {
            //没有单词资源包，需要下载
            downDialog();
        } else {
            //有单词资源包， 去判断是否到时间更新~
            int site = thisList.size() - 1;
            // Only the first eight characters of each time ID are kept, because AccountDay parses
            // them with the pattern yyyyMMdd.
            String time = thisList.get(site).time.substring(0, 8);
            String now = TimeUtils.createID().substring(0, 8);
            double days = AccountDay(time, now);
            // Days are whole numbers, so the update offer appears from the seventh full day on.
            // Cancelling it finishes the activity even though words are already stored.
            if ((int) days >= 7) {
                //已经过去了7天，可以更新词库~,弹出对话框
                downDialog();
            } else {
                showList(Type);
            }
        }
    }

    /**
     * 记忆高考、四六级
     */
    private void showGaoKaoList() {
        // Works like showList but over the whole word table. Done is counted over every remembered
        // record rather than one grade, and the reset control's visibility is left unchanged.
        Num = 0;
        searchList = new ArrayList<>();
        searchList = EnglishWordBeanSqlUtil.getInstance().searchAll();
        AllSize = searchList.size();

        if (AllSize == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "该词库正在更新中！");
            return;
        }

        todoBeanList = new ArrayList<>();
        // Membership is decided by the English text with one database lookup per word, so the cost
        // grows with the size of the list.
        for (EnglishWordBean bean : searchList) {
            String english = bean.getEnglish();
            EnglishRememberBean searchOne = EnglishRememberBeanSqlUtil.getInstance().searchOne(english);
            if (searchOne == null) {
                todoBeanList.add(bean);
            }
        }
        TodoSize = todoBeanList.size();

        DoneSize = EnglishRememberBeanSqlUtil.getInstance().searchAll().size();
        mIdNum.setText(DoneSize + "/" + AllSize);

        // Integer division truncates. With 7 to learn out of 30, 700 / 30 gives 23, so the two
        // circles need not add up to 100.
        mIdProgressNo.SetCurrent((TodoSize * 100) / AllSize);
        mIdProgressYes.SetCurrent((DoneSize * 100) / AllSize);
        // The meaning stays hidden until the word area is tapped.
        mIdChinese.setVisibility(View.GONE);
        if (todoBeanList.size() != 0) {
            mIdEnglish.setText(todoBeanList.get(Num).english);
            mIdChinese.setText(todoBeanList.get(Num).chinese);
            mIdChinese.setTextColor(0xff707070);
        } else {
            mIdChinese.setVisibility(View.VISIBLE);
            mIdChinese.setText("太棒了！\n所有单词已记完");
            mIdChinese.setTextColor(Color.RED);
            mIdForget.setVisibility(View.GONE);
            mIdKonw.setVisibility(View.GONE);
        }
        mIdTitleBar.setMenu(AllSize + "");
        mIdTitleBar.setTitle(Type);
    }

    /**
     * Loads one grade's words, keeps those with no remembered record as the list to learn, and
     * redraws the counter, progress and current word. It is the usual target of onResume.
     */
    private void showList(String type) {
        List<EnglishWordBean> found = EnglishWordBeanSqlUtil.getInstance().searchListGrade(type);
        // An empty grade stops here, before the division below, and leaves the grade, its list and
        // the word on screen as they were.
        if (found.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "要学完前面单词才能解锁更多章节哦！提前解锁，请联系作者！");
            return;
        }
        // State is committed only here, after the empty-grade return, so a failed switch leaves
        // the previous grade intact.
        Type = type;
        Num = 0;
        searchList = found;
        AllSize = searchList.size();

        todoBeanList = new ArrayList<>();
        for (EnglishWordBean bean : searchList) {
            String english = bean.getEnglish();
            EnglishRememberBean searchOne = EnglishRememberBeanSqlUtil.getInstance().searchOne(english);
            if (searchOne == null) {
                todoBeanList.add(bean);
            }
        }
        TodoSize = todoBeanList.size();

        doneBeanList = new ArrayList<>();
        doneBeanList = EnglishRememberBeanSqlUtil.getInstance().searchList(Type);
        DoneSize = doneBeanList.size();
        mIdNum.setText(DoneSize + "/" + AllSize);

        // Example: 40 words with 30 still to learn and 10 remembered give 3000 / 40 = 75 and 1000
        // / 40 = 25.
        mIdProgressNo.SetCurrent((TodoSize * 100) / AllSize);
        mIdProgressYes.SetCurrent((DoneSize * 100) / AllSize);
        mIdChinese.setVisibility(View.GONE);
        if (todoBeanList.size() != 0) {
            mIdEnglish.setText(todoBeanList.get(Num).english);
            mIdChinese.setText(todoBeanList.get(Num).chinese);
            // Back from the red "all learned" text
            mIdChinese.setTextColor(0xff707070);
            // With words left, the reset control is hidden and both answer buttons are shown
            // again. This undoes the completion state that the else branch sets.
            mIdReset.setVisibility(View.GONE);
            mIdChinese.setVisibility(View.GONE);
            mIdForget.setVisibility(View.VISIBLE);
            mIdKonw.setVisibility(View.VISIBLE);
        } else {
            mIdChinese.setVisibility(View.VISIBLE);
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
     * 计算两个日期之间间隔天数
     */
    private double AccountDay(String startTime, String endTime) {
        // Returns whole days from startTime to endTime as a double. Both strings must be in
        // yyyyMMdd form.
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            date1 = sdf.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date1);
        cal2.setTime(date2);
        //处理两个日期相减得到相差的天数
        long millisecond = cal2.getTimeInMillis() - cal1.getTimeInMillis();
        // 86400000 is 24 × 60 × 60 × 1000 milliseconds. Long division drops the remainder, so a
        // gap of 6.9 days counts as 6.
        long day = millisecond / 86400000L;
        return day;
    }

    /**
     * Confirming starts the search for the word file; cancelling closes the screen. Without a word
     * pack, the screen cannot be used past this dialog.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(this, "资源包更新需要申请存储权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "english_word");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * 搜索文件
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String code) {
        // The result is handled inside runOnUiThread so that toasts, speech and the start of the
        // download happen on the main thread. Only the first file found is downloaded.
        YYOSSSDK.getInstance().searchList(fileEnum, code, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String message, List<YYOSSSDK.FileBean> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            //成功
                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                final YYOSSSDK.FileBean fileBean = list.get(0);
                                String url = fileBean.getUrl();
                                downFile(fileBean.getFileName(), url);
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(EnglishTestActivity.this, "请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载文件
     */
    private void downFile(String fileName, String url) {
        // The file is saved in the app's external files directory under the server's file name, so
        // a later download with the same name writes to the same path.
        File filesDir = getExternalFilesDir(null);
        OkHttpUtils.get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(filesDir.getAbsolutePath(), fileName)//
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
                        // The whole file is read as one JSON array of words, stored, and then
                        // stamped with a new DayBean. The following onResume finds a stamp under
                        // seven days old and shows the list instead of the dialog.
                        String json = readFile(response.getAbsolutePath());
                        List<EnglishWordBean> mList = new ArrayGson().fromJsonList(json, EnglishWordBean.class);
                        EnglishWordBeanSqlUtil.getInstance().addList(mList);
                        String nowID = TimeUtils.createID();
                        DayBean day = new DayBean(null, nowID, "英语单词");
                        DayBeanSqlUtil.getInstance().add(day);
                        onResume();
                    }

                });
    }

    /**
     * 读取文件
     */
    public static String readFile(String fileAddress) {
        // Lines are joined without separators, which suits JSON. A missing file gives an empty
        // string, and a read error gives null.
        StringBuilder result = new StringBuilder();
        File file = new File(fileAddress);
        if (file.exists()) {
            try {
                //读取文件内容
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line = null;
                while ((line = br.readLine()) != null) {
                    result.append(line);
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
     * 绑定控件并设置点击监听
     */
    private void initView() {
        // Every clickable view gets this activity as its listener, and onClick tells them apart by
        // id.
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdProgressNo = findViewById(R.id.id_progress_no);
        mIdProgressYes = findViewById(R.id.id_progress_yes);
        mIdNum = findViewById(R.id.id_num);
        mIdEnglish = findViewById(R.id.id_english);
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

    /**
     * 点击控件的时候回调
     *
     * @param v 点击的是哪些控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_progress_no:
                List<EnglishWordBean> newTodoList = new ArrayList<>();
                for (EnglishWordBean bean : searchList) {
                    String english = bean.getEnglish();
                    EnglishRememberBean searchOne = EnglishRememberBeanSqlUtil.getInstance().searchOne(english);
                    if (searchOne == null) {
                        newTodoList.add(bean);
                    }
                }
                if (newTodoList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！您已记忆了所有单词！");
                    return;
                }
                List<String> arrayList = new ArrayList<>();
                for (int i = 0; i < newTodoList.size(); i++) {
                    // Each entry reads English, two spaces, then Chinese, and the selected
                    // position indexes straight back into newTodoList.
                    arrayList.add(newTodoList.get(i).english + "  " + newTodoList.get(i).chinese);
                }
                String[] strings = arrayList.toArray(new String[0]);
                YYSDK.getInstance().showBottomListMenu(EnglishTestActivity.this, "待记忆的单词", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(final int position, String text) {
                        YYSDK.getInstance().showSure(EnglishTestActivity.this, "是否要添加到已记忆的词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                String nowID = TimeUtils.createID();
                                // The new record takes the word's grade as its type, as 认识 does,
                                // and a time-based ID from the moment of confirming.
                                EnglishRememberBean bean = new EnglishRememberBean(null,
                                        newTodoList.get(position).english,
                                        newTodoList.get(position).chinese,
                                        newTodoList.get(position).grade,
                                        nowID);
                                EnglishRememberBeanSqlUtil.getInstance().add(bean);
                                // Refreshing rebuilds the list to learn, so the added word leaves
                                // both the counter and the current sequence.
                                onResume();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });

                    }
                });
                break;

            case R.id.id_progress_yes:
                // Kept in a field because the confirm callback later reads the record at the
                // selected position. The query uses Type, so only the current grade's remembered
                // words are listed.
                newDoneList = EnglishRememberBeanSqlUtil.getInstance().searchList(Type);
                if (newDoneList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还没开始记忆单词哦！");
                    return;
                }
                List<String> newDoneArrayList = new ArrayList<>();
                for (int i = 0; i < newDoneList.size(); i++) {
                    newDoneArrayList.add(newDoneList.get(i).english + "  " + newDoneList.get(i).chinese);
                }
                String[] newDoneStrings = newDoneArrayList.toArray(new String[0]);
                YYSDK.getInstance().showBottomListMenu(EnglishTestActivity.this, "已记忆的单词", newDoneStrings, new OnSelectListener() {
                    @Override
                    public void onSelect(final int position, String text) {
                        YYSDK.getInstance().showSure(EnglishTestActivity.this, "是否要移出已记忆的词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The English word is passed as the key for removal; after the
                                // refresh, that word is on the list to learn again.
                                EnglishRememberBeanSqlUtil.getInstance().delByID(newDoneList.get(position).english);
                                onResume();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
                break;

            case R.id.id_word:
                // Does nothing once every word is learned.
                if (todoBeanList.size() != 0) {
                    mIdChinese.setVisibility(View.VISIBLE);
                    // The English is spoken slowly at once and the Chinese about 2 seconds later.
                    // The meaning is taken now, so 认识 or 忘记 meanwhile cannot change it.
                    TTSUtil.startSlow(EnglishTestActivity.this, todoBeanList.get(Num).english);
                    final String chinese = todoBeanList.get(Num).chinese;
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isContinue) {
                            TTSUtil.startNormal(EnglishTestActivity.this, chinese);
                        }
                    });
                }
                break;

            case R.id.id_reset:
                List<EnglishRememberBean> allList = EnglishRememberBeanSqlUtil.getInstance().searchAll();
                // The branch for this name clears the whole remembered table and reloads through
                // showGaoKaoList.
                if (Type.equals("高考、四六级")) {
                    EnglishRememberBeanSqlUtil.getInstance().delAll();
                    showGaoKaoList();
                } else {
                    // Deletion happens only when some record carries the current grade. showList
                    // then rebuilds the full list to learn and hides the reset control again.
                    for (EnglishRememberBean bean : allList) {
                        if (bean.getType().equals(Type)) {
                            EnglishRememberBeanSqlUtil.getInstance().delByType(Type);
                        }
                    }
                    showList(Type);
                }
                break;

            case R.id.id_forget:
                // Forget only moves on to the next word and stores nothing, and it stops at the
                // last index, or at once with no words loaded.
                if (Num >= todoBeanList.size() - 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    Num++;
                    // The new word's meaning is hidden again until the word area is tapped.
                    mIdChinese.setVisibility(View.GONE);
                    mIdEnglish.setText(todoBeanList.get(Num).english);
                    mIdChinese.setText(todoBeanList.get(Num).chinese);
                }
                break;

            case R.id.id_konw:
                // Num stays below the list size while words remain, so this matches only an empty
                // list, where Num is 0 and the size is 0; nothing is stored in that case.
                if (Num == todoBeanList.size()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    // Stores the current word as remembered, with its grade as the record type and
                    // a time ID from this moment.
                    String nowID = TimeUtils.createID();
                    EnglishRememberBean bean = new EnglishRememberBean(null,
                            todoBeanList.get(Num).english,
                            todoBeanList.get(Num).chinese,
                            todoBeanList.get(Num).grade,
                            nowID);
                    EnglishRememberBeanSqlUtil.getInstance().add(bean);
                    // At the last index the word is stored but Num is not advanced, so only the
                    // meaning is hidden and a toast is shown.
                    if (Num == todoBeanList.size() - 1) {
                        mIdChinese.setVisibility(View.GONE);
                        YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                    } else {
                        Num++;
                        mIdChinese.setVisibility(View.GONE);
                        mIdEnglish.setText(todoBeanList.get(Num).english);
                        mIdChinese.setText(todoBeanList.get(Num).chinese);
                    }
                    // The refresh calls showList, which sets Num back to 0. Example: words [A, B,
                    // C] with Num 1 after skipping A; knowing B stores B, Num moves to 2 and shows
                    // C, then the refresh rebuilds the list as [A, C] and shows A. The refresh can
                    // also bring up the download dialog once seven days have passed.
                    onResume();
                }
                break;
        }
    }

}
