/*
 * Implements the tile puzzle on top of StepGameActivity: Deal cuts the next picture into nine
 * tiles and shuffles their positions in order, and each grid cell draws
 * pieces[order.get(position)]. Taps select, deselect or swap cells through the shared select
 * field. Each swap counts a step, until isDone sees the order back at 0..8 and calls Finish.
 */
package com.syvolin.primary.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvolin.primary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快乐拼图: a picture cut into 3x3 tiles in random order. Tapping two tiles swaps them, until the
 * picture is back in order. The fewest steps is the record.
 */
public class PinTuActivity extends StepGameActivity {

    /**
     * 拼图图片，每局换一张
     */
    private int[] imgs = {R.drawable.daxiang, R.drawable.rainbow, R.drawable.watermelon};
    /**
     * Starting at -1 makes the first Deal use picture 0; later deals go 1, 2, then back to 0.
     */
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

    public PinTuActivity() {
        super("快乐拼图", R.layout.activity_pintu);
    }

    /**
     * 下一张图片，切块并打乱
     */
    @Override
    protected BaseAdapter Deal() {
        imgIndex = (imgIndex + 1) % imgs.length;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs[imgIndex]);
        // Each tile is a third of the picture in each direction; integer division drops any
        // leftover right or bottom pixels.
        int w = bitmap.getWidth() / 3;
        int h = bitmap.getHeight() / 3;
        pieces = new Bitmap[9];
        order = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Tile i comes from column i % 3 and row i / 3, so tile 5 starts at (2w, h).
            pieces[i] = Bitmap.createBitmap(bitmap, i % 3 * w, i / 3 * h, w, h);
            order.add(i);
        }
        //打乱，不能正好是原图
        while (isDone()) {
            // order starts as 0..8, so this shuffles at least once and repeats only if a shuffle
            // lands on the solved order.
            Collections.shuffle(order);
        }
        select = -1;
        return new MyAdapter();
    }

    private boolean isDone() {
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) != i)
                return false;
        }
        return true;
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
            ImageView idImg = view.findViewById(R.id.id_img);
            idImg.setImageBitmap(pieces[order.get(position)]);
            if (position == select)
                idImg.setBackgroundResource(R.drawable.broke_red);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A first tap selects a cell, a tap on the same cell cancels, and a tap on
                    // another cell swaps the two; only the swap counts as a step.
                    if (select == -1) {
                        select = position;
                    } else if (select == position) {
                        select = -1;
                    } else {
                        //交换两块
                        Collections.swap(order, select, position);
                        select = -1;
                        Step();
                        if (isDone())
                            Finish("太棒了！拼图完成！", "下一张");
                    }
                    // Redrawing after every tap updates both the tile images and the red selection
                    // border.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
