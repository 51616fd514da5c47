/*
 * Draws a round button that pulses: a gradient halo behind a solid disc, with a chevron stroke on
 * top. init reads the colors and stroke width from attributes. onMeasure sizes the view and builds
 * the chevron path and halo gradient from the measured width. On the first measure only, it also
 * creates and starts a looping animation that sweeps scale up and back down. Each frame stores
 * scale and invalidates, and onDraw then paints halo, disc and chevron in that order. Attaching
 * and detaching toggle mPulseCancelled so the loop stops and resumes with the view.
 */
package com.weldato.xgassistant.ui.breath;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.weldato.xgassistant.R;

public class BreathButton extends View {

    private static final int COLOR_BACK = Color.WHITE;

    private static final int COLOR_LINE = Color.parseColor("#fb5959");

    private static final int DEF_DRAW_SIZE = 40;

    private RadialGradient radialGradient;

    /**
     * Fractions of mRadius: how far the chevron arms reach, the disc radius, and how far the
     * chevron's open ends sit left of center.
     */
    private float mScaleLine = 0.45f;

    private float mScaleBack = 0.75f;

    private float mScaleOffSet = 0.1f;

    private Path mPath = null;

    private Paint mPaintBack;
    private Paint mPaintLine;
    private Paint mPaintMargin;

    private Point mCenterPoint;

    private int mColorLine;
    private int mColorBack;
    private int mLineWidth;

    private int mRadius;

    public BreathButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BreathButton(Context context) {
        this(context, null);
    }

    public BreathButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param attrs attr
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BreathButton);

        mColorBack = ta.getColor(R.styleable.BreathButton_breathDiscColor, COLOR_BACK);

        mColorLine = ta.getColor(R.styleable.BreathButton_breathChevronColor, COLOR_LINE);

        // Used as-is unless it is 0, in which case onMeasure replaces it with a stroke based on
        // the width.
        mLineWidth = ta.getDimensionPixelSize(R.styleable.BreathButton_breathLineWidth,
                CompatUtils.dp2px(getContext(), 0 /** default is 0  */));

        ta.recycle();

        mPaintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBack.setStyle(Paint.Style.FILL);
        mPaintBack.setColor(mColorBack);

        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setColor(mColorLine);

        mPaintMargin = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintMargin.setStyle(Paint.Style.FILL);
        // Starts with the disc color, but onMeasure gives it a radial gradient shader for the
        // halo.
        mPaintMargin.setColor(mColorBack);

        mCenterPoint = new Point(0, 0);
        // Created here rather than with the animators, so the attach and detach callbacks can use
        // it before the first measure.
        animatorSet = new AnimatorSet();
    }

    private int measureSize(int measureSpec) {
        int result = 0;

        int wrapSize = CompatUtils.dp2px(getContext(), DEF_DRAW_SIZE);
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        switch (specMode) {
            // EXACTLY takes the parent's size, AT_MOST caps the 40dp default at the parent's
            // limit, and UNSPECIFIED uses the default.
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(wrapSize, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = wrapSize;
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(measureSize(widthMeasureSpec),
                measureSize(heightMeasureSpec));

        // Only the width sets the radius and center, so in a view taller than it is wide the
        // drawing sits in the top square; width 200 gives radius 100 and center (100, 100).
        mRadius = getMeasuredWidth() / 2;

        mCenterPoint.set(mRadius, mRadius);

        // A width of 0 becomes one twentieth of the measured width, so 200px gives 10px; the
        // result is stored, so later measures keep it.
        mLineWidth = mLineWidth == 0 ? getMeasuredWidth() / 20 : mLineWidth;

        mPaintLine.setStrokeWidth(mLineWidth);

        mPath = new Path();

        // With radius 100 and center (100, 100), the chevron runs from (90, 55) to its tip at
        // (135, 100) and back to (90, 145), pointing right.
        mPath.moveTo(mCenterPoint.x - mRadius * mScaleOffSet,
                mCenterPoint.y - mRadius * mScaleLine);

        mPath.lineTo(mCenterPoint.x + mRadius * (mScaleLine - mScaleOffSet),
                mCenterPoint.y);

        mPath.lineTo(mCenterPoint.x - mRadius * mScaleOffSet,
                mCenterPoint.y + mRadius * mScaleLine);
        // Positions are null, so the four colors are spread evenly from the center out to mRadius,
        // and CLAMP holds the last color beyond that.
        radialGradient = new RadialGradient(
                mCenterPoint.x,
                mCenterPoint.y,
                mRadius,
                new int[]{
                        -1, -1, -1,
                        Color.parseColor("#00ffffff")
                },
                null,
                Shader.TileMode.CLAMP);

        mPaintMargin.setShader(radialGradient);

        // onMeasure can run many times, and this guard creates and starts the pulse only once.
        if (animatorLarge != null) return;
        // Grows the halo from 0.6 to 1.0 of the radius over 1000 ms, after which animatorSmall
        // shrinks it back over 800 ms.
        animatorLarge = ValueAnimator.ofFloat(0.6f, 1f);
        animatorLarge.setDuration(1000);
        animatorLarge.setInterpolator(new LinearInterpolator());
        animatorLarge.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScale((float) animation.getAnimatedValue());
                invalidate();
            }
        });

        animatorSmall = ValueAnimator.ofFloat(1f, 0.6f);
        animatorSmall.setDuration(800);
        animatorSmall.setInterpolator(new LinearInterpolator());
        animatorSmall.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScale((float) animation.getAnimatedValue());
                invalidate();
            }
        });

        animatorSet.play(animatorSmall).after(animatorLarge);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an AnimatorSet also ends it, so without this flag the cancel on
                // detach would restart the pulse straight away.
                if (!mPulseCancelled) animatorSet.start();
            }
        });
        animatorSet.start();

    }

    private ValueAnimator animatorLarge;
    private ValueAnimator animatorSmall;
    private AnimatorSet animatorSet;
    private boolean mPulseCancelled;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPulseCancelled = false;
        // Resumes after re-attachment; the animators are null until the first measure, which
        // starts the pulse itself.
        if (animatorLarge != null && !animatorSet.isStarted()) animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before cancel so the end listener sees it and does not restart the set.
        mPulseCancelled = true;
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Halo radius as a fraction of mRadius; it starts at 0.6 to match the low end of the pulse.
     */
    private float scale = 0.6f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While scale is under 0.75, the halo lies entirely beneath the disc drawn over it.
        drawMargin(canvas);
        drawBack(canvas);
        drawLine(canvas);
    }

    private void drawMargin(Canvas canvas) {
        canvas.drawCircle(mCenterPoint.x,
                mCenterPoint.y, mRadius * getScale(), mPaintMargin);
    }

    private void drawBack(Canvas canvas) {
        canvas.drawCircle(mCenterPoint.x,
                mCenterPoint.y, mRadius * mScaleBack, mPaintBack);
    }

    private void drawLine(Canvas canvas) {
        canvas.drawPath(mPath, mPaintLine);
    }
}
