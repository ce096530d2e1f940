package com.syvolin.primary.Activiy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.Bean.Sql.EnglishRememberBean;
import com.syvolin.primary.Bean.Sql.EnglishRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.MyView.MyCircleProgress;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class EnglishTestActivity extends AppCompatActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_progress_no)
    MyCircleProgress mIdProgressNo;
    @Bind(R.id.id_progress_yes)
    MyCircleProgress mIdProgressYes;
    @Bind(R.id.id_num)
    TextView mIdNum;
    @Bind(R.id.id_english)
    TextView mIdEnglish;
    @Bind(R.id.id_chinese)
    TextView mIdChinese;
    @Bind(R.id.id_word)
    LinearLayout mIdWord;
    @Bind(R.id.id_reset)
    TextView mIdReset;
    @Bind(R.id.id_forget)
    TextView mIdForget;
    @Bind(R.id.id_konw)
    TextView mIdKonw;

    private List<EnglishWordBean> todoBeanList = new ArrayList<>();
    private List<EnglishRememberBean> doneBeanList = new ArrayList<>();
    private List<EnglishWordBean> searchList = new ArrayList<>();
    /**
     * AllSize is the divisor for both ring percentages. Every place that divides by it either
     * checks it first or runs only after a non-empty load.
     */
    private int AllSize;
    private int TodoSize;
    private int DoneSize;
    private String Type = "小学三年级上";
    private int Num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_test);
        ButterKnife.bind(this);

        showList(Type);

        // On this screen the title bar's back button opens the grade picker instead of leaving.
        // Its menu shows the word count that showList writes into it.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                String[] menu = {"小学三年级上", "小学三年级下", "小学四年级上", "小学四年级下"
                        , "小学五年级上", "小学五年级下"
                        , "小学六年级上", "小学六年级下"};
                YYSDK.getInstance().showBottomListMenu(EnglishTestActivity.this, "请选择您要记忆的词库", menu, new OnSelectListener() {
                    @Override
                    public void onSelect(int index, String name) {
                        // showList takes the grade only when it has words.
                        showList(name);
                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "所有词汇共：" + AllSize + "个");
            }
        });
    }

    /**
     * Recounts DoneSize from the remembered table for the current grade and redraws the counter
     * and rings. It runs after onCreate, whenever the screen returns, and directly from the know
     * handler after each save.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Type.equals("高考、四六级")) {
            List<EnglishRememberBean> temp = EnglishRememberBeanSqlUtil.getInstance().searchAll();
            DoneSize = temp.size();
        } else {
            DoneSize = EnglishRememberBeanSqlUtil.getInstance().searchList(Type).size();
        }

        // AllSize is still 0 when the first grade had no words, because showList returned before
        // setting it. Returning here avoids dividing by zero.
        if (AllSize == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "该词库正在更新中！");
            return;
        }
        mIdNum.setText(DoneSize + "/" + AllSize);
        // Percentages use integer division. For example, with 10 done of 30 the no ring gets
        // 20*100/30 = 66 and the yes ring 10*100/30 = 33, so the two can add up to less than 100.
        mIdProgressNo.SetCurrent((AllSize - DoneSize) * 100 / AllSize);
        mIdProgressYes.SetCurrent((DoneSize) * 100 / AllSize);

    }

    /**
     * Loads every word in the word table rather than one grade, and fills the same fields and
     * views as showList. The done count here comes from the whole remembered table.
     */
    private void showGaoKaoList() {
        Num = 0;
        searchList = new ArrayList<>();
        searchList = EnglishWordBeanSqlUtil.getInstance().searchAll();
        AllSize = searchList.size();
        if (AllSize == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "该词库正在更新中！");
            return;
        }
        todoBeanList = new ArrayList<>();
        for (EnglishWordBean englishWordBean : searchList) {
            String word = englishWordBean.getEnglish();
            if (EnglishRememberBeanSqlUtil.getInstance().searchOne(word) == null) {
                todoBeanList.add(englishWordBean);
            }
        }
        TodoSize = todoBeanList.size();
        DoneSize = EnglishRememberBeanSqlUtil.getInstance().searchAll().size();
        mIdNum.setText(DoneSize + "/" + AllSize);
        mIdProgressNo.SetCurrent((TodoSize) * 100 / AllSize);
        mIdProgressYes.SetCurrent((DoneSize) * 100 / AllSize);

        mIdChinese.setVisibility(View.GONE);

        if (todoBeanList.size() != 0) {
            mIdEnglish.setText(todoBeanList.get(Num).english);
            mIdChinese.setText(todoBeanList.get(Num).chinese);
            mIdChinese.setTextColor(0xFF707070);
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
     * Example: a grade of 20 words with 5 remembered shows 5/20, with the no ring at 15*100/20 =
     * 75 and the yes ring at 25. With all 20 remembered, the to-do list is empty, so the Chinese
     * view shows the red completion message, reset appears, and forget and know are hidden.
     */
    private void showList(String type) {
        List<EnglishWordBean> found = EnglishWordBeanSqlUtil.getInstance().searchList(type);
        // An empty grade leaves the grade, its list and the word shown as they were.
        if (found.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "要学完前面单词才能解锁更多章节哦！提前解锁，请联系作者！");
            return;
        }
        Type = type;
        Num = 0;
        searchList = found;
        AllSize = searchList.size();
        todoBeanList = new ArrayList<>();
        // Makes one searchOne lookup per word, keyed only by its English text; a word with no
        // record goes to the to-do list.
        for (EnglishWordBean englishWordBean : searchList) {
            String word = englishWordBean.getEnglish();
            if (EnglishRememberBeanSqlUtil.getInstance().searchOne(word) == null) {
                todoBeanList.add(englishWordBean);
            }
        }
        TodoSize = todoBeanList.size();
        doneBeanList = new ArrayList<>();
        doneBeanList = EnglishRememberBeanSqlUtil.getInstance().searchList(Type);
        DoneSize = doneBeanList.size();
        mIdNum.setText(DoneSize + "/" + AllSize);
        mIdProgressNo.SetCurrent((TodoSize) * 100 / AllSize);
        mIdProgressYes.SetCurrent((DoneSize) * 100 / AllSize);

        mIdChinese.setVisibility(View.GONE);

        if (todoBeanList.size() != 0) {
            mIdEnglish.setText(todoBeanList.get(Num).english);
            mIdChinese.setText(todoBeanList.get(Num).chinese);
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
     * A single handler serves all six bound click views. The two progress rings have no case, so
     * tapping them does nothing.
     */
    @OnClick({R.id.id_progress_no, R.id.id_progress_yes, R.id.id_reset, R.id.id_forget
            , R.id.id_konw, R.id.id_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_reset:
                // For a grade, delByType runs when at least one remembered record has that type.
                // showList then reloads the same grade, with the to-do list rebuilt and Num back
                // at 0.
                List<EnglishRememberBean> rememberBeans = EnglishRememberBeanSqlUtil.getInstance().searchAll();
                if (Type.equals("高考、四六级")) {
                    EnglishRememberBeanSqlUtil.getInstance().delAll();
                    showGaoKaoList();
                } else {
                    for (EnglishRememberBean bean : rememberBeans) {
                        if (bean.getType().equals(Type)) {
                            EnglishRememberBeanSqlUtil.getInstance().delByType(Type);
                        }
                    }
                    showList(Type);
                }
                break;
            case R.id.id_forget:
                // Skips the word without storing it. Num never moves past the last index, nor
                // moves at all with no words loaded.
                if (Num >= todoBeanList.size() - 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    Num++;
                    mIdChinese.setVisibility(View.GONE);
                    mIdEnglish.setText(todoBeanList.get(Num).english);
                    mIdChinese.setText(todoBeanList.get(Num).chinese);
                }
                break;
            case R.id.id_konw:
                // The last word stays shown once stored, so a further tap on it only gets the
                // toast and stores nothing again.
                if (Num == todoBeanList.size() || Num == todoBeanList.size() - 1
                        && EnglishRememberBeanSqlUtil.getInstance().searchOne(todoBeanList.get(Num).english) != null) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    // Saves a copy of the current word's English, Chinese and type, with a new id
                    // from TimeUtils.createID.
                    String EId = TimeUtils.createID();
                    EnglishRememberBean englishRememberBean = new EnglishRememberBean(null, todoBeanList.get(Num).english
                            , todoBeanList.get(Num).chinese, todoBeanList.get(Num).type, EId);
                    EnglishRememberBeanSqlUtil.getInstance().add(englishRememberBean);

                    // On the last word Num does not advance, so the stored word stays on screen
                    // with its Chinese hidden. For example, with 3 words, Num 2 is saved here and
                    // the next tap hits the check above.
                    if (Num == todoBeanList.size() - 1) {
                        mIdChinese.setVisibility(View.GONE);
                        YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                    } else {
                        Num++;
                        mIdChinese.setVisibility(View.GONE);
                        mIdEnglish.setText(todoBeanList.get(Num).english);
                        mIdChinese.setText(todoBeanList.get(Num).chinese);
                    }
                    // Called directly to recount DoneSize and redraw the counter and rings after
                    // the save.
                    onResume();
                }
                break;
            case R.id.id_word:
                if (todoBeanList.size() != 0) {
                    mIdChinese.setVisibility(View.VISIBLE);
                    // Speaks the English slowly, then the Chinese of the same word after 2000 ms,
                    // even if "know" or "forget" moves on in between.
                    TTSUtil.startSlow(this, todoBeanList.get(Num).english);
                    final String chinese = todoBeanList.get(Num).chinese;
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isGo) {
                            TTSUtil.startNormal(EnglishTestActivity.this, chinese);
                        }
                    });
                }
                break;
        }
    }
}
