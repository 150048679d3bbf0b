/*
 * Stand-in for the TimelyView digit view (not served by a registry): draws one digit in its text
 * colour and, through a(from, to), returns a NineOldAndroids animator that turns the shown digit
 * from one value into the other. a() reads the text colour back.
 */
package com.github.adnansm.timelytextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class TimelyView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFrom = -1;
    private int mTo = -1;
    private float mProgress = 1f;

    public TimelyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Returns an animator from digit {@code from} (-1: none) to digit {@code to}; not started. */
    public ObjectAnimator a(int from, int to) {
        mFrom = from;
        mTo = to;
        return ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
    }

    /** The text colour. */
    public int a() {
        return mPaint.getColor();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    /** The digit shown now: the old one until the animation is half way, then the new one. */
    public int getDigit() {
        return mProgress < 0.5f ? mFrom : mTo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int digit = getDigit();
        if (digit < 0) {
            return;
        }
        mPaint.setTextSize(getHeight() * 0.8f);
        canvas.drawText(Integer.toString(digit), getWidth() / 2f,
                getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
    }
}
