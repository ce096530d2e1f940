/*
 * Runs a 3×3 magic-square puzzle with ten fixed questions, storing each cell as a ForuBean whose
 * string is a one-character state code followed by the number. A '1' prefix marks a given number,
 * '0' a blank the player must fill, and 'a' a number the player typed. setQuestion builds the live
 * list, and right after it a copy is taken that keeps the original prefixes and serves as the
 * answer key. The grid adapter shares the live list, so edits made in its dialog are what
 * CheckAnswer compares against the key. Moving forward and looking up answers may first show an
 * ad, depending on ADSDK.mIsGDT and the ad_answer flag.
 */
package com.syvolin.primary.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.ForuBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class SanJieActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    RelativeLayout mIdGif;
    TextView mIdNum;
    TextView mIdDone;
    TextView mIdAnswer;
    RelativeLayout mIdUp;
    RelativeLayout mIdNext;
    /**
     * Number of the question on screen; the up and next handlers keep it in 1..10, and
     * ResetQuestion writes it.
     */
    private int Question = 1;
    /**
     * Answer key: copies of each cell's original string that are never edited, so a '0' prefix
     * here still marks a cell to fill after the live cell has become 'a…'.
     */
    private List<ForuBean> questionList;
    /**
     * Live cells shown by the grid; the adapter holds this same list, and setQuestion replaces it
     * with a new one, so typed answers are dropped whenever a question is loaded.
     */
    private List<ForuBean> foruBeanList;
    /**
     * True until the first ad shown for an answer lookup finishes in this activity instance; later
     * lookups skip the ad.
     */
    private boolean ad_answer = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanjie);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Shows the solving tips; both buttons only close the dialog.
                YYSDK.getInstance().showSure(SanJieActivity.this, "技巧总结：", "1.中国古代九宫格填法口诀：\n二四为肩，\n六八为足，\n左七右三，\n戴九履一，\n五居中央。\n\n该方法只适用于9个连续的自然数，或者9个等差的自然数数列。\n\n2.幻方的性质：\n\na.幻和等于中心数的3倍;\n\nb.幻和等于9个数字相加除以3；\n\nc.与中心数对应的上下、左右、对角线的两个数的和相等，且等于中心数的2倍；\n\nd.角上的数字等于它对角相邻的两数字和的一半;", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mIdNum.setText("第" + Question + "题");
        mIdGif.setVisibility(View.GONE);//隐藏正确的图标
        // Question 1 decoded: rows 10,17,12 / 15,13,11 / 14,9,16, each summing to 39, which is
        // three times the centre 13; the cells with prefix 0 start blank.
        setQuestion("010", "017", "012", "115", "013", "011", "114", "19", "016");
        // keep the original question separate from the cells the user edits
        questionList = new ArrayList<>();
        for (ForuBean bean : foruBeanList) {
            questionList.add(new ForuBean(bean.getNum()));
        }
        MyAdapter adapter = new MyAdapter(foruBeanList);
        mIdGridview.setAdapter(adapter);

    }

    /**
     * Loads question 1 to 10 from its fixed codes, rebuilds the key and installs a new adapter, so
     * earlier entries and the success image are cleared. A number outside 1..10 updates Question
     * and the title but keeps the current cells, because setQuestion is not called.
     */
    private void ResetQuestion(int Question) {
        mIdGif.setVisibility(View.GONE);
        this.Question = Question;
        mIdNum.setText("第" + Question + "题");
        if (Question == 1) {
            setQuestion("010", "017", "012", "115", "013", "011", "114", "19", "016");
        } else if (Question == 2) {
            setQuestion("17", "014", "09", "012", "110", "18", "011", "06", "013");
        } else if (Question == 3) {
            setQuestion("016", "117", "06", "13", "013", "023", "020", "19", "010");
        } else if (Question == 4) {
            setQuestion("02", "09", "04", "17", "15", "03", "06", "01", "18");
        } else if (Question == 5) {
            setQuestion("119", "012", "114", "110", "015", "020", "016", "118", "011");
        } else if (Question == 6) {
            setQuestion("017", "04", "112", "06", "111", "016", "010", "118", "05");
        } else if (Question == 7) {
            setQuestion("015", "13", "012", "07", "010", "113", "08", "117", "15");
        } else if (Question == 8) {
            setQuestion("017", "14", "012", "16", "011", "116", "010", "018", "05");
        } else if (Question == 9) {
            setQuestion("022", "17", "110", "11", "013", "025", "016", "019", "04");
        } else if (Question == 10) {
            setQuestion("014", "19", "010", "17", "011", "015", "012", "113", "08");
        }
        questionList = new ArrayList<>();
        for (ForuBean bean : foruBeanList) {
            questionList.add(new ForuBean(bean.getNum()));
        }
        MyAdapter adapter = new MyAdapter(foruBeanList);
        mIdGridview.setAdapter(adapter);
    }

    /**
     * Builds the solution from the key, putting '，' after each number and a blank line after the
     * third and sixth, so question 1 shows 10，17，12 then 15，13，11 then 14，9，16，, one row per line.
     */
    private void ShowRightAnswer() {
        String str = "";
        for (int i = 0; i < 9; i++) {
            // Dropping the first character removes the state prefix; the key is read rather than
            // the live cells, so typed values never appear here.
            String substring = questionList.get(i).getNum().substring(1, questionList.get(i).getNum().length());
            if (i == 2 | i == 5) {
                str += substring + "\n\n";
            } else {
                str += substring + "，";
            }
        }
        YYSDK.getInstance().showSure(SanJieActivity.this, "正确答案为：", str, "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Counts the cells the player had to fill whose live value is not an 'a' entry equal to the
     * key's number, and skips given cells. For example, key '010' with live 'a10' passes, while
     * live 'a11' or an untouched '010' each add one. Zero mistakes shows the success image;
     * otherwise a toast gives the count.
     */
    private void CheckAnswer() {
        int num = 0;
        for (int i = 0; i < questionList.size(); i++) {
            String question = questionList.get(i).getNum();
            String answer = foruBeanList.get(i).getNum();
            if (question.substring(0, 1).equals("0")) {
                // The comparison is on strings, so typing 010 for 10 stores 'a010', whose tail
                // '010' differs from '10' and counts as wrong.
                if ((!answer.substring(0, 1).equals("a")) || !question.substring(1, question.length()).equals(answer.substring(1, answer.length()))) {
                    num++;
                }
            }
        }
        if (num == 0) {
            mIdGif.setVisibility(View.VISIBLE);
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "答错" + num + "题！");
        }
    }

    /**
     * Replaces foruBeanList with a new list of nine cells in row-major order.
     */
    private void setQuestion(String num1, String num2, String num3, String num4, String num5, String num6, String num7, String num8, String num9) {
        foruBeanList = new ArrayList<>();
        String[] questions = new String[]{num1, num2, num3, num4, num5, num6, num7, num8, num9};
        for (int i = 0; i < questions.length; i++) {
            foruBeanList.add(new ForuBean(questions[i]));
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdGif = findViewById(R.id.id_gif);
        mIdNum = findViewById(R.id.id_num);
        mIdDone = findViewById(R.id.id_done);
        mIdAnswer = findViewById(R.id.id_answer);
        mIdUp = findViewById(R.id.id_up);
        mIdNext = findViewById(R.id.id_next);
        mIdDone.setOnClickListener(this);
        mIdAnswer.setOnClickListener(this);
        mIdUp.setOnClickListener(this);
        mIdNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_done:
                // The check runs only after the player confirms.
                YYSDK.getInstance().showSure(SanJieActivity.this, "确定要提交答案吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CheckAnswer();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.id_answer:
                YYSDK.getInstance().showSure(SanJieActivity.this, "确定要查询答案吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // With mIsGDT set, the answer shows at once; otherwise the first lookup
                        // waits one second, plays an ad and shows the answer in the ad callback,
                        // whatever isOK is.
                        if (ADSDK.mIsGDT) {
                            ShowRightAnswer();
                        } else if (ad_answer) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，首次查看答案需要插播广告哦！");
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean isErr) {
                                    ADSDK.getInstance().showAD(SanJieActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isOK) {
                                            ShowRightAnswer();
                                            // This is cleared only in the ad callback, so a second
                                            // lookup made before the callback arrives also goes
                                            // through the ad path.
                                            ad_answer = false;
                                        }
                                    });
                                }
                            });
                        } else {
                            ShowRightAnswer();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.id_up:
                // Together with the check on the next button, this keeps Question within 1..10.
                if (Question == 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是第一题哦！");
                } else {
                    ResetQuestion(Question - 1);
                }
                break;
            case R.id.id_next:
                if (Question == 10) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一题啦！");
                } else {
                    // Without mIsGDT, each move forward plays an ad after a one-second delay, and
                    // the next question loads in the ad callback regardless of isOK.
                    if (ADSDK.mIsGDT) {
                        ResetQuestion(Question + 1);
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，广告后马上回来！");
                        final int next = Question + 1;
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isErr) {
                                ADSDK.getInstance().showAD(SanJieActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isOK) {
                                        // Opens the question after the one on screen when the
                                        // button was tapped, so a second tap during the ad can't
                                        // pass the last question.
                                        ResetQuestion(next);
                                    }
                                });
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Adapter for the nine cells. Its list is the activity's live list at construction, so setNum
     * calls here change what CheckAnswer reads, until ResetQuestion installs a new list and
     * adapter.
     */
    private class MyAdapter extends BaseAdapter {
        List<ForuBean> foruBeanList;

        public MyAdapter(List<ForuBean> foruBeanList) {
            this.foruBeanList = foruBeanList;
        }

        @Override
        public int getCount() {
            return foruBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // getView reads the list directly, so these methods return placeholders.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new view and ignores the recycled one, so each cell is redrawn
            // from its bean's current string.
            view = View.inflate(SanJieActivity.this, R.layout.item_sanjie, null);
            ForuBean foruBean = foruBeanList.get(i);
            TextView num = view.findViewById(R.id.id_num);
            String str = foruBean.getNum();
            // Prefix 1 shows the given number in the layout's colour and prefix a shows a typed
            // number in blue; prefix 0 sets no text, leaving the cell blank as laid out.
            if (str.substring(0, 1).equals("1")) {
                num.setText(str.substring(1, str.length()));
            } else if (str.substring(0, 1).equals("a")) {
                num.setText(str.substring(1, str.length()));
                num.setTextColor(Color.BLUE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // str is captured when the view is bound, so the check uses the prefix from
                    // that moment; blank and typed cells stay editable and given cells ignore
                    // taps.
                    if (str.substring(0, 1).equals("0") | str.substring(0, 1).equals("a")) {
                        YYSDK.getInstance().showDefine(SanJieActivity.this, true, true, R.layout.dialog_sanjie, new OnViewBack() {
                            @Override
                            public void result(final XDialog dialog, View view) {
                                final EditText editText = view.findViewById(R.id.id_edit);
                                TextView textView = view.findViewById(R.id.id_sure);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Any text, empty included, is stored as 'a' plus the text
                                        // and drawn in red until the view is rebuilt, when it
                                        // turns blue; an empty entry becomes 'a', which
                                        // CheckAnswer counts as wrong.
                                        String text = editText.getText().toString();
                                        num.setText(text);
                                        num.setTextColor(Color.RED);
                                        foruBean.setNum("a" + text);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                }
            });
            return view;
        }
    }
}
