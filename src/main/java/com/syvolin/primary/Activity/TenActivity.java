/*
 * Runs a five-question addition drill. tenAdd fills questionList and hands the ListView a new
 * MyAdapter, which draws each row straight from that list by position. The answer fields and mark
 * images are fixed arrays of five, where index i belongs to question i, so the list, the fields
 * and the marks must stay the same length. The question button regenerates the questions and
 * clears the screen. The check button grades only once every field has text, marks each row, and
 * shows the score picture when all five match.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Bean.MathsBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 凑十法 on MathsActivity's screen: five additions within 20 that pass ten, answers checked row by
 * row, the full-marks picture when all five are right.
 */
public class TenActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    EditText[] mIdAnswers = new EditText[5];
    ImageView[] mIdImgs = new ImageView[5];
    ImageView mIdImg;
    private List<MathsBean> questionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        // The two id arrays are read in step, so answer field i and mark image i land in the same
        // slot as question i.
        int[] answers = {R.id.id_answer1, R.id.id_answer2, R.id.id_answer3, R.id.id_answer4, R.id.id_answer5};
        int[] imgs = {R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4, R.id.id_img5};
        for (int i = 0; i < 5; i++) {
            mIdAnswers[i] = findViewById(answers[i]);
            mIdImgs[i] = findViewById(imgs[i]);
        }
        mIdImg = findViewById(R.id.id_img);
        // The layout's id_img_mcl view is not used on this screen and is hidden.
        findViewById(R.id.id_img_mcl).setVisibility(View.GONE);
        findViewById(R.id.id_question).setOnClickListener(this);
        findViewById(R.id.id_check).setOnClickListener(this);

        mIdTitleBar.setTitle("凑十法");
        mIdTitleBar.setMenu("");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        // The first set is built, then the fields start empty with every mark and the score
        // picture hidden.
        tenAdd();
        ResetQuestion();
    }

    private void ResetQuestion() {
        for (int i = 0; i < 5; i++) {
            mIdAnswers[i].setText("");
            mIdImgs[i].setVisibility(View.GONE);
        }
        mIdImg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_question:
                tenAdd();
                ResetQuestion();
                break;
            case R.id.id_check:
                // Every field is checked before any grading, so one empty field shows the toast
                // and leaves all marks as they were.
                for (EditText answer : mIdAnswers) {
                    if (TextUtils.isEmpty(answer.getText())) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "还有题目没做完哦");
                        return;
                    }
                }
                int RightAnswer = 0;
                for (int i = 0; i < 5; i++) {
                    MathsBean bean = questionList.get(i);
                    // The typed number is compared with question1 + question2, and the stored
                    // operator text is not consulted; for 7 + 6 only 13 counts.
                    boolean right = Integer.parseInt(mIdAnswers[i].getText().toString()) == bean.getQuestion1() + bean.getQuestion2();
                    if (right) {
                        RightAnswer++;
                    }
                    mIdImgs[i].setImageResource(right ? R.drawable.right : R.drawable.wrong);
                    mIdImgs[i].setVisibility(View.VISIBLE);
                }
                // The score picture is shown only for five right answers; with fewer, its
                // visibility is left unchanged.
                if (RightAnswer == 5) {
                    mIdImg.setVisibility(View.VISIBLE);
                    mIdImg.setImageResource(R.drawable.score);
                }
                break;
        }
    }

    /**
     * q1 is 2 to 9 and q2 is 11 - q1 to 9, so every sum passes ten and stays within 18: the smaller
     * addend is split to make ten with the other. For example, q1 = 2 forces q2 = 9.
     */
    private void tenAdd() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 8) + 2;
            int q2 = (int) (Math.random() * (q1 - 1)) + 11 - q1;
            list.add(new MathsBean(i, q1, "+", q2));
        }
        // Setting a new adapter makes the ListView redraw all rows from the replaced list.
        questionList = list;
        mIdListview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows questionList, which tenAdd always fills with five questions.
            return questionList.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows read questionList by position, so no item object or id is supplied.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Each row is inflated anew and filled from the question at position i; the number
            // shown is the 1-based num set by tenAdd.
            View view = View.inflate(TenActivity.this, R.layout.item_maths, null);
            MathsBean mathsBean = questionList.get(i);
            ((TextView) view.findViewById(R.id.id_num)).setText(mathsBean.getNum() + "");
            ((TextView) view.findViewById(R.id.id_question1)).setText(mathsBean.getQuestion1() + "");
            ((TextView) view.findViewById(R.id.id_maths)).setText(mathsBean.getMaths());
            ((TextView) view.findViewById(R.id.id_question2)).setText(mathsBean.getQuestion2() + "");
            return view;
        }
    }
}
