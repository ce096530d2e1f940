/*
 * Runs a timed quiz: tapping start shuffles ten built-in questions and shows each one with its
 * comma-separated choices as cells in a grid. A tap on a cell judges it against the current
 * question and moves on, so Num, score and questionBean are the state that the cell listener,
 * ShowQuestion and End share. The round ends after the last question or when the 60-second
 * TimeCount runs out. End then stores the score through ChallengeHistoryBeanSqlUtil and compares
 * it with the stored best, which also sets the title.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.primary.Bean.Sql.ChallengeBean;
import com.syvolin.primary.Bean.Sql.ChallengeHistoryBean;
import com.syvolin.primary.Bean.Sql.ChallengeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.WordBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 终极对战: the questions below in random order against a 60 s clock. Each answer is checked at
 * once; the number answered right is the score. Every finished challenge is kept, and the best
 * one is the record.
 */
public class CompetitionActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    TextView mIdTime;
    TextView mIdNum;
    TextView mIdDetail;
    GridView mIdGridview;
    TextView mIdStart;

    private List<ChallengeBean> allList = new ArrayList<>();
    private ChallengeBean questionBean;//当前题目
    private int Num;//当前第几题
    private int score;//答对题数
    /**
     * Created once in onCreate and restarted for every round; onDestroy cancels it so a pending
     * finish cannot call End after the screen is gone.
     */
    private TimeCount Time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                YYSDK.getInstance().showSure(CompetitionActivity.this, "是否要退出挑战？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        //题库：题目，四个选项，答案
        allList.add(new ChallengeBean(null, "7 + 8 = ?", "13,14,15,16", "15"));
        allList.add(new ChallengeBean(null, "“春眠不觉晓”的下一句是？", "处处闻啼鸟,夜来风雨声,花落知多少,举头望明月", "处处闻啼鸟"));
        allList.add(new ChallengeBean(null, "apple 是什么意思？", "苹果,香蕉,桃子,西瓜", "苹果"));
        allList.add(new ChallengeBean(null, "9 × 6 = ?", "45,54,56,63", "54"));
        allList.add(new ChallengeBean(null, "一年有几个月？", "10,11,12,13", "12"));
        allList.add(new ChallengeBean(null, "“日”字一共有几画？", "3,4,5,6", "4"));
        allList.add(new ChallengeBean(null, "red 是什么颜色？", "红色,绿色,蓝色,黄色", "红色"));
        allList.add(new ChallengeBean(null, "100 - 36 = ?", "64,66,74,76", "64"));
        allList.add(new ChallengeBean(null, "“画蛇添足”的意思是？", "多此一举,画得很好,蛇有脚,非常仔细", "多此一举"));
        allList.add(new ChallengeBean(null, "三角形有几条边？", "2,3,4,5", "3"));
        // 60,000 ms in 1,000 ms steps, so a round lasts one minute and the countdown text is
        // updated about once a second.
        Time = new TimeCount(60000, 1000);
        ShowBest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Time.cancel();
    }

    /**
     * 标题显示最高记录
     */
    private int ShowBest() {
        // Starting at -1 tells an empty history apart from a best of zero. With no rows the method
        // returns -1 and leaves the title as it is.
        int best = -1;
        for (ChallengeHistoryBean bean : ChallengeHistoryBeanSqlUtil.getInstance().searchAll()) {
            best = Math.max(best, bean.score);
        }
        if (best >= 0)
            mIdTitleBar.setTitle("最高记录：答对" + best + "题");
        return best;
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdNotice = findViewById(R.id.id_notice);
        mIdTime = findViewById(R.id.id_time);
        mIdNum = findViewById(R.id.id_num);
        mIdDetail = findViewById(R.id.id_detail);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdStart = findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
    }

    /**
     * 开始挑战
     */
    @Override
    public void onClick(View v) {
        mIdNotice.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        // Shuffling here gives every round, including one started from the end dialog, a new
        // question order.
        Collections.shuffle(allList);
        Num = 0;
        score = 0;
        mIdNum.setText("答对：0");
        Time.start();
        ShowQuestion();
    }

    private void ShowQuestion() {
        // Num runs from 0 up to the bank size. Reaching the size (10 here) means every question
        // was answered, so the round ends instead of reading past the list.
        if (Num == allList.size()) {
            End();
            return;
        }
        questionBean = allList.get(Num);
        mIdDetail.setText((Num + 1) + "、" + questionBean.question);
        List<WordBean> Beans = new ArrayList<>();
        // Choices are split on commas, so a choice cannot itself contain a comma; "13,14,15,16"
        // yields four cells.
        for (String choice : questionBean.choice.split(",")) {
            Beans.add(new WordBean(choice));
        }
        // Shuffling the cells moves the right answer away from the position it has in the bank.
        Collections.shuffle(Beans);
        mIdGridview.setAdapter(new MyAdapter(Beans));
    }

    /**
     * 挑战结束：保存成绩，可再来一次
     */
    private void End() {
        // Cancelling first keeps the timer from calling End a second time when the round ended by
        // answering everything.
        Time.cancel();
        // An empty adapter clears the grid, so nothing can be answered once the round is over,
        // including when time ran out mid-question.
        mIdGridview.setAdapter(new MyAdapter(new ArrayList<WordBean>()));
        // The best is read before this round is stored, so the comparison below is against earlier
        // rounds only. With no history it is -1, which makes any score, even 0, a new record.
        int best = ShowBest();
        ChallengeHistoryBeanSqlUtil.getInstance().add(new ChallengeHistoryBean(null, TimeUtils.createID(), score));
        String msg = "本次答对" + score + "题";
        if (score > best) {
            msg += "，刷新记录！";
            // Reading again after the insert puts the new record into the title.
            ShowBest();
        }
        YYSDK.getInstance().showSure(CompetitionActivity.this, "挑战结束！", msg, "返回", "再来一次", false, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Reuses the start handler, which reshuffles, resets the counters and restarts the
                // timer.
                onClick(mIdStart);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    private class MyAdapter extends BaseAdapter {
        List<WordBean> wordBeanList;

        public MyAdapter(List<WordBean> wordBeanList) {
            this.wordBeanList = wordBeanList;
        }

        @Override
        public int getCount() {
            return wordBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return wordBeanList.get(position).getWord();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(CompetitionActivity.this, R.layout.item_guess, null);
            TextView mIdWord = view1.findViewById(R.id.id_word);
            final String Word = wordBeanList.get(i).getWord();
            mIdWord.setText(Word);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //检查答案
                    if (Word.equals(questionBean.answer)) {
                        // questionBean is read at tap time, so the cell is judged against the
                        // question on screen. Only a correct tap raises score; a wrong one shows
                        // the answer, and both move to the next question.
                        score++;
                        mIdNum.setText("答对：" + score);
                        YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！回答正确!");
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.err, "回答错误！正确答案为：" + questionBean.answer);
                    }
                    Num++;
                    ShowQuestion();
                }
            });
            return view1;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,间隔时间
        }

        @Override
        public void onFinish() {
            End();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left is shown as 59.
            mIdTime.setText("倒计时：" + millisUntilFinished / 1000);  //显示剩余秒数
        }
    }
}
