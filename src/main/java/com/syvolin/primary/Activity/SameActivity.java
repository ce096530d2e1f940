package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.List;

/**
 * 两两配对: 16 face-down cards, each picture twice. Two cards are turned at a time: a matching pair
 * stays open, two different ones turn back after 500 ms. The fewest steps is the record.
 */
public class SameActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    TextView mIdNum;
    GridView mIdGridview;
    TextView mIdStart;

    private int[] imgs = {R.drawable.daxiang, R.drawable.pangxie, R.drawable.mao, R.drawable.frog,
            R.drawable.snail, R.drawable.moon, R.drawable.rainbow, R.drawable.watermelon};
    /**
     * 每张牌的图案
     */
    private List<Integer> cardList;
    /**
     * 已配对的牌
     */
    private List<Integer> openList;
    /**
     * 翻开的两张，-1为没有
     */
    private int first;
    private int second;
    private int step;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same);
        initView();
        //隐藏底部虚拟按键
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = 2050;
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
                YYSDK.getInstance().showSure(SameActivity.this, "是否刷新题目？", "",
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

        Reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("两两配对");
        if (scoreBean != null)
            mIdTitleBar.setTitle("最高记录：" + scoreBean.score + "步");
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdNotice = (TextView) findViewById(R.id.id_notice);
        mIdNum = (TextView) findViewById(R.id.id_Num);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mIdNum.setVisibility(View.VISIBLE);
        mIdNotice.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        mIdNum.setText("步数：" + step);
    }

    /**
     * 重置：洗牌，全部盖上
     */
    private void Reset() {
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);

        cardList = new ArrayList<>();
        for (int img : imgs) {
            cardList.add(img);
            cardList.add(img);
        }
        Collections.shuffle(cardList);
        openList = new ArrayList<>();
        first = -1;
        second = -1;
        step = 0;
        adapter = new MyAdapter();
        mIdGridview.setAdapter(adapter);
    }

    /**
     * 全部配对：步数少于记录就保存，再问是否再来一局
     */
    private void Finish() {
        String msg = "共用了" + step + "步";
        ScoreBean oldScoreBean = ScoreBeanSqlUtil.getInstance().searchOne("两两配对");
        if (oldScoreBean == null || step < Integer.parseInt(oldScoreBean.score)) {
            ScoreBean scoreBean = new ScoreBean(oldScoreBean == null ? null : oldScoreBean.getId(), TimeUtils.createID(), "两两配对", null, step + "", null);
            ScoreBeanSqlUtil.getInstance().add(scoreBean);
            mIdTitleBar.setTitle("最高记录：" + step + "步");
            msg += "，刷新记录！";
        }
        YYSDK.getInstance().showSure(SameActivity.this, "太棒了！全部配对成功！", msg,
                "返回", "再来一局", false, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Reset();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cardList.size();
        }

        /**
         * 该牌的图案
         */
        @Override
        public Object getItem(int position) {
            return cardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(SameActivity.this, R.layout.item_card, null);
            ImageView idImg = (ImageView) view.findViewById(R.id.id_img);
            //翻开的显示图案，盖着的显示背面
            if (openList.contains(position) || position == first || position == second) {
                idImg.setImageResource(cardList.get(position));
            } else {
                idImg.setBackgroundResource(R.drawable.bg_blue);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An open card, or a third card while two are shown, does nothing.
                    if (openList.contains(position) || position == first || second != -1)
                        return;
                    if (first == -1) {
                        first = position;
                    } else {
                        second = position;
                        step++;
                        mIdNum.setText("步数：" + step);
                        if (cardList.get(first).equals(cardList.get(second))) {
                            //配对成功，保持翻开
                            openList.add(first);
                            openList.add(second);
                            first = -1;
                            second = -1;
                            if (openList.size() == cardList.size())
                                Finish();
                        } else {
                            //不同，稍后盖上
                            HandlerUtil.start(500, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean finish) {
                                    first = -1;
                                    second = -1;
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
