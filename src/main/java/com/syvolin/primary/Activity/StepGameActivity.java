/*
 * Provides the frame for grid games scored in steps: a subclass passes a record name and a layout
 * to the constructor and supplies Deal, which builds a new round and returns the grid's adapter.
 * Reset hides the grid behind the notice and start button and deals; the start button reveals the
 * grid. Subclasses call Step for each move and Finish on a win. The record for the name is read
 * from ScoreBeanSqlUtil on resume and replaced in Finish when fewer steps were used.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.primary.Bean.Sql.ScoreBean;
import com.syvolin.primary.Bean.Sql.ScoreBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * The screen that 快乐拼图 and 两两配对 share, in RememberActivity's pattern: the notice and the start
 * button over a grid, the menu that deals again, and the fewest steps kept as the game's record.
 */
public abstract class StepGameActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    TextView mIdNum;
    GridView mIdGridview;
    TextView mIdStart;

    /**
     * 记录的名称
     */
    private final String name;
    /**
     * Layout set in onCreate; it has to contain every view id read in initView.
     */
    private final int layout;
    protected int step;
    /**
     * Set by Reset from Deal, so subclasses can refresh the grid through it after a move.
     */
    protected BaseAdapter adapter;

    StepGameActivity(String name, int layout) {
        this.name = name;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        initView();
        //隐藏底部虚拟按键
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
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
                YYSDK.getInstance().showSure(StepGameActivity.this, "是否刷新题目？", "",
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

        // The first round is dealt here, after construction, so subclass fields such as the
        // picture arrays are already set when Deal runs.
        Reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume keeps the title current; with no stored record the title is left
        // unchanged.
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne(name);
        if (scoreBean != null)
            mIdTitleBar.setTitle("最高记录：" + scoreBean.score + "步");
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
        // Starting only reveals the grid that Reset already dealt, with step still 0.
        mIdNum.setVisibility(View.VISIBLE);
        mIdNotice.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        mIdNum.setText("步数：" + step);
    }

    /**
     * 重置：网格藏到开始之前，新的一局
     */
    private void Reset() {
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);

        // step is cleared before Deal, so a new round from the menu or the end dialog counts from
        // zero.
        step = 0;
        adapter = Deal();
        mIdGridview.setAdapter(adapter);
    }

    /**
     * 新的一局：摆好网格，返回它的适配器
     */
    protected abstract BaseAdapter Deal();

    /**
     * 走了一步
     */
    protected void Step() {
        step++;
        mIdNum.setText("步数：" + step);
    }

    /**
     * 完成：步数少于记录就保存，再问是否再来一局
     */
    protected void Finish(String title, String again) {
        String msg = "共用了" + step + "步";
        ScoreBean oldScoreBean = ScoreBeanSqlUtil.getInstance().searchOne(name);
        // A record is written only when none exists or this round used strictly fewer steps:
        // against a record of 12, 9 steps are saved but 12 are not. The stored score is text, so
        // it is parsed before comparing.
        if (oldScoreBean == null || step < Integer.parseInt(oldScoreBean.score)) {
            // The new bean carries the old record's id, or null when there was none, and the step
            // count as a string.
            ScoreBean scoreBean = new ScoreBean(oldScoreBean == null ? null : oldScoreBean.getId(), TimeUtils.createID(), name, null, step + "", null);
            ScoreBeanSqlUtil.getInstance().add(scoreBean);
            mIdTitleBar.setTitle("最高记录：" + step + "步");
            msg += "，刷新记录！";
        }
        YYSDK.getInstance().showSure(StepGameActivity.this, title, msg,
                "返回", again, false, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Playing again deals a fresh round through Reset; the other button closes
                        // the screen.
                        Reset();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
