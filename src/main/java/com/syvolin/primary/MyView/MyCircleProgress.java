/*
 * Draws a ring-shaped progress indicator: a light grey full circle, a blue arc for the percentage
 * starting at the top and running clockwise, and the number with a percent sign in the middle.
 * SetCurrent stores the value and asks for a redraw. onDraw recomputes all the geometry from the
 * current size on every frame.
 */
package com.syvolin.primary.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * desc:圆环进度：灰色底环上画出百分比的弧，中间写百分数
 */
public class MyCircleProgress extends View {

    private int mCurrent;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * percent: 0 to 100.
     */
    public void SetCurrent(int percent) {
        mCurrent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the shorter side, and the rectangle is inset by half the stroke
        // so the ring fits inside. For example, a 200×300 view gives size 200, stroke 20 and a
        // rectangle from 10 to 190, which is then moved down 50 to be centred.
        float stroke = size / 10;
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mRect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xff2196f3);
        // An angle of -90 is the top of the ring. A value of 25 sweeps 90 degrees. The value is
        // not clamped here.
        canvas.drawArc(mRect, -90, 360 * mCurrent / 100f, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(size / 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text is vertically centred.
        canvas.drawText(mCurrent + "%", getWidth() / 2f, getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
