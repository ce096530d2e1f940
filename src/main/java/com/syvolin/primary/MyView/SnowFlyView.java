/*
 * Animates COUNT snowflakes stored in parallel arrays indexed by flake. startAnimation seeds every
 * flake and sets mRunning. While running, each onDraw draws each flake, moves it down by its speed
 * with a sideways jitter of up to one pixel, recycles any flake that has left the bottom, and
 * posts the next frame 30 ms later. Once mRunning is false, the next onDraw draws nothing and
 * posts no further frame.
 */
package com.syvolin.primary.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * desc:飘雪：startAnimation 后雪花从上往下飘，stopAnimationNow 立即停下并清空
 */
public class SnowFlyView extends View {

    private static final int COUNT = 40;

    private float[] mX = new float[COUNT];
    private float[] mY = new float[COUNT];
    private float[] mSpeed = new float[COUNT];
    private float[] mRadius = new float[COUNT];
    private boolean mRunning;
    private Random mRandom = new Random();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnowFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(200);
    }

    /**
     * This reads the view's width and height, so it should be called after layout; at size 0 every
     * flake would start at x 0.
     */
    public void startAnimation() {
        for (int i = 0; i < COUNT; i++) {
            newFlake(i);
            // Spread the first flakes over the whole height.
            mY[i] = mRandom.nextFloat() * getHeight();
        }
        mRunning = true;
        invalidate();
    }

    public void stopAnimationNow() {
        mRunning = false;
        invalidate();
    }

    private void newFlake(int i) {
        mX[i] = mRandom.nextFloat() * getWidth();
        // Starting at -10 places a new flake just above the top edge.
        mY[i] = -10;
        // Each flake falls 2 to 6 pixels per frame and has a radius of 3 to 8 pixels.
        mSpeed[i] = 2 + mRandom.nextFloat() * 4;
        mRadius[i] = 3 + mRandom.nextFloat() * 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRunning) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(mX[i], mY[i], mRadius[i], mPaint);
            mY[i] += mSpeed[i];
            mX[i] += mRandom.nextFloat() * 2 - 1;
            // A flake is recycled only once its whole circle is below the bottom edge.
            if (mY[i] > getHeight() + mRadius[i]) {
                newFlake(i);
            }
        }
        postInvalidateDelayed(30);
    }
}
