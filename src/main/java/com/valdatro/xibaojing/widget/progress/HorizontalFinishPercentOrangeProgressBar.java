/*
 * Draws a horizontal track carrying two animated markers: an actual progress with a label bubble
 * above the track, and a plan progress with a bubble below it. Each setter cancels its running
 * animator and then either resets its marker to the left end or starts a ValueAnimator from 0 to
 * the value capped at 100. Each animation frame converts the percent into an x coordinate, a
 * bubble offset, a triangle offset and paint colours, then invalidates. onDraw reads only those
 * fields, so the two animators never touch the Canvas directly. Both halves share the track, the
 * paint sizes from init(), the reusable Path and the RectF used for the bubbles.
 */
package com.valdatro.xibaojing.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

public class HorizontalFinishPercentOrangeProgressBar extends View {

    private int tipHeight;
    private int tipWidth;
    private int tipWidthPlan;
    /**
     * Pixel x of the actual marker. The start value equals tipWidth / 6, the left end of the
     * track, which is where 0% sits.
     */
    private float currentProgress = dp2px(90) / 6;
    /**
     * Pixel x of the plan marker, starting at tipWidthPlan / 4. With 90dp and 60dp bubbles, both
     * insets come to 15dp, so the two markers share a 0% position.
     */
    private float currentPlanProgress = dp2px(60) / 4;

    private Paint tipPaint;
    private Paint tipPaintPlan;
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint progressPlanPaint;
    private Paint progressSmallCirclePaint;
    private Paint progressPlanSmallCirclePaint;
    private Paint progressPlanBigCirclePaint;
    private Paint progressBigCirclePaint;

    private ValueAnimator progressAnimator;
    private ValueAnimator progressAnimatorPlan;

    private ProgressListener progressListener;
    private PlanProgressListener progressListenerPlan;

    /**
     * Animation length and start delay in milliseconds, used by both animators.
     */
    private int duration = 600;
    private int startDelay = 200;
    /**
     * Percent values as passed in. They can exceed 100; only the animator end value is capped.
     */
    private float mProgress;
    private float mPlanProgress;

    /**
     * Formatted actual percent shown in the top bubble. drawTextPlan receives it too but prints a
     * fixed label instead.
     */
    private String textString = "0.00";

    private int progressPaintWidth;
    private int tipPaintWidth;
    private int triangleHeight;
    private int roundRectRadius;
    private int textPaintSize;
    /**
     * Natural height used for wrap_content. It is also the y reference for the bottom bubble, even
     * when the height is EXACTLY.
     */
    private int mViewHeight;
    /**
     * Set only when the width spec is EXACTLY; otherwise it keeps its last value, 0 at first.
     */
    private int mWidth;
    private int mHeight;


    /**
     * Shared by both triangle methods. Each one resets it after drawing so the next path starts
     * empty.
     */
    private Path path = new Path();
    private Paint textPaint;
    private Paint textPlanPaint;
    /**
     * Reused on every frame so that drawing allocates no Rect.
     */
    private Rect textRect = new Rect();
    private Rect textPlanRect = new Rect();

    private int progressMarginTop;
    //移动的距离
    private float moveDis;
    /**
     * Left x of the bottom bubble, clamped so the bubble stays inside mWidth.
     */
    private float moveDisPlan;
    /**
     * Offsets of each triangle apex from its 0% x. They are only updated while the marker lies
     * inside the track, so they keep their last value outside it.
     */
    private float moveDisTriangle;
    private float moveDisTrianglePlan;

    private int bgColor = 0xFFE1E1E1;
    private int progressRedColor = 0xFFFC474E;
    private int progressOrangeColor = 0xFFFF9800;
    private int progressYellowColor = 0xFFFFA92B;
    private int progressPlanColor = 0xFFFFCA7B;
    private int progressGrayColor = 0xFF6E6E6E;

    private int progressCircleRedColor = 0xFFFF1E27;
    private int progressCircleOrangeColor = 0xFFFFCA7B;
    private int progressCircleYellowColor = 0xFFFF9904;
    private int progressCircleGrayColor = 0xFF6E6E6E;
    private int progressCirclePlanColor = 0xFFFFFFFF;

    private int progressBigCircleRedColor = 0xADFC474E;
    private int progressBigCircleOrangeColor = 0xFFFF9800;
    private int progressBigCircleYellowColor = 0xADFFA92B;
    private int progressPlanCircleColor = 0xFFFFCA7B;
    private int progressBigCircleGrayColor = 0xADBDBDBD;

