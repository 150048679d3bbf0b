/*
 * Draws a square ring progress indicator with a play or pause icon at its center. Colors, alphas
 * and stroke widths come from XML attributes at construction. onMeasure squares the view,
 * onSizeChanged derives the drawing rectangle, icon geometry and icon shader, and onDraw paints
 * from those values. setMax, setProgress and setPlaying all go through the overridden invalidate.
 */
package com.taltelor.donow.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.taltelor.donow.app.R;

public class CircularProgress extends LinearLayout {

    /**
     * These fractions are applied in onSizeChanged. The play ratio sets mControlR from the drawing
     * width, the width ratio sets each pause bar's width, and the Y ratio sets mControlSpacing,
     * the icon's vertical inset, from the drawing height.
     */
    private static final float CONTROL_PLAY_X_SPACING_RATIO = 0.15f;
    private static final float CONTROL_WIDTH_RATIO = 0.15f;
    private static final float CONTROL_X_SPACING_RATIO = 0.12f;
    private static final float CONTROL_Y_SPACING_RATIO = 0.2f;
    private Paint mArcPaintBackground, mArcPaintPrimary;
    private int mBackgroundColor;
    private float mBackgroundWidth;
    private Context mContext;
    private RectF mDrawingRect;
    int mControlAlpha;
    int mControlColor;
    private Paint mControlPaint;
    private float mControlR;
    private int mControlShadowAlpha;
    private int mControlShadowColor;
    private float mControlShadowOffset;
    private float mControlShadowWidth;
    private float mControlSpacing;
    private float mControlWidth;
    private float mControlWidthR;
    private int mMax;
    private int mPrimaryColor;
    private float mPrimaryWidth;
    private int mProgress;
    private LinearGradient mShadowShader;
    /**
     * This starts true, so the pause bars are drawn until setPlaying(false) switches to the play
     * triangle.
     */
    private boolean mPlaying = true;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Provides a way of adding an alpha value to a HTML color code.
     *
     * @param htmlColorCode HTML color code.
     * @param alpha         Alpha value to set.
     * @return The new color as an integer
     */
    public static int addAlpha(String htmlColorCode, int alpha) {
        // Builds "#AARRGGBB" from a hex color string and a 0–255 alpha. A 7-character "#RRGGBB"
        // loses its '#', and an 8-character "AARRGGBB" loses its old alpha. For example,
        // "ff3366cc" with alpha 204 becomes "#cc3366cc". An alpha above 255 gives three hex
        // digits, and Color.parseColor then throws.
        String alphaString = Integer.toHexString(alpha);

        if (alphaString.length() == 1) {
            alphaString = "0" + alphaString;
        }

        if (htmlColorCode.length() == 7) {
            htmlColorCode = htmlColorCode.substring(1);
        } else if (htmlColorCode.length() == 8) {
            htmlColorCode = htmlColorCode.substring(2);
        }

        return Color.parseColor("#" + alphaString + htmlColorCode);
    }

    private float getProgressAngle() {
        // For example, progress 25 of 100 gives 90 degrees, which onDraw sweeps negatively from
        // 270, so the arc runs counterclockwise from twelve to nine o'clock. mMax stays 0 until
        // setMax gets a positive value, and 0 / 0f is NaN.
        return mProgress / (float) mMax * 360;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircularProgress,
                defStyleAttr, 0);

        initByAttributes(a);

        a.recycle();

        mArcPaintBackground = new ProgressStrokePaint(this);
        mArcPaintBackground.setColor(mBackgroundColor);
        mArcPaintBackground.setStrokeWidth(mBackgroundWidth);

        mArcPaintPrimary = new ProgressOutlinePaint(this);
        mArcPaintPrimary.setColor(mPrimaryColor);
        mArcPaintPrimary.setStrokeWidth(mPrimaryWidth);

        mControlPaint = new ControlFillPaint(this);

