/*
 * Implements the memory card game on StepGameActivity: Deal puts each of the eight pictures into
 * cardList twice and shuffles them, and first, second and openList decide which cells show their
 * picture. The cell listener fills first, then second, and counts one step per pair. A match goes
 * into openList, and Finish ends the game when all 16 are open. A mismatch stays visible until a
 * delayed callback clears both.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 两两配对: 16 face-down cards, each picture twice. Two cards are turned at a time: a matching pair
 * stays open, two different ones turn back after 500 ms. The fewest steps is the record.
 */
public class SameActivity extends StepGameActivity {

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
    /**
     * second is set only while a pair is on show, and that is what blocks further taps.
     */
    private int second;

    public SameActivity() {
        super("两两配对", R.layout.activity_same);
    }

    /**
     * 洗牌，全部盖上
     */
    @Override
    protected BaseAdapter Deal() {
        cardList = new ArrayList<>();
        // Adding each picture twice gives 16 cards in 8 pairs.
        for (int img : imgs) {
            cardList.add(img);
            cardList.add(img);
        }
        Collections.shuffle(cardList);
        openList = new ArrayList<>();
        first = -1;
        second = -1;
        return new MyAdapter();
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
            ImageView idImg = view.findViewById(R.id.id_img);
            //翻开的显示图案，盖着的显示背面
            if (openList.contains(position) || position == first || position == second) {
                // A shown card uses the picture as its image, while a hidden one gets only a blue
                // background, so it gives no clue to its picture.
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
                        // One step is counted per pair turned, matched or not, so a perfect game
                        // takes 8 steps.
                        Step();
                        // equals compares the picture values held in the Integer list, not the
                        // boxed objects.
                        if (cardList.get(first).equals(cardList.get(second))) {
                            //配对成功，保持翻开
                            openList.add(first);
                            openList.add(second);
                            first = -1;
                            second = -1;
                            // openList gains two positions per match, so reaching the card count
                            // means all 8 pairs are found.
                            if (openList.size() == cardList.size())
                                Finish("太棒了！全部配对成功！", "再来一局");
                        } else {
                            //不同，稍后盖上
                            HandlerUtil.start(500, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean finish) {
                                    // Until this runs, second stays set and the guard above
                                    // ignores taps, so no third card can be turned during the 500
                                    // ms.
                                    first = -1;
                                    second = -1;
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    // Redraws at once so the card just tapped, or the matched pair, is shown.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
