/*
 * Runs a memory game on a 6x6 grid of the numbers 1 to 36, where each level reveals one more
 * random number in blue and the player must tap the number that was just added. Reset builds the
 * start screen, draws the first number and resets three shared lists: rememberBeanList for the
 * grid cells, viewList for the numbers already revealed, and numberList for the numbers not yet
 * drawn. Num always holds the latest drawn number. After a correct tap, ShowList draws the next
 * number and rebuilds the adapter, whose getView paints each cell from viewList. A wrong tap
 * either reveals the answer or ends the game and saves viewList.size() as the level through
 * ScoreBeanSqlUtil.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.GameRememberBean;
import com.syvolin.primary.Bean.Sql.ScoreBean;
import com.syvolin.primary.Bean.Sql.ScoreBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, but only the start button is registered with it, so
 * onClick needs no view check.
 */
public class RememberActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 标题栏
     */
    TitleBarView mIdTitleBar;
    /**
     * 说明
     */
    TextView mIdNotice;
    /**
     * 关卡
     */
    TextView mIdNum;
    /**
     * 数字宫格
     */
    GridView mIdGridview;
    /**
     * 开始
     */
    TextView mIdStart;

    /**
     * 所有数字
     */
    private List<GameRememberBean> rememberBeanList;
    /**
     * 显示集合
     */
    private List<GameRememberBean> viewList;

    /**
     * 备用集合，存储尚未显示的数字
     */
    private List<Integer> numberList;

    /**
     * 当前需要点击的数字
     */
    private int Num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        // Must run before the title bar listener below, because it assigns mIdTitleBar and the
        // other views that the rest of onCreate and Reset use.
        initView();
        //隐藏底部虚拟按键
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Combining IMMERSIVE with HIDE_NAVIGATION keeps the navigation bar hidden while the user
        // touches the grid, instead of bringing it back on the first touch.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // The refresh menu asks for confirmation, then calls Reset, which discards all
                // progress and returns to the start screen with a newly drawn first number.
                YYSDK.getInstance().showSure(RememberActivity.this, "是否刷新题目？", "",
                        "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Reset();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // Reset runs last, after the views exist, so the activity opens on the notice and start
        // button with one number already drawn but the grid hidden.
        Reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create; when no record exists under this key, the
        // title keeps its layout text.
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("过目不忘");
        if (scoreBean != null)
            mIdTitleBar.setTitle("最高记录：第" + scoreBean.scorelevel + "关");
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdNotice = findViewById(R.id.id_notice);
        mIdNum = findViewById(R.id.id_Num);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdStart = findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reveals the grid. Right after Reset, viewList holds one number, so the label reads level
        // 1.
        mIdNum.setVisibility(View.VISIBLE);
        mIdNotice.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        mIdNum.setText("第" + viewList.size() + "关");

    }

    /**
     * 重置
     */
    private void Reset() {

        // The grid starts hidden, so the first number cannot be seen until the start button is
        // pressed.
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);

        // Cells are rebuilt in order, so grid position p always shows number p + 1; only viewList
        // decides which cells show their text.
        rememberBeanList = new ArrayList<>();
        //添加 1~36

        rememberBeanList.add(new GameRememberBean("1"));
        rememberBeanList.add(new GameRememberBean("2"));
        rememberBeanList.add(new GameRememberBean("3"));
        rememberBeanList.add(new GameRememberBean("4"));
        rememberBeanList.add(new GameRememberBean("5"));
        rememberBeanList.add(new GameRememberBean("6"));
        rememberBeanList.add(new GameRememberBean("7"));
        rememberBeanList.add(new GameRememberBean("8"));
        rememberBeanList.add(new GameRememberBean("9"));
        rememberBeanList.add(new GameRememberBean("10"));
        rememberBeanList.add(new GameRememberBean("11"));
        rememberBeanList.add(new GameRememberBean("12"));
        rememberBeanList.add(new GameRememberBean("13"));
        rememberBeanList.add(new GameRememberBean("14"));
        rememberBeanList.add(new GameRememberBean("15"));
        rememberBeanList.add(new GameRememberBean("16"));
        rememberBeanList.add(new GameRememberBean("17"));
        rememberBeanList.add(new GameRememberBean("18"));
        rememberBeanList.add(new GameRememberBean("19"));
        rememberBeanList.add(new GameRememberBean("20"));
        rememberBeanList.add(new GameRememberBean("21"));
        rememberBeanList.add(new GameRememberBean("22"));
        rememberBeanList.add(new GameRememberBean("23"));
        rememberBeanList.add(new GameRememberBean("24"));
        rememberBeanList.add(new GameRememberBean("25"));
        rememberBeanList.add(new GameRememberBean("26"));
        rememberBeanList.add(new GameRememberBean("27"));
        rememberBeanList.add(new GameRememberBean("28"));
        rememberBeanList.add(new GameRememberBean("29"));
        rememberBeanList.add(new GameRememberBean("30"));
        rememberBeanList.add(new GameRememberBean("31"));
        rememberBeanList.add(new GameRememberBean("32"));
        rememberBeanList.add(new GameRememberBean("33"));
        rememberBeanList.add(new GameRememberBean("34"));
        rememberBeanList.add(new GameRememberBean("35"));
        rememberBeanList.add(new GameRememberBean("36"));

        MyAdapter adapter = new MyAdapter(rememberBeanList);
        mIdGridview.setAdapter(adapter);


        // 初始化存储集合
        int size = rememberBeanList.size();
        // numberList holds the values 1 to size that have not been drawn yet; with 36 cells it
        // starts with 36 entries.
        numberList = new ArrayList<>(size);
        for (int i = 1; i <= size; i++) {
            numberList.add(i);
        }

        //随机取出一个数字
        int i = (int) (Math.random() * numberList.size());
        // Math.random() * 36 lies in [0, 36), so the cast gives an index from 0 to 35; for
        // example, 0.5 gives index 18, which picks the value 19.
        Num = numberList.get(i);

        //初始化显示集合
        viewList = new ArrayList<>();
        viewList.add(new GameRememberBean(Num + ""));
        // remove(int) removes by index, not by value, so it drops exactly the entry just drawn and
        // numberList never yields a duplicate.
        numberList.remove(i);


    }

    /**
     * 更新列表
     */
    private void ShowList() {
        // numberList must not be empty here; the only caller checks its size first. Each call
        // moves one value from numberList to viewList and makes it the new Num.
        int i = (int) (Math.random() * numberList.size());
        Num = numberList.get(i);
        viewList.add(new GameRememberBean(Num + ""));
        numberList.remove(i);

        //重新填充
        rememberBeanList = new ArrayList<>();
        // The cells and the adapter are rebuilt so the GridView redraws every cell and getView
        // picks up the number just added to viewList.
        rememberBeanList.add(new GameRememberBean("1"));
        rememberBeanList.add(new GameRememberBean("2"));
        rememberBeanList.add(new GameRememberBean("3"));
        rememberBeanList.add(new GameRememberBean("4"));
        rememberBeanList.add(new GameRememberBean("5"));
        rememberBeanList.add(new GameRememberBean("6"));
        rememberBeanList.add(new GameRememberBean("7"));
        rememberBeanList.add(new GameRememberBean("8"));
        rememberBeanList.add(new GameRememberBean("9"));
        rememberBeanList.add(new GameRememberBean("10"));
        rememberBeanList.add(new GameRememberBean("11"));
        rememberBeanList.add(new GameRememberBean("12"));
        rememberBeanList.add(new GameRememberBean("13"));
        rememberBeanList.add(new GameRememberBean("14"));
        rememberBeanList.add(new GameRememberBean("15"));
        rememberBeanList.add(new GameRememberBean("16"));
        rememberBeanList.add(new GameRememberBean("17"));
        rememberBeanList.add(new GameRememberBean("18"));
        rememberBeanList.add(new GameRememberBean("19"));
        rememberBeanList.add(new GameRememberBean("20"));
        rememberBeanList.add(new GameRememberBean("21"));
        rememberBeanList.add(new GameRememberBean("22"));
        rememberBeanList.add(new GameRememberBean("23"));
        rememberBeanList.add(new GameRememberBean("24"));
        rememberBeanList.add(new GameRememberBean("25"));
        rememberBeanList.add(new GameRememberBean("26"));
        rememberBeanList.add(new GameRememberBean("27"));
        rememberBeanList.add(new GameRememberBean("28"));
        rememberBeanList.add(new GameRememberBean("29"));
        rememberBeanList.add(new GameRememberBean("30"));
        rememberBeanList.add(new GameRememberBean("31"));
        rememberBeanList.add(new GameRememberBean("32"));
        rememberBeanList.add(new GameRememberBean("33"));
        rememberBeanList.add(new GameRememberBean("34"));
        rememberBeanList.add(new GameRememberBean("35"));
        rememberBeanList.add(new GameRememberBean("36"));


        MyAdapter adapter = new MyAdapter(rememberBeanList);
        mIdGridview.setAdapter(adapter);


    }

    /**
     * Builds each grid cell from its list of cell numbers, but takes the highlight state and the
     * expected answer from the activity's viewList and Num at the moment each view is made or
     * tapped.
     */
    private class MyAdapter extends BaseAdapter {
        List<GameRememberBean> rememberBeanList;

        public MyAdapter(List<GameRememberBean> rememberBeanList) {
            this.rememberBeanList = rememberBeanList;
        }

        @Override
        public int getCount() {
            return rememberBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; getView reads the list directly, so
            // neither is used for display.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored, so a recycled cell
            // can never keep an old highlight or click listener.
            View view = View.inflate(RememberActivity.this, R.layout.item_remember, null);
            GameRememberBean rememberBean = rememberBeanList.get(position);
            TextView idNum = view.findViewById(R.id.id_num);
            final String Number = rememberBean.getNum();

            //判断是否存在于显示集合中
            for (GameRememberBean viewBean : viewList) {
                // The scan over viewList costs one comparison per revealed number; a cell that
                // matches shows its number on blue, and any other cell stays blank.
                if (viewBean.getNum().equals(Number)) {
                    idNum.setText(Number);
                    idNum.setBackgroundResource(R.drawable.bg_blue);
                }
            }

            // Number is final, so each listener keeps the value of its own cell, while Num is read
            // only when the tap happens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the newest number counts as correct; tapping an earlier revealed number
                    // takes the wrong-answer branch.
                    if (Number.equals(Num + "")) {
                        //回答正确
                        mIdNum.setText("第" + (viewList.size() + 1) + "关");
                        // When all 36 numbers have been drawn, no new number is added and Num
                        // stays the same, so tapping it again shows the same toast.
                        if (numberList.size() == 0) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "太棒了！恭喜通过！");
                        } else {
                            // The grid is hidden and ShowList runs at once, so the new layout is
                            // already in place when the timer callback shows the grid again.
                            mIdGridview.setVisibility(View.GONE);
                            HandlerUtil.start(500, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean finish) {
                                    mIdGridview.setVisibility(View.VISIBLE);
                                }
                            });
                            ShowList();
                        }

                    } else {
                        // Confirm is the revive button and cancel is the end button, so ending the
                        // game goes through onCancel.
                        YYSDK.getInstance().showSure(RememberActivity.this, "回答错误，是否复活？", "",
                                "结束", "复活", false, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // When ADSDK.mIsGDT is set, the answer is shown at once;
                                        // otherwise a notice appears, then an ad after the timer,
                                        // and the answer after the ad callback.
                                        if (ADSDK.mIsGDT) {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "正确答案为：" + Num);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.warn, "广告后即可获得复活的机会！");
                                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                                @Override
                                                public void result(boolean finish) {
                                                    ADSDK.getInstance().showAD(RememberActivity.this, false, new ADSDK.OnADFinishListener() {
                                                        @Override
                                                        public void result(boolean isSuccess) {
                                                            // The answer is shown whatever isSuccess is. Revive
                                                            // changes no state, so the round goes on and the
                                                            // player can tap the named number.
                                                            YYSDK.toast(YYSDK.YToastEnum.err, "正确答案为：" + Num);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // The saved level is the level being played: failing while
                                        // the label shows level 3 means viewList holds 3 numbers,
                                        // so 3 is saved.
                                        ScoreBean oldScoreBean = ScoreBeanSqlUtil.getInstance().searchOne("过目不忘");
                                        int level = viewList.size();
                                        if (oldScoreBean != null) {
                                            // The stored level is a string and is parsed before
                                            // comparing; only a strictly higher level replaces it,
                                            // so an equal level keeps the old record and leaves at
                                            // once.
                                            if (level > Integer.parseInt(oldScoreBean.scorelevel)) {
                                                // The new bean reuses the old record's id, with a
                                                // new value from TimeUtils.createID and the new
                                                // level as a string.
                                                ScoreBean scoreBean = new ScoreBean(oldScoreBean.getId(), TimeUtils.createID(), "过目不忘", null, null, level + "");
                                                ScoreBeanSqlUtil.getInstance().add(scoreBean);
                                                // The game is left once the record is seen.
                                                YYSDK.getInstance().showSure(RememberActivity.this, "太棒了！刷新记录！", "",
                                                        "取消", "确定", false, true, new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                finish();

                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                                finish();
                                                            }
                                                        });
                                                // Returning here stops the finish below from closing
                                                // the activity while the record dialog is still
                                                // showing.
                                                return;
                                            }
                                        } else {
                                            // When no record exists yet, any level is saved as the
                                            // first record with a null id and no dialog, and the
                                            // activity then closes.
                                            ScoreBean scoreBean = new ScoreBean(null, TimeUtils.createID(), "过目不忘", null, null, level + "");
                                            ScoreBeanSqlUtil.getInstance().add(scoreBean);
                                        }
                                        // Leaves the game; after a new record, the record dialog leaves it.
                                        finish();
                                    }
                                });
                    }
                }
            });
            return view;
        }
    }
}