        mProgress = 0;
    }

    private void initByAttributes(TypedArray attributes) {

        Resources resources = mContext.getResources();

        // Dimension defaults are dp truncated to whole pixels. At density 2.625, 8dp becomes 21 px
        // and 3dp becomes (int) 7.875 = 7 px.
        float density = resources.getDisplayMetrics().density;

        mBackgroundColor = attributes.getColor(R.styleable.CircularProgress_backgroundColor, resources.getColor(R.color.progress_background));

        mPrimaryColor = attributes.getColor(R.styleable.CircularProgress_primaryColor, resources.getColor(R.color.progress_outline));

        mControlColor = attributes.getColor(R.styleable.CircularProgress_controlColor, mPrimaryColor);

        mControlShadowColor = attributes.getColor(R.styleable.CircularProgress_shadowColor, mBackgroundColor);

        // Alpha attributes are plain 0–255 integers passed to addAlpha, and the defaults 204 and
        // 50 become hex cc and 32.
        mControlAlpha = attributes.getInteger(R.styleable.CircularProgress_controlAlphaHex, 204);

        mControlShadowAlpha = attributes.getInteger(R.styleable.CircularProgress_shadowAlphaHex, 50);

        // Track and progress arcs share the same stroke width
        mPrimaryWidth = mBackgroundWidth = attributes.getDimension(R.styleable.CircularProgress_backgroundWidth, (int) (8 * density));

        mControlWidth = attributes.getDimension(R.styleable.CircularProgress_controlWidth, (int) (3 * density));

        mControlShadowWidth = mControlWidth * 5;

        mControlShadowOffset = mControlShadowWidth / 2;
    }

    public int getMax() {
        return mMax;
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    public void invalidate() {
        // Every redraw request also requests layout, so progress updates re-run onMeasure.
        super.invalidate();

        requestLayout();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inner circle - draws the track
        canvas.drawArc(mDrawingRect, 270, 360, false, mArcPaintBackground);

        // Outer edge - draws the progress
        canvas.drawArc(mDrawingRect, 270, -getProgressAngle(), false, mArcPaintPrimary);

        // Paused shows the play triangle and playing shows the pause bars, and both are filled
        // through mControlPaint's radial shader.
        if (!mPlaying) {
            // Play icon: a triangle pointing right
            Path drawPath = new Path();
            // For example, with no padding, a 216 px view and a 16 px stroke give a rect from 8 to
            // 208, centerX 108, spacing 40 and mControlR 30. The triangle then runs from (78, 40)
            // to (78, 168) with its point at (168, 108).
            PointF topLeft = new PointF(mDrawingRect.centerX() - mControlR, mControlSpacing);
            PointF bottomLeft = new PointF(mDrawingRect.centerX() - mControlR, mDrawingRect.bottom - mControlSpacing);
            PointF right = new PointF(mDrawingRect.centerX() + 2 * mControlR, mDrawingRect.centerY());

            drawPath.moveTo(topLeft.x, topLeft.y);
            drawPath.lineTo(bottomLeft.x, bottomLeft.y);
            drawPath.lineTo(right.x, right.y);
            drawPath.lineTo(topLeft.x, topLeft.y);
            drawPath.lineTo(bottomLeft.x, bottomLeft.y);

            canvas.drawPath(drawPath, mControlPaint);
        } else {
            // Pause icon: two vertical bars
            // Set the x coords
            float topLeft = mDrawingRect.centerX() - mControlR;
            float left = topLeft - mControlWidthR;
            float right = topLeft + mControlWidthR;

            // Set the y coords
            float topLeft_ = mControlSpacing;
            // Bars run from mControlSpacing down to the rect height minus that spacing, which is
            // 40 to 160 in the example, and the first bar spans x 63 to 93.
            float bottomLeft = mDrawingRect.height() - mControlSpacing;

            // Draw the rectangle
            canvas.drawRect(
                    left,
                    topLeft_,
                    right,
                    bottomLeft,
                    mControlPaint);

            // Second bar, mirrored to the right of the center
            float center = mDrawingRect.centerX() + mControlR;
            // The second bar is centered at centerX + mControlR, which is 138 in the example, and
            // spans x 123 to 153.
            topLeft = center - mControlWidthR;
            right = center + mControlWidthR;

            // Draw the rectangle
            canvas.drawRect(
                    topLeft,
                    topLeft_,
                    right,
                    bottomLeft,
                    mControlPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A zero measured side takes the other side's size unless that other side's mode is
        // UNSPECIFIED. Padding is then removed and the smaller content side is used. For example,
        // 300x200 with 10 px padding on each side gives 280x180 of content, so the view becomes
        // 200x200.
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int dimenW = getMeasuredWidth();
        int dimenH = getMeasuredHeight();

        if (dimenH == 0 && modeW != MeasureSpec.UNSPECIFIED)
            dimenH = dimenW;
        if (dimenW == 0 && modeH != MeasureSpec.UNSPECIFIED)
            dimenW = dimenH;

        dimenW = dimenW - getPaddingLeft() - getPaddingRight();
        dimenH = dimenH - getPaddingTop() -
                getPaddingBottom();

        int dim = Math.min(dimenW, dimenH);

        setMeasuredDimension(dim + getPaddingLeft() + getPaddingRight(), dim +
                getPaddingTop() + getPaddingBottom());

    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // The rectangle is inset by half the stroke width inside the padding, because a stroke is
        // centered on its arc, so the whole ring stays inside the padded area.
        mDrawingRect = new RectF(mBackgroundWidth / 2 + getPaddingLeft(),
                mBackgroundWidth / 2 + getPaddingTop(),
                width - getPaddingRight() - mBackgroundWidth / 2,
                height - getPaddingBottom() - mBackgroundWidth / 2);

        mControlSpacing = mDrawingRect.height() * CONTROL_Y_SPACING_RATIO;

        mControlR = mDrawingRect.width() * CONTROL_PLAY_X_SPACING_RATIO;

        mControlWidthR = mDrawingRect.width() * CONTROL_WIDTH_RATIO / 2;

        // The gradient is centered on the ring and goes from the control color at mControlAlpha to
        // the shadow color at mControlShadowAlpha at radius 2 * mControlR, which is 60 px in the
        // example. CLAMP holds the shadow color beyond that radius.
        mControlPaint.setShader(
                new RadialGradient(
                        mDrawingRect.centerX(),
                        mDrawingRect.centerY(),
                        mControlR * 2,
                        addAlpha(Integer.toHexString(mControlColor), mControlAlpha),
                        addAlpha(Integer.toHexString(mControlShadowColor), mControlShadowAlpha),
                        Shader.TileMode.CLAMP));
    }

    public void setMax(int max) {
        // Non-positive values are ignored and the old maximum is kept, and a current progress
        // above the new maximum is not re-clamped.
        if (max > 0) {
            this.mMax = max;

            invalidate();
        }
    }

    public void setPlaying(boolean playing) {
        this.mPlaying = playing;

        invalidate();
    }

    public void setProgress(int progress) {
        // Values at or above mMax are clamped to it, so with max 100 a progress of 150 draws a
        // full ring.
        if (progress < mMax) {
            this.mProgress = progress;
        } else {
            this.mProgress = mMax;
        }

        invalidate();
    }
}