    private int roundRedColor = 0xB3FC474E;
    private int roundOrangeColor = 0xFFFF9800;
    private int roundYellowColor = 0xB3FFA92B;
    private int roundGrayColor = 0xFFBBBBBB;
    private int roundPlanColor = 0xFFFFCA7B;

    private RectF rectF = new RectF();
    private RectF rectFPlan = new RectF();
    /**
     * Adds a minus sign to the top label. The one-argument setter leaves the flag as it was last
     * set.
     */
    private boolean isNegative = false;


    public HorizontalFinishPercentOrangeProgressBar(Context context) {
        super(context);
        // init() must run before the paint setup, because the paints read the pixel sizes it
        // computes.
        init();
        initPaint();
        initPaintPlan();
    }


    public HorizontalFinishPercentOrangeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initPaint();
        initPaintPlan();
    }

    /**
     * Anything above 0 gets the orange set; 0 or less, including the first animation frame, gets
     * the gray set. postInvalidate also works when called off the UI thread.
     */
    private void setPaintColor(float progress) {
        if (progress > 0) {
            progressPaint.setColor(progressOrangeColor);
            progressSmallCirclePaint.setColor(progressCircleOrangeColor);
            progressBigCirclePaint.setColor(progressBigCircleOrangeColor);
            tipPaint.setColor(roundOrangeColor);
        } else {
            progressPaint.setColor(progressGrayColor);
            progressSmallCirclePaint.setColor(progressGrayColor);
            progressBigCirclePaint.setColor(progressBigCircleGrayColor);
            tipPaint.setColor(roundGrayColor);
        }
        postInvalidate();
    }

    private void setPaintColorPlan(float progress) {
        if (progress > 0) {
            progressPlanPaint.setColor(progressPlanColor);
            progressPlanSmallCirclePaint.setColor(progressCirclePlanColor);
            progressPlanBigCirclePaint.setColor(progressPlanCircleColor);
            tipPaintPlan.setColor(roundPlanColor);
        } else {
            progressPlanPaint.setColor(progressGrayColor);
            progressPlanSmallCirclePaint.setColor(progressGrayColor);
            progressPlanBigCirclePaint.setColor(progressBigCircleGrayColor);
            tipPaintPlan.setColor(roundGrayColor);
        }
        postInvalidate();
    }

    private void init() {
        progressPaintWidth = dp2px(1);
        tipHeight = dp2px(20);
        tipWidth = dp2px(90);
        tipWidthPlan = dp2px(60);
        tipPaintWidth = dp2px(1);
        triangleHeight = dp2px(3);
        roundRectRadius = dp2px(15);
        textPaintSize = sp2px(12);
        progressMarginTop = dp2px(10);
        // Stacks the top bubble, the track band and the bottom bubble. At density 2 this is
        // 40+2+2+20+40+2+20 = 126px.
        mViewHeight = tipHeight + tipPaintWidth + progressPaintWidth + progressMarginTop + tipHeight + tipPaintWidth + progressMarginTop;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.FILL);
        progressPaint = getPaint(progressPaintWidth, progressOrangeColor, Paint.Style.FILL);

        progressSmallCirclePaint = new Paint();
        progressSmallCirclePaint.setColor(progressCircleGrayColor);
        progressSmallCirclePaint.setAntiAlias(true);

        progressBigCirclePaint = new Paint();
        // A neutral grey until the first animation frame recolours it through setPaintColor.
        progressBigCirclePaint.setColor(0xFFB8B8B8);
        progressBigCirclePaint.setAntiAlias(true);

        tipPaint = getPaint(tipPaintWidth, roundGrayColor, Paint.Style.FILL);

        initTextPaint();
    }

    /**
     * 初始化计划进度画笔
     */
    private void initPaintPlan() {
        // Rebuilds bgPaint with the same arguments as initPaint, so either call leaves the track
        // paint the same.
        bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.FILL);
        progressPlanPaint = getPaint(progressPaintWidth, progressPlanColor, Paint.Style.FILL);

        progressPlanSmallCirclePaint = new Paint();
        progressPlanSmallCirclePaint.setColor(progressCircleGrayColor);
        progressPlanSmallCirclePaint.setAntiAlias(true);

        progressPlanBigCirclePaint = new Paint();
        progressPlanBigCirclePaint.setColor(0xFFB8B8B8);
        progressPlanBigCirclePaint.setAntiAlias(true);

        tipPaintPlan = getPaint(tipPaintWidth, roundGrayColor, Paint.Style.FILL);

        initTextPaintPlan();
    }

    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textPaintSize);
        textPaint.setColor(0xFFFFFFFF);//白色
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    private void initTextPaintPlan() {
        textPlanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPlanPaint.setTextSize(textPaintSize);
        textPlanPaint.setColor(0xFFFFFFFF);//白色
        textPlanPaint.setTextAlign(Paint.Align.CENTER);
        textPlanPaint.setAntiAlias(true);
    }

    /**
     * Every paint built here is anti-aliased and has round stroke caps; the caller chooses width,
     * colour and style.
     */
    private Paint getPaint(int strokeWidth, int color, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);//设置线头样式，为圆角
        paint.setStyle(style);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width and height are resolved separately, because only the height has a wrap_content
        // fallback.
        setMeasuredDimension(measureWidth(widthMode, widthSize), measureHeight(heightMode, heightSize));
    }

    /**
     * 测量宽度
     *
     * @param widthMode
     * @param widthSize
     * @return
     */
    private int measureWidth(int widthMode, int widthSize) {
        // Other width modes do not read widthSize, so wrap_content returns whatever mWidth already
        // holds.
        if (widthMode == MeasureSpec.EXACTLY) {// match_parent  ,accurate
            mWidth = widthSize;
        }
        return mWidth;
    }


    /**
     * 测量高度
     *
     * @param heightMode
     * @param heightSize
     * @return
     */
    private int measureHeight(int heightMode, int heightSize) {
        // wrap_content falls back to the computed mViewHeight. EXACTLY takes the parent's size as
        // given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {//wrap_content
            mHeight = mViewHeight;
        } else if (heightMode == MeasureSpec.EXACTLY) {//match_parent  ,accurate
            mHeight = heightSize;
        }
        return mHeight;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画线
        RectF trackRect = new RectF();
        // The background track is 4dp tall and starts tipWidth / 6 in from each edge. That leaves
        // room for a bubble centred on a marker at either end.
        trackRect.set(tipWidth / 6, tipHeight + progressMarginTop, getWidth() - tipWidth / 6, tipHeight + progressMarginTop + dp2px(4));
        canvas.drawRoundRect(trackRect, roundRectRadius, roundRectRadius, bgPaint);
        // The longer bar is drawn first and the shorter one on top, so both stay visible where
        // they overlap. With equal values, the plan bar ends up on top.
        if (mProgress >= mPlanProgress) {
            RectF progressRect = new RectF();
            progressRect.set(tipWidth / 6, tipHeight + progressMarginTop, currentProgress, tipHeight + progressMarginTop + dp2px(4));
            canvas.drawRoundRect(progressRect, roundRectRadius, roundRectRadius, progressPaint);
            RectF planRect = new RectF();
            planRect.set(tipWidthPlan / 4, tipHeight + progressMarginTop, currentPlanProgress, tipHeight + progressMarginTop + dp2px(4));
            canvas.drawRoundRect(planRect, roundRectRadius, roundRectRadius, progressPlanPaint);
        }else {
            RectF planRect = new RectF();
            planRect.set(tipWidthPlan / 4, tipHeight + progressMarginTop, currentPlanProgress, tipHeight + progressMarginTop + dp2px(4));
            canvas.drawRoundRect(planRect, roundRectRadius, roundRectRadius, progressPlanPaint);
            RectF progressRect = new RectF();
            progressRect.set(tipWidth / 6, tipHeight + progressMarginTop, currentProgress, tipHeight + progressMarginTop + dp2px(4));
            canvas.drawRoundRect(progressRect, roundRectRadius, roundRectRadius, progressPaint);
        }

        // 画圆
        //实际进度画圆
        canvas.drawCircle(currentProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(6), progressBigCirclePaint);
        // Circles are centred at the track's mid-height, 2dp into the 4dp band. The 6dp halo is
        // drawn first and the 3dp dot inside it.
        canvas.drawCircle(currentProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(3), progressSmallCirclePaint);

        //计划进度画圆
        canvas.drawCircle(currentPlanProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(6), progressPlanBigCirclePaint);
        // The plan circles are drawn after the actual ones, so they cover them when both markers
        // sit at the same x.
        canvas.drawCircle(currentPlanProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(3), progressPlanSmallCirclePaint);

        //画提示
        drawTipView(canvas);
        // Bubbles and text come last so they sit above the track and circles.
        drawTipViewPlan(canvas);
        //画文字
        drawText(canvas, this.textString);
        drawTextPlan(canvas, this.textString);
    }

    /**
     * 画提示
     *
     * @param canvas
     */
    private void drawTipView(Canvas canvas) {
        //画圆角矩形
        drawRoundRect(canvas);

        //画三角形
        drawTriangle(canvas);

    }

    /**
     * 画计划进度提示
     *
     * @param canvas
     */
    private void drawTipViewPlan(Canvas canvas) {
        //画圆角矩形
        drawPlanRoundRect(canvas);

        //画三角形
        drawTrianglePlan(canvas);

    }

    /**
     * 画圆角矩形
     *
     * @param canvas
     */
    private void drawRoundRect(Canvas canvas) {
        // The top bubble spans y 0 to tipHeight, starting at the clamped offset moveDis.
        rectF.set(moveDis, 0, tipWidth + moveDis, tipHeight);
        canvas.drawRoundRect(rectF, roundRectRadius, roundRectRadius, tipPaint);
    }

    /**
     * 画计划进度圆角矩形
     *
     * @param canvas
     */
    private void drawPlanRoundRect(Canvas canvas) {
        // The bottom bubble is anchored to mViewHeight rather than getHeight(). It reuses rectF,
        // which is safe because each draw completes before the next set.
        rectF.set(moveDisPlan, mViewHeight - tipHeight, tipWidthPlan + moveDisPlan, mViewHeight);
        canvas.drawRoundRect(rectF, roundRectRadius, roundRectRadius, tipPaintPlan);
    }

    /**
     * 画三角形
     *
     * @param canvas
     */
    private void drawTriangle(Canvas canvas) {
        // Downward triangle: its base lies on the bubble's bottom edge, and its apex lies
        // triangleHeight below at tipWidth / 6 + moveDisTriangle. Inside the track that x equals
        // currentProgress.
        path.moveTo(tipWidth / 6 - triangleHeight + moveDisTriangle, tipHeight);
        path.lineTo(tipWidth / 6 + moveDisTriangle, tipHeight + triangleHeight);
        path.lineTo(tipWidth / 6 + triangleHeight + moveDisTriangle, tipHeight);
        canvas.drawPath(path, tipPaint);
        path.reset();
    }

    /**
     * 画计划线三角形
     *
     * @param canvas
     */
    private void drawTrianglePlan(Canvas canvas) {
        // Upward triangle on the bottom bubble's top edge. Its apex points toward the track at
        // tipWidthPlan / 4 + moveDisTrianglePlan.
        path.moveTo(tipWidthPlan / 4 - triangleHeight + moveDisTrianglePlan, mViewHeight - tipHeight);
        path.lineTo(tipWidthPlan / 4 + moveDisTrianglePlan, mViewHeight - tipHeight - triangleHeight);
        path.lineTo(tipWidthPlan / 4 + triangleHeight + moveDisTrianglePlan, mViewHeight - tipHeight);
        canvas.drawPath(path, tipPaintPlan);
        path.reset();
    }

    /**
     * 画文字
     *
     * @param canvas
     * @param text
     */
    private void drawText(Canvas canvas, String text) {
        textRect.left = (int) moveDis;
        textRect.top = 0;
        textRect.right = (int) (tipWidth + moveDis);
        textRect.bottom = tipHeight;
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the text vertically in the bubble. For a 0..40 rect with font top -26 and bottom
        // 7, the baseline is (40 + 0 - 7 + 26) / 2 = 29.
        int baseline = (textRect.bottom + textRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // The text is always the final mProgress, not the animated value, so the number does not
        // count up.
        if (isNegative) {
            canvas.drawText("完成率:-" + text + "%", textRect.centerX(), baseline, textPaint);
        } else {
            canvas.drawText("完成率:" + text + "%", textRect.centerX(), baseline, textPaint);
        }
    }

    /**
     * 画计划文字
     *
     * @param canvas
     * @param text
     */
    private void drawTextPlan(Canvas canvas, String text) {
        textPlanRect.left = (int) moveDisPlan;
        textPlanRect.top = mViewHeight - tipHeight;
        textPlanRect.right = (int) (tipWidthPlan + moveDisPlan);
        textPlanRect.bottom = mViewHeight;
        Paint.FontMetricsInt fontMetricsInt = textPlanPaint.getFontMetricsInt();
        // Same vertical centring as drawText, applied to the bottom bubble's band.
        int baseline = (textPlanRect.bottom + textPlanRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText("计划进度", textPlanRect.centerX(), baseline, textPlanPaint);
    }

    private void initAnimation() {
        // Always animates up from 0, even when the previous value was higher. Values over 100 stop
        // the marker at 100%, while the label still shows the full value.
        progressAnimator = ValueAnimator.ofFloat(0, mProgress > 100 ? 100 : mProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentProgressValue = (float) animation.getAnimatedValue();
                textString = formatNumTwo(mProgress);
                // Maps 0..100 onto the track, from tipWidth / 6 to getWidth() - tipWidth / 6.
                // Example: width 1080, tipWidth 270, value 50 gives 990 * 0.5 + 45 = 540.
                currentProgress = (getWidth() - tipWidth / 3) * currentProgressValue / 100 + tipWidth / 6;

                // The colours follow the animated value, so the first frame at 0 is gray and later
                // frames are orange.
                setPaintColor(currentProgressValue);
                if (progressListener != null) {
                    // The listener receives the animated percent on every frame, not the final
                    // value.
                    progressListener.currentProgressListener(currentProgressValue);
                }
                //此处是计算左右两砣去除进度框之外的长度来适配
                if (currentProgress >= tipWidth / 2 && currentProgress <= (mWidth - tipWidth / 2)) {
                    // Centres the bubble on the marker. For x = 540 and tipWidth 270, the bubble's
                    // left edge is 405. Near either edge it is pinned to 0 or to mWidth -
                    // tipWidth.
                    moveDis = currentProgress - tipWidth / 2;
                } else if (currentProgress > (mWidth - tipWidth / 2)) {
                    moveDis = mWidth - tipWidth;
                } else {
                    moveDis = 0;
                }
                if (currentProgress >= tipWidth / 6 && currentProgress <= (mWidth - tipWidth / 6)) {
                    // Keeps the triangle apex on the marker while the marker lies within the inset
                    // track.
                    moveDisTriangle = currentProgress - tipWidth / 6;
                }
                invalidate();
            }
        });
        progressAnimator.start();
    }

    private void initAnimationPlan() {
        progressAnimatorPlan = ValueAnimator.ofFloat(0, mPlanProgress > 100 ? 100 : mPlanProgress);
        progressAnimatorPlan.setDuration(duration);
        progressAnimatorPlan.setStartDelay(startDelay);
        progressAnimatorPlan.setInterpolator(new LinearInterpolator());
        progressAnimatorPlan.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentProgressValue = (float) animation.getAnimatedValue();
                // Same mapping as the actual marker, but with an inset of tipWidthPlan / 4 at each
                // end.
                currentPlanProgress = (getWidth() - tipWidthPlan / 2) * currentProgressValue / 100 + tipWidthPlan / 4;

                setPaintColorPlan(currentProgressValue);
                if (progressListenerPlan != null) {
                    progressListenerPlan.currentPlanProgressListener(currentProgressValue);
                }
                //此处是计算左右两砣去除进度框之外的长度来适配
                if (currentPlanProgress >= tipWidthPlan / 2 && currentPlanProgress <= (mWidth - tipWidthPlan / 2)) {
                    // Centres the plan bubble on its marker, pinned at 0 or at mWidth -
                    // tipWidthPlan near the edges.
                    moveDisPlan = currentPlanProgress - tipWidthPlan / 2;
                } else if (currentPlanProgress > (mWidth - tipWidthPlan / 2)) {
                    moveDisPlan = mWidth - tipWidthPlan;
                } else {
                    moveDisPlan = 0;
                }
                if (currentPlanProgress >= tipWidthPlan / 4 && currentPlanProgress <= (mWidth - tipWidthPlan / 4)) {
                    moveDisTrianglePlan = currentPlanProgress - tipWidthPlan / 4;
                }
                invalidate();
            }
        });
        progressAnimatorPlan.start();
    }

    /**
     * 设置实际进度动画进度
     *
     * @param progress
     * @return
     */
    public HorizontalFinishPercentOrangeProgressBar setProgressWithAnimation(float progress) {
        if (progressAnimator != null) {
            // Cancelling first stops an earlier animation's update listener from overwriting the
            // new state.
            progressAnimator.cancel();
        }
        if (progress == 0) {
            // Zero skips animation. It puts the marker, bubble and triangle back at the start and
            // rebuilds the paints, so the colours return to their initial gray and orange values.
            currentProgress = dp2px(90) / 6;
            textString = "0.00";
            mProgress = 0;
            moveDis = 0;//文字进度条移动的距离
            moveDisTriangle = 0;//三角形进度条移动的距离
            init();
            initPaint();
            invalidate();
        } else {
            mProgress = progress;
            // Any value other than 0, negative ones included, builds and starts a new animator.
            initAnimation();
        }
        return this;
    }

    /**
     * 设置计划进度动画进度
     *
     * @param planProgress
     * @return
     */
    public HorizontalFinishPercentOrangeProgressBar setProgressWithAnimationPlan(float planProgress) {
        if (progressAnimatorPlan != null) {
            progressAnimatorPlan.cancel();
        }
        if (planProgress == 0) {
            // Zero resets the plan marker to its 0% x and rebuilds only the plan paints.
            currentPlanProgress = dp2px(60) / 4;
            mPlanProgress = 0;
            moveDisPlan = 0;//文字进度条移动的距离
            moveDisTrianglePlan = 0;//三角形进度条移动的距离
            init();
            initPaintPlan();
            invalidate();
        } else {
            mPlanProgress = planProgress;
            initAnimationPlan();
        }
        return this;
    }

    /**
     * 设置动画进度
     *
     * @param progress    进度
     * @param isNegative  是否显示负号
     * @return
     */
    public HorizontalFinishPercentOrangeProgressBar setProgressWithAnimation(float progress, boolean isNegative) {
        // The flag is stored before the zero check, so it takes effect for the reset state as
        // well.
        this.isNegative = isNegative;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (progress == 0) {
            currentProgress = dp2px(90) / 6;
            textString = "0.00";
            mProgress = 0;
            moveDis = 0;//文字进度条移动的距离
            moveDisTriangle = 0;//三角形进度条移动的距离
            init();
            initPaint();
            invalidate();
        } else {
            mProgress = progress;
            initAnimation();
        }
        return this;
    }


    /**
     * 设置刷新进度
     *
     * @param progress
     * @return
     */
    public HorizontalFinishPercentOrangeProgressBar setCurrentProgress(float progress) {
        mProgress = progress;//百分比进度
        // Maps the percent across the whole of mWidth, with no tipWidth / 6 inset. It also leaves
        // the bubble and triangle offsets unchanged.
        currentProgress = mWidth * mProgress / 100;
        setPaintColor(progress);
        // Truncates to a whole number: 45.8 shows as "45", not "45.80".
        textString = formatNum(format2Int(progress));
        invalidate();
        return this;
    }

    public void startProgressAnimation() {
        // Only starts an animator that already exists and is idle, for example one that has ended.
        // It does nothing before the first setter call.
        if (progressAnimator != null && !progressAnimator.isRunning() && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    public void pauseProgressAnimation() {
        if (progressAnimator != null) {
            // Pause and resume work only on an animator created by a setter.
            progressAnimator.pause();
        }
    }

    public void resumeProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    public void stopProgressAnimation() {
        if (progressAnimator != null) {
            // end() jumps to the final value, so the update listener runs once more with the
            // capped target.
            progressAnimator.end();
        }
    }

    public HorizontalFinishPercentOrangeProgressBar setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public HorizontalFinishPercentOrangeProgressBar setProgressListenerPlan(PlanProgressListener progressListenerPlan) {
        this.progressListenerPlan = progressListenerPlan;
        return this;
    }

    public interface ProgressListener {
        void currentProgressListener(float progress);
    }

    public interface PlanProgressListener {
        void currentPlanProgressListener(float planProgress);
    }




    public static int format2Int(double a) {

        // Casting truncates toward zero, so -2.7 gives -2.
        return (int) a;
    }

    public static String formatNumTwo(double a) {
        // Always shows two decimals, so 5 becomes "5.00". DecimalFormat rounds half-even and uses
        // the default locale's decimal separator.
        return new DecimalFormat("#0.00").format(a);
    }

    public static String formatNum(int a) {
        return new DecimalFormat("0").format(a);
    }
    /**
     * 将dp转化为px，用于控件在代码中的尺寸设置
     */
    protected int dp2px(int dp) {
        // The cast truncates, so 1dp at density 2.625 becomes 2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 将sp转化为px，用于控件在代码中的字体设置
     */
    protected int sp2px(int sp) {
        // Scales by the user's font scale as well as density, then truncates like dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
