/*
 * Runs an endless firework animation. Each onDraw may start a new burst, then draws every live
 * burst as a ring of sparks that widens, sinks and fades, then asks for the next frame 30 ms
 * later. The list of bursts is the only state kept between frames. Each burst gains one age step
 * per frame and is dropped after LIFE frames.
 */
package com.syvolin.primary.FireFlower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * desc:烟花：显示时不停地在随机位置放出彩色的烟花，隐藏后停下
 */
public class ColorfullView1 extends View {

    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.MAGENTA, 0xffff9800, Color.WHITE};
    private static final int PARTS = 36;
    private static final int LIFE = 40;

    private List<Flower> mFlowers = new ArrayList<>();
    private Random mRandom = new Random();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorfullView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One burst: sparks fly out from its centre and fade.
     */
    private static class Flower {
        float x, y, speed;
        int color, age;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No more than five bursts are live at once, and a new one starts on roughly one frame in
        // eight, when nextInt(8) returns 0.
        if (mFlowers.size() < 5 && mRandom.nextInt(8) == 0) {
            Flower flower = new Flower();
            // The centre falls within the middle 80% of the width and between 10% and 60% of the
            // height, so a ring starts well inside the view.
            flower.x = getWidth() * (0.1f + 0.8f * mRandom.nextFloat());
            flower.y = getHeight() * (0.1f + 0.5f * mRandom.nextFloat());
            // The radius grows by speed pixels per frame. For example, on a view whose shorter
            // side is 600 pixels, speed is 4 plus a random 0 to 3.
            flower.speed = Math.min(getWidth(), getHeight()) / 150f + mRandom.nextFloat() * 3;
            flower.color = COLORS[mRandom.nextInt(COLORS.length)];
            mFlowers.add(flower);
        }
        Iterator<Flower> iterator = mFlowers.iterator();
        while (iterator.hasNext()) {
            Flower flower = iterator.next();
            mPaint.setColor(flower.color);
            // Alpha falls linearly with integer division: at age 0 it is 255, and at age 20 of 40
            // it is 127.
            mPaint.setAlpha(255 * (LIFE - flower.age) / LIFE);
            float r = flower.speed * flower.age;
            for (int i = 0; i < PARTS; i++) {
                // The 36 sparks are evenly spaced, 10 degrees apart.
                double angle = 2 * Math.PI * i / PARTS;
                // The sparks fall a little as they fade.
                canvas.drawCircle(flower.x + (float) Math.cos(angle) * r,
                        flower.y + (float) Math.sin(angle) * r + flower.age * flower.age / 20f, 5, mPaint);
            }
            // The age is raised after drawing, so a burst is drawn for ages 0 to 39. Removing it
            // through the iterator avoids a ConcurrentModificationException.
            if (++flower.age >= LIFE) {
                iterator.remove();
            }
        }
        // Re-posting from inside onDraw is what keeps the loop going frame after frame.
        postInvalidateDelayed(30);
    }
}
