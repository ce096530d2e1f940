package com.syvolin.primary.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快乐拼图: a picture cut into 3x3 tiles in random order. Tapping two tiles swaps them, until the
 * picture is back in order. The fewest steps is the record.
 */
public class PinTuActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    TextView mIdNum;
    GridView mIdGridview;
    TextView mIdStart;

    /**
     * 拼图图片，每局换一张
     */
    private int[] imgs = {R.drawable.daxiang, R.drawable.rainbow, R.drawable.watermelon};
    private int imgIndex = -1;
    /**
     * 按正确顺序切好的图块
     */
    private Bitmap[] pieces;
    /**
     * 每一格当前放的图块
     */
    private List<Integer> order;
    /**
     * 选中的格，-1为未选中
     */
    private int select;
    private int step;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintu);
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
                YYSDK.getInstance().showSure(PinTuActivity.this, "是否刷新题目？", "",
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
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("快乐拼图");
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
     * 重置：下一张图片，切块并打乱
     */
    private void Reset() {
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);

        imgIndex = (imgIndex + 1) % imgs.length;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs[imgIndex]);
        int w = bitmap.getWidth() / 3;
        int h = bitmap.getHeight() / 3;
        pieces = new Bitmap[9];
        order = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            pieces[i] = Bitmap.createBitmap(bitmap, i % 3 * w, i / 3 * h, w, h);
            order.add(i);
        }
        //打乱，不能正好是原图
        while (isDone()) {
            Collections.shuffle(order);
        }
        select = -1;
        step = 0;
        adapter = new MyAdapter();
        mIdGridview.setAdapter(adapter);
    }

    private boolean isDone() {
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) != i)
                return false;
        }
        return true;
    }

    /**
     * 拼好了：步数少于记录就保存，再问是否换下一张
     */
    private void Finish() {
        String msg = "共用了" + step + "步";
        ScoreBean oldScoreBean = ScoreBeanSqlUtil.getInstance().searchOne("快乐拼图");
        if (oldScoreBean == null || step < Integer.parseInt(oldScoreBean.score)) {
            ScoreBean scoreBean = new ScoreBean(oldScoreBean == null ? null : oldScoreBean.getId(), TimeUtils.createID(), "快乐拼图", null, step + "", null);
            ScoreBeanSqlUtil.getInstance().add(scoreBean);
            mIdTitleBar.setTitle("最高记录：" + step + "步");
            msg += "，刷新记录！";
        }
        YYSDK.getInstance().showSure(PinTuActivity.this, "太棒了！拼图完成！", msg,
                "返回", "下一张", false, true, new OnConfirmListener() {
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
            return order.size();
        }

        /**
         * 该格当前的图块
         */
        @Override
        public Object getItem(int position) {
            return order.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(PinTuActivity.this, R.layout.item_card, null);
            ImageView idImg = (ImageView) view.findViewById(R.id.id_img);
            idImg.setImageBitmap(pieces[order.get(position)]);
            if (position == select)
                idImg.setBackgroundResource(R.drawable.broke_red);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select == -1) {
                        select = position;
                    } else if (select == position) {
                        select = -1;
                    } else {
                        //交换两块
                        Collections.swap(order, select, position);
                        select = -1;
                        step++;
                        mIdNum.setText("步数：" + step);
                        if (isDone())
                            Finish();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
