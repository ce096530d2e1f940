/*
 * Arithmetic drill screen that shows five generated questions in a list and marks the five typed
 * answers. The current category string, the five-question list and the right-answer count are
 * shared fields. A generator method fills the question list and the list adapter, the title-bar
 * menu switches category and regenerates, and the new-question button regenerates for the current
 * category. The check button reads the answers and compares them with values recomputed from the
 * stored operands. The category string must match the generator that produced questionList, since
 * checking picks its operator from that string alone.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Bean.MathsBean;
import com.syvolin.primary.Bean.ResultBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MathsActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    EditText mIdAnswer1;
    ImageView mIdImg1;
    EditText mIdAnswer2;
    ImageView mIdImg2;
    EditText mIdAnswer3;
    ImageView mIdImg3;
    EditText mIdAnswer4;
    ImageView mIdImg4;
    EditText mIdAnswer5;
    ImageView mIdImg5;
    ImageView mIdImg;
    Button mIdQuestion;
    Button mIdCheck;

    /**
     * Current category. The initial value equals menu entry 0, which is why onCreate calls
     * tenAdd() for the first set. It is compared by string in onClick, so these literals must stay
     * identical to the menu array.
     */
    private String Question = "10以内的加法";
    /**
     * The questions on screen, replaced as a whole by each generator. The check loops index it
     * 0..4 against the five answer fields.
     */
    private List<MathsBean> questionList = new ArrayList<>();
    /**
     * Number of correct answers in the latest check. It is zeroed before each count and on new
     * questions, and a value of 5 shows the score image.
     */
    private int RightAnswer = 0;
    LinearLayout mIdMyBottom;
    ImageView mIdImgMcl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // Array order matters. The switch below dispatches on the tapped position, and the
                // tapped string becomes the category that onClick matches on.
                String[] strings = {"10以内的加法", "20以内的加法", "20以上的加法", "10以内的减法", "20以内的减法",
                        "20以上的减法", "九九乘法表", "10以内的乘法", "除法"};
                YYSDK.getInstance().showBottomListMenu(MathsActivity.this, "目录", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String str) {
                        Question = str;
                        mIdTitleBar.setTitle(str);
                        // Clears the old count, answers and marks before a new set is built, so no
                        // icon from the old set stays next to new questions.
                        RightAnswer = 0;
                        ResetQuestion();
                        mIdImg.setVisibility(View.GONE);
                        mIdImgMcl.setVisibility(View.GONE);

                        mIdMyBottom.setVisibility(View.VISIBLE);

                        switch (position) {
                            case 0:
                                tenAdd();
                                break;
                            case 1:
                                twentyAdd();
                                break;
                            case 2:
                                bigAdd();
                                break;
                            case 3:
                                tenSub();
                                break;
                            case 4:
                                twentySub();
                                break;
                            case 5:
                                bigSub();
                                break;
                            // Position 6 builds no questions: it shows the static table image and
                            // hides the answer bar, and questionList keeps the previous set.
                            case 6:
                                mIdImgMcl.setVisibility(View.VISIBLE);
                                mIdMyBottom.setVisibility(View.GONE);
                                break;
                            case 7:
                                tenMcl();
                                break;
                            case 8:
                                Div();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });

        // Builds the initial set for the default category. Both images stay hidden until a check
        // or the table entry needs them.
        tenAdd();
        mIdImg.setVisibility(View.GONE);
        mIdImgMcl.setVisibility(View.GONE);
    }

    /**
     * Empties the five answer fields and hides their icons; the questions themselves are left as
     * they are.
     */
    private void ResetQuestion() {
        mIdAnswer1.setText("");
        mIdImg1.setVisibility(View.GONE);
        mIdAnswer2.setText("");
        mIdImg2.setVisibility(View.GONE);
        mIdAnswer3.setText("");
        mIdImg3.setVisibility(View.GONE);
        mIdAnswer4.setText("");
        mIdImg4.setVisibility(View.GONE);
        mIdAnswer5.setText("");
        mIdImg5.setVisibility(View.GONE);

    }

    /**
     * Maps answer index 0..4 to its icon view; any other index changes nothing. The caller sets
     * the visibility.
     */
    private void WrongAnswer(int i) {
        if (i == 0) {
            mIdImg1.setImageResource(R.drawable.wrong);
        } else if (i == 1) {
            mIdImg2.setImageResource(R.drawable.wrong);
        } else if (i == 2) {
            mIdImg3.setImageResource(R.drawable.wrong);
        } else if (i == 3) {
            mIdImg4.setImageResource(R.drawable.wrong);
        } else if (i == 4) {
            mIdImg5.setImageResource(R.drawable.wrong);
        }
    }

    /**
     * Uses the same index mapping as WrongAnswer, with the tick drawable. It shares its name with
     * the count field, which Java allows because methods and fields live in separate namespaces.
     */
    private void RightAnswer(int i) {
        if (i == 0) {
            mIdImg1.setImageResource(R.drawable.right);
        } else if (i == 1) {
            mIdImg2.setImageResource(R.drawable.right);
        } else if (i == 2) {
            mIdImg3.setImageResource(R.drawable.right);
        } else if (i == 3) {
            mIdImg4.setImageResource(R.drawable.right);
        } else if (i == 4) {
            mIdImg5.setImageResource(R.drawable.right);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdAnswer1 = findViewById(R.id.id_answer1);
        mIdImg1 = findViewById(R.id.id_img1);
        mIdAnswer2 = findViewById(R.id.id_answer2);
        mIdImg2 = findViewById(R.id.id_img2);
        mIdAnswer3 = findViewById(R.id.id_answer3);
        mIdImg3 = findViewById(R.id.id_img3);
        mIdAnswer4 = findViewById(R.id.id_answer4);
        mIdImg4 = findViewById(R.id.id_img4);
        mIdAnswer5 = findViewById(R.id.id_answer5);
        mIdImg5 = findViewById(R.id.id_img5);
        mIdImg = findViewById(R.id.id_img);
        mIdImgMcl = findViewById(R.id.id_img_mcl);

        mIdQuestion = findViewById(R.id.id_question);
        mIdCheck = findViewById(R.id.id_check);

        mIdMyBottom = findViewById(R.id.id_my_bottom);

        mIdQuestion.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_question:
                // Regenerates for the current category by string match. A category with no branch
                // here leaves the list unchanged.
                if (Question.equals("10以内的加法")) {
                    tenAdd();
                } else if (Question.equals("20以内的加法")) {
                    twentyAdd();
                } else if (Question.equals("20以上的加法")) {
                    bigAdd();
                } else if (Question.equals("10以内的减法")) {
                    tenSub();
                } else if (Question.equals("20以内的减法")) {
                    twentySub();
                } else if (Question.equals("20以上的减法")) {
                    bigSub();
                } else if (Question.equals("10以内的乘法")) {
                    tenMcl();
                } else if (Question.equals("除法")) {
                    Div();
                }

                // Generating first and then clearing is fine in this order, because the generators
                // touch only the list and the adapter.
                ResetQuestion();
                RightAnswer = 0;
                mIdImg.setVisibility(View.GONE);

                break;
            case R.id.id_check:
                String s1 = mIdAnswer1.getText().toString();
                String s2 = mIdAnswer2.getText().toString();
                String s3 = mIdAnswer3.getText().toString();
                String s4 = mIdAnswer4.getText().toString();
                String s5 = mIdAnswer5.getText().toString();


                // The single | evaluates all five tests, but the result is the same as with ||.
                // Any empty field shows the error toast and returns before any parsing or marking
                // happens.
                if (TextUtils.isEmpty(s1) | TextUtils.isEmpty(s2) | TextUtils.isEmpty(s3) | TextUtils.isEmpty(s4) | TextUtils.isEmpty(s5)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "还有题目没做完哦");
                    return;
                }

                List<ResultBean> myAnswer = new ArrayList<>();
                myAnswer.add(new ResultBean(Integer.parseInt(s1)));
                myAnswer.add(new ResultBean(Integer.parseInt(s2)));
                myAnswer.add(new ResultBean(Integer.parseInt(s3)));
                myAnswer.add(new ResultBean(Integer.parseInt(s4)));
                myAnswer.add(new ResultBean(Integer.parseInt(s5)));


                int q1;
                int q2;
                int expected;

                // All five icons are made visible before the loops set each one's drawable.
                mIdImg1.setVisibility(View.VISIBLE);
                mIdImg2.setVisibility(View.VISIBLE);
                mIdImg3.setVisibility(View.VISIBLE);
                mIdImg4.setVisibility(View.VISIBLE);
                mIdImg5.setVisibility(View.VISIBLE);

                // count only the answers of this check
                RightAnswer = 0;

                // No answer is stored; the expected value is rebuilt from the operands. For
                // example, 7 + 3 gives 10, so an entry of 10 counts as right. Each i pairs
                // question i with answer field i+1.
                if (Question.equals("10以内的加法") | Question.equals("20以内的加法") | Question.equals("20以上的加法")) {
                    for (int i = 0; i < 5; i++) {
                        q1 = questionList.get(i).getQuestion1();
                        q2 = questionList.get(i).getQuestion2();
                        expected = q1 + q2;
                        int result = myAnswer.get(i).getResult();
                        if (result == expected) {
                            RightAnswer++;
                            RightAnswer(i);
                        } else {
                            WrongAnswer(i);
                        }
                    }
                } else if (Question.equals("10以内的减法") | Question.equals("20以内的减法") | Question.equals("20以上的减法")) {
                    for (int i = 0; i < 5; i++) {
                        q1 = questionList.get(i).getQuestion1();
                        q2 = questionList.get(i).getQuestion2();
                        // The subtraction generators never make q2 exceed q1, so the expected
                        // value is zero or more; for example, 12 - 7 expects 5.
                        expected = q1 - q2;
                        int result = myAnswer.get(i).getResult();
                        if (result == expected) {
                            RightAnswer++;
                            RightAnswer(i);
                        } else {
                            WrongAnswer(i);
                        }
                    }
                } else if (Question.equals("10以内的乘法")) {
                    for (int i = 0; i < 5; i++) {
                        q1 = questionList.get(i).getQuestion1();
                        q2 = questionList.get(i).getQuestion2();
                        expected = q1 * q2;
                        int result = myAnswer.get(i).getResult();
                        if (result == expected) {
                            RightAnswer++;
                            RightAnswer(i);
                        } else {
                            WrongAnswer(i);
                        }
                    }
                } else {//除法
                    // Any other category falls into this branch. For Div() questions the first
                    // operand is a product with the second, and the divisor is at least 1, so the
                    // integer division is exact: 28 ÷ 7 expects 4.
                    for (int i = 0; i < 5; i++) {
                        q1 = questionList.get(i).getQuestion1();
                        q2 = questionList.get(i).getQuestion2();
                        expected = q1 / q2;
                        int result = myAnswer.get(i).getResult();
                        if (result == expected) {
                            RightAnswer++;
                            RightAnswer(i);
                        } else {
                            WrongAnswer(i);
                        }
                    }
                }

                // The score image appears only when all five answers match. Otherwise mIdImg keeps
                // its current state, which new questions reset to hidden.
                if (RightAnswer == 5) {
                    mIdImg.setVisibility(View.VISIBLE);
                    mIdImg.setImageResource(R.drawable.score);
                }

                break;
        }
    }

    /**
     * List adapter for the question rows. It holds the list passed in, which is the same list
     * stored in questionList.
     */
    private class MyAdapter extends BaseAdapter {

        List<MathsBean> mathsBeanList;

        public MyAdapter(List<MathsBean> mathsBeanList) {
            this.mathsBeanList = mathsBeanList;
        }

        @Override
        public int getCount() {
            return mathsBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a fresh row on each call without reusing convertView, then fills in the row
         * number, both operands and the operator text from the bean at position i.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            View view = View.inflate(MathsActivity.this, R.layout.item_maths, null);
            MathsBean mathsBean = mathsBeanList.get(i);
            TextView mIdNum = view.findViewById(R.id.id_num);
            TextView mIdQuestion1 = view.findViewById(R.id.id_question1);
            TextView mIdQuestion2 = view.findViewById(R.id.id_question2);
            TextView mIdMaths = view.findViewById(R.id.id_maths);

            int num = mathsBean.getNum();
            int question1 = mathsBean.getQuestion1();
            int question2 = mathsBean.getQuestion2();
            String maths = mathsBean.getMaths();

            mIdNum.setText(num + "");
            mIdQuestion1.setText(question1 + "");
            mIdQuestion2.setText(question2 + "");
            mIdMaths.setText(maths);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }
    }

    /**
     * (int)(Math.random()*n) yields 0..n-1, so q1 is 1..9 and q2 is 1..(10 - q1), and the sum
     * never exceeds 10; for example, q1 = 9 forces q2 = 1. Rows are numbered 1..5 from i.
     */
    private void tenAdd() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 9) + 1;
            int q2 = (int) (Math.random() * (10 - q1)) + 1;
            list.add(new MathsBean(i, q1, "+", q2));
        }
        questionList = list;

        // A new adapter is set for each set of questions, so the list redraws with the new rows.
        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * q1 is 5..19 and q2 is 1..(20 - q1), so the sum stays at most 20; q1 = 19 forces q2 = 1.
     */
    private void twentyAdd() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 15) + 5;
            int q2 = (int) (Math.random() * (20 - q1)) + 1;
            list.add(new MathsBean(i, q1, "+", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * q1 is 15..49 and q2 is 15..(64 - q1), so sums run from 30 to 64; q1 = 49 forces q2 = 15.
     */
    private void bigAdd() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 35) + 15;
            int q2 = (int) (Math.random() * (50 - q1)) + 15;
            list.add(new MathsBean(i, q1, "+", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * q1 is 5..9 and q2 is 1..(10 - q1). Since 10 - q1 ≤ 5 ≤ q1, the difference is never negative:
     * q1 = 5 gives 0..4, and q1 = 9 forces q2 = 1.
     */
    private void tenSub() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 5) + 5;
            int q2 = (int) (Math.random() * (10 - q1)) + 1;
            list.add(new MathsBean(i, q1, "-", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * q1 is 10..19 and q2 is 5..(q1 - 1), so the difference is 1..(q1 - 5); for example, q1 = 10
     * gives q2 of 5..9.
     */
    private void twentySub() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 10) + 10;
            int q2 = (int) (Math.random() * (q1 - 5)) + 5;
            list.add(new MathsBean(i, q1, "-", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * q1 is 20..79 and q2 is 10..(q1 - 1), which always leaves a positive difference; for example,
     * q1 = 20 gives q2 of 10..19.
     */
    private void bigSub() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 60) + 20;
            int q2 = (int) (Math.random() * (q1 - 10)) + 10;
            list.add(new MathsBean(i, q1, "-", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * Both factors are 1..9, so products reach at most 81. "X" is only the displayed operator;
     * checking goes by the category string.
     */
    private void tenMcl() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 9) + 1;
            int q2 = (int) (Math.random() * 9) + 1;
            list.add(new MathsBean(i, q1, "X", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * Builds the dividend as q1*q2, so each division is exact with quotient q1, and q2 ≥ 1 rules
     * out dividing by zero. For example, q1 = 4 and q2 = 7 is shown as 28 ÷ 7 with answer 4.
     */
    private void Div() {
        List<MathsBean> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            int q1 = (int) (Math.random() * 9) + 1;
            int q2 = (int) (Math.random() * 9) + 1;
            int p = q1 * q2;
            list.add(new MathsBean(i, p, "÷", q2));
        }
        questionList = list;

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

}
