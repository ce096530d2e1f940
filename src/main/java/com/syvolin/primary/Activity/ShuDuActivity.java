/*
 * Runs a 9x9 sudoku from three built-in puzzles, each stored as two 81-character strings read row
 * by row. ResetQuestion turns the current puzzle into a list of coded cells that the grid adapter
 * draws. Tapping a blank opens an input dialog whose confirm rewrites the cell's code. CheckAnswer
 * and ShowRightAnswer read the same Question index back against PUZZLES. The up and next buttons
 * move that index and rebuild the grid.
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

import com.syvolin.primary.Bean.ForuBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫数独 on SanJieActivity's screen with nine columns. Cells use its codes: "1" is a given number,
 * "0" a blank (the rest is its answer), "a" a number the user entered.
 */
public class ShuDuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each puzzle row by row: the givens (0 is a blank), then the solution.
     */
    private static final String[][] PUZZLES = {
            {"000004079002350400080702105045080900710430008006079000100643000200500304060900750",
                    "531864279972351486684792135345286917719435628826179543157643892298517364463928751"},
            {"000170530870530040000609000090000000104720000007006401000060010409807263302000050",
                    "946178532871532649235649178693481725184725396527396481758263914419857263362914857"},
            {"900800000548000910007160080009000000010200307000073600020607045090001000100000060",
                    "961845273548732916237169584379516428615284397482973651823697145796451832154328769"}};

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    RelativeLayout mIdGif;
    TextView mIdNum;
    /**
     * Current puzzle, kept within 1..PUZZLES.length by the up and next buttons.
     */
    private int Question = 1;
    /**
     * One coded string per cell, index i being row i / 9 and column i % 9; rebuilt on every puzzle
     * change.
     */
    private List<ForuBean> foruBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanjie);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdGif = findViewById(R.id.id_gif);
        mIdNum = findViewById(R.id.id_num);
        findViewById(R.id.id_done).setOnClickListener(this);
        findViewById(R.id.id_answer).setOnClickListener(this);
        findViewById(R.id.id_up).setOnClickListener(this);
        findViewById(R.id.id_next).setOnClickListener(this);
        mIdTitleBar.setTitle("九宫数独");
        // Nine columns fold the list's 81 cells into a 9x9 board.
        mIdGridview.setNumColumns(9);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.getInstance().showSure(ShuDuActivity.this, "数独技巧", "1.排除法；\n2.假设法；", "取消", "确定", true, true, new OnConfirmListener() {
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
        ResetQuestion(1);
    }

    private void ResetQuestion(int Question) {
        // Hides the success view from an earlier check so the new puzzle starts unsolved.
        mIdGif.setVisibility(View.GONE);
        this.Question = Question;
        mIdNum.setText("第" + Question + "题");
        // Question is 1-based, so puzzle 1 is PUZZLES[0].
        String[] puzzle = PUZZLES[Question - 1];
        foruBeanList = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            // Each code is a flag plus the solution digit. In puzzle 1, cell 0 is a blank with
            // answer 5, giving "05", and cell 5 is the given 4, giving "14".
            foruBeanList.add(new ForuBean((puzzle[0].charAt(i) == '0' ? "0" : "1") + puzzle[1].charAt(i)));
        }
        // A new adapter makes the grid redraw from the rebuilt list.
        mIdGridview.setAdapter(new MyAdapter());
    }

    /**
     * Counts the blanks whose entry is not their answer, unfilled ones included.
     */
    private void CheckAnswer() {
        String[] puzzle = PUZZLES[Question - 1];
        int num = 0;
        for (int i = 0; i < 81; i++) {
            // Only blanks are checked. An entry counts as right only when its code equals "a" plus
            // the solution digit, so typing 5 where the answer is 5 gives "a5" and matches, while
            // a blank still coded "05" never does.
            if (puzzle[0].charAt(i) == '0' && !foruBeanList.get(i).getNum().equals("a" + puzzle[1].charAt(i))) {
                num++;
            }
        }
        // The success view appears only when no blank is wrong; otherwise a toast gives the count.
        if (num == 0) {
            mIdGif.setVisibility(View.VISIBLE);
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "答错" + num + "题！");
        }
    }

    /**
     * The solution in nine rows.
     */
    private void ShowRightAnswer() {
        String solution = PUZZLES[Question - 1][1];
        String str = "";
        for (int i = 0; i < 81; i++) {
            // A space follows each digit and a line break follows every ninth, so the first row of
            // puzzle 1 reads "5 3 1 8 6 4 2 7 9".
            str += solution.charAt(i) + (i % 9 == 8 ? "\n" : " ");
        }
        YYSDK.getInstance().showSure(ShuDuActivity.this, "正确答案为：", str, "取消", "确定", true, true, new OnConfirmListener() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_done:
                CheckAnswer();
                break;
            case R.id.id_answer:
                ShowRightAnswer();
                break;
            case R.id.id_up:
                if (Question == 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是第一题哦！");
                } else {
                    // Moving to another puzzle rebuilds the list, so entries made on the current
                    // one are dropped.
                    ResetQuestion(Question - 1);
                }
                break;
            case R.id.id_next:
                if (Question == PUZZLES.length) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一题啦！");
                } else {
                    ResetQuestion(Question + 1);
                }
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return foruBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // Cells are read from foruBeanList directly, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new view is inflated for every cell instead of reusing the one passed in.
            view = View.inflate(ShuDuActivity.this, R.layout.item_sanjie, null);
            ForuBean foruBean = foruBeanList.get(i);
            TextView num = view.findViewById(R.id.id_num);
            String str = foruBean.getNum();
            // Blanks (codes starting with "0") show no text; givens and entries show the digit
            // after the flag.
            if (!str.startsWith("0")) {
                num.setText(str.substring(1));
            }
            if (str.startsWith("a")) {
                // When the grid is redrawn, entries appear in blue.
                num.setTextColor(Color.BLUE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Given numbers ignore taps; blanks and entries open the editor.
                    if (!str.startsWith("1")) {
                        YYSDK.getInstance().showDefine(ShuDuActivity.this, true, true, R.layout.dialog_sanjie, new OnViewBack() {
                            @Override
                            public void result(final XDialog dialog, View view) {
                                final EditText editText = view.findViewById(R.id.id_edit);
                                view.findViewById(R.id.id_sure).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The typed text is stored as it is, whether empty or
                                        // several characters long; CheckAnswer accepts only
                                        // exactly the solution digit.
                                        String text = editText.getText().toString();
                                        num.setText(text);
                                        num.setTextColor(Color.RED);
                                        // Saving the code as well as setting the view lets a later
                                        // redraw of this cell show the entry again, and lets
                                        // CheckAnswer see it.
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
