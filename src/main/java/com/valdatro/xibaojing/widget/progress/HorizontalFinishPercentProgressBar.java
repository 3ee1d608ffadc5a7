/*
 * Draws a horizontal completion-rate bar: a grey rounded track, a coloured fill ending at a marker
 * made of two circles, and above it a rounded box with a small down-pointing triangle and a "完成率："
 * percentage label. Progress arrives through setProgressWithAnimation, which cancels any running
 * animator and then either resets everything for zero or runs a ValueAnimator from 0 to the
 * progress capped at 100. Each animation frame recomputes the shared fields currentProgress,
 * moveDis, moveDisTriangle and textString, recolours the paints by band, notifies the listener and
 * invalidates. onDraw only reads those fields, so drawing reflects whatever the last frame or
 * setter left there.
 */
package com.valdatro.xibaojing.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

/**
 * <p>
 * 文件描述：业绩完成率进度条
 */
@SuppressWarnings("FieldCanBeLocal")
public class HorizontalFinishPercentProgressBar extends View {

    /**
     * Set only when the width spec is EXACTLY; otherwise measureWidth returns the stored value,
     * which starts at 0. The animator's box clamping and setCurrentProgress both read it.
     */
    private int mWidth;//控件的宽度
    private int mHeight;//控件的整体高度

    private int progressPaintWidth;
    private int tipPaintWidth;

    private Paint bgPaint;
    private Paint tipPaint;
    private Paint progressPaint;
    private Paint progressSmallCirclePaint;
    private Paint progressBigCirclePaint;
    private Paint textPaint;
    private Path path = new Path();
    private Rect textRect = new Rect();
    /**
     * Label number without sign or percent sign; during animation it is the final value with two
     * decimals.
     */
    private String textString = "0.00";
    private int textPaintSize;

    //动画进行的百分比
    private float mProgress;
    private int tipHeight;//完成率百分比框的高度
    private int tipWidth;//完成率百分比框的宽度
    private int triangleHeight;//三角形的边长
    private ProgressListener progressListener;
    /**
     * Only the two-argument setProgressWithAnimation assigns this, so a true value persists
     * through later one-argument calls.
     */
    private boolean isNegative = false;//纯灰色 负数专用

    /**
     * X pixel of the marker centre and right edge of the fill. dp2px(90) / 6 equals tipWidth / 6,
     * the track's left edge, so the fill starts empty; at density 2 that is 180 / 6 = 30.
     */
    private float currentProgress = dp2px(90) / 6;//当前位置 初始位置
    /**
     * Left x of the tip box.
     */
    private float moveDis;
    /**
     * Offset added to tipWidth / 6 to place the triangle apex, so the apex lands on
     * currentProgress.
     */
    private float moveDisTriangle;

    //背景颜色
    private int bgColor = 0xFFE1E1E1;//底色

    private int progressRedColor = 0xFFFC474E;//红色进度条
    private int progressOrangeColor = 0xFFFB7127;//橙色进度条
    private int progressYellowColor = 0xFFFFA92B;//黄色进度条
    private int progressGrayColor = 0xFF6E6E6E;//灰色进度条(负数的情况下)

    private int progressCircleRedColor = 0xFFFF1E27;//红色圆
    private int progressCircleOrangeColor = 0xFFFB5900;//橙色圆
    private int progressCircleYellowColor = 0xFFFF9904;//黄色圆
    private int progressCircleGrayColor = 0xFF6E6E6E;//灰色圆(负数的情况下)

    /**
     * Alpha 0xAD makes the outer marker circle translucent over the track.
     */
    private int progressBigCircleRedColor = 0xADFC474E;//红色大圆
    private int progressBigCircleOrangeColor = 0xADFB7127;//橙色大圆
    private int progressBigCircleYellowColor = 0xADFFA92B;//黄色大圆
    private int progressBigCircleGrayColor = 0xADBDBDBD;//灰色圆(负数的情况下)

    private int roundRedColor = 0xB3FC474E;//完成率box 红色
    private int roundOrangeColor = 0xB3FB7127;//完成率box 橙色
    private int roundYellowColor = 0xB3FFA92B;//完成率box 黄色
    private int roundGrayColor = 0xFFBBBBBB;//完成率box 灰色

    private int roundRectRadius;//圆角半径

    private RectF rectF = new RectF();//完成率框的矩形
    private int startDelay = 200;//延迟多少毫秒开始
    private int duration = 600;//运动的时间
    /**
     * Kept so later calls can cancel, pause, resume, restart or end the same animation.
     */
    private ValueAnimator progressAnimator;
    private int progressMarginTop;
    private int mViewHeight;

    //当前进度监听
    public static interface ProgressListener {
        public void currentProgressListener(float progress);
    }

    public HorizontalFinishPercentProgressBar(Context context) {
        super(context);
        init();
        initPaint();
    }

    public HorizontalFinishPercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化各个view的高度 宽度 等等其他属性
        init();
        //初始化画笔
        initPaint();
    }

    /**
     * Bands on the animated value: below 60 red, 60 up to 80 orange, 80 and above yellow, so 75
     * gives orange. Negative mode overrides the bands with grey. At 0 it returns early and the
     * paints keep their current colours.
     */
    private void setPaintColor(float progress) {
        if (progress == 0) {
            return;
        }
        if (isNegative) {
            progressPaint.setColor(progressGrayColor);
            progressSmallCirclePaint.setColor(progressGrayColor);
            progressBigCirclePaint.setColor(progressBigCircleGrayColor);
            tipPaint.setColor(roundGrayColor);
        } else {
            if (progress < 60) {
                progressPaint.setColor(progressRedColor);
                progressSmallCirclePaint.setColor(progressCircleRedColor);
                progressBigCirclePaint.setColor(progressBigCircleRedColor);

                tipPaint.setColor(roundRedColor);
            } else if (progress < 80) {
                progressPaint.setColor(progressOrangeColor);
                progressSmallCirclePaint.setColor(progressCircleOrangeColor);
                progressBigCirclePaint.setColor(progressBigCircleOrangeColor);

                tipPaint.setColor(roundOrangeColor);
            } else {
                progressPaint.setColor(progressYellowColor);
                progressSmallCirclePaint.setColor(progressCircleYellowColor);
                progressBigCirclePaint.setColor(progressBigCircleYellowColor);

                tipPaint.setColor(roundYellowColor);
            }
        }

        postInvalidate();
    }

    /**
     * All sizes are pixels converted at the current display density, so values change with the
     * screen.
     */
    private void init() {
        progressPaintWidth = dp2px(1);
        tipHeight = dp2px(20);
        tipWidth = dp2px(90);
        tipPaintWidth = dp2px(1);

        triangleHeight = dp2px(3);
        roundRectRadius = dp2px(15);

        textPaintSize = sp2px(10);
        progressMarginTop = dp2px(8);
        // Height used for wrap_content: tip box, the gap above the track, and the marker circle
        // centred 2dp below the track top with a 5dp radius.
        mViewHeight = tipHeight + progressMarginTop + dp2px(2) + dp2px(5);
    }

    /**
     * Creates fresh Paint objects, so calling it again restores the initial grey circle and box
     * colours.
     */
    private void initPaint() {
        bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.FILL);

        progressPaint = getPaint(progressPaintWidth, progressRedColor, Paint.Style.FILL);

        progressSmallCirclePaint = new Paint();
        progressSmallCirclePaint.setColor(progressCircleGrayColor);
        progressSmallCirclePaint.setAntiAlias(true);
        progressBigCirclePaint = new Paint();
        progressBigCirclePaint.setColor(0xFFB8B8B8);
        progressBigCirclePaint.setAntiAlias(true);

        tipPaint = getPaint(tipPaintWidth, roundGrayColor, Paint.Style.FILL);

        initTextPaint();
    }

    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textPaintSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    private Paint getPaint(int paintWidth, int paintColor, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(style);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMode, width), measureHeight(heightMode, height));
    }

    /**
     * Under AT_MOST or UNSPECIFIED the stored width is returned unchanged, so wrap_content before
     * any exact measure yields 0.
     */
    private int measureWidth(int mode, int size) {
        if (mode == MeasureSpec.EXACTLY) {
            //精确模式
            mWidth = size;
        }
        return mWidth;
    }

    private int measureHeight(int mode, int size) {
        // For wrap_content the height is mViewHeight: at density 2, 40 + 16 + 4 + 10 = 70 px.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            //wrap_content   unspecified
            mHeight = mViewHeight;
        } else if (mode == MeasureSpec.EXACTLY) {
            //精确模式
            mHeight = size;
        }
        return mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //0.先绘制背景
        RectF bgRect = new RectF();
        // The track is inset by tipWidth / 6 on both sides and is 4dp tall below the tip box and
        // gap; with tipWidth 180 px the inset is 30 px.
        bgRect.set(tipWidth / 6, tipHeight + progressMarginTop, getWidth() - tipWidth / 6, tipHeight + progressMarginTop + dp2px(4));
        canvas.drawRoundRect(bgRect, roundRectRadius, roundRectRadius, bgPaint);

        //1.先画进度矩形条
        RectF progressRect = new RectF();
        // The fill shares the track's left edge and ends at currentProgress, so it has zero width
        // at the initial position.
        progressRect.set(tipWidth / 6, tipHeight + progressMarginTop, currentProgress, tipHeight + progressMarginTop + dp2px(4));
        canvas.drawRoundRect(progressRect, roundRectRadius, roundRectRadius, progressPaint);

        // Both circles are centred 2dp down, the middle of the 4dp track; the 2dp inner circle is
        // drawn second so it sits on top of the 5dp halo.
        canvas.drawCircle(currentProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(5), progressBigCirclePaint);
        canvas.drawCircle(currentProgress, tipHeight + progressMarginTop + dp2px(2), dp2px(2), progressSmallCirclePaint);

        //2.画tipView 包括矩形圆角和三角形
        drawTipView(canvas);

        //3.初始化画笔中的文字，并添加到矩形条的中间位置上
        drawText(canvas, textString);
    }

    /**
     * The box is drawn before the triangle, and both use tipPaint, so they read as one shape.
     */
    private void drawTipView(Canvas canvas) {
        drawRoundRect(canvas);
        drawTriangle(canvas);
    }

    /**
     * 画圆角矩形
     */
    private void drawRoundRect(Canvas canvas) {
        // The box spans tipWidth horizontally from moveDis at the top of the view.
        rectF.set(moveDis, 0, tipWidth + moveDis, tipHeight);
        canvas.drawRoundRect(rectF, roundRectRadius, roundRectRadius, tipPaint);
    }

    /**
     * 画完成率提示框的三角形
     */
    private void drawTriangle(Canvas canvas) {
        // The base runs 2 × triangleHeight along the box bottom and the apex points down by
        // triangleHeight, at tipWidth / 6 + moveDisTriangle.
        path.moveTo(tipWidth / 6 - triangleHeight + moveDisTriangle, tipHeight);
        path.lineTo(tipWidth / 6 + moveDisTriangle, tipHeight + triangleHeight);
        path.lineTo(tipWidth / 6 + triangleHeight + moveDisTriangle, tipHeight);
        canvas.drawPath(path, tipPaint);

        // path is a reused field; without the reset every frame would append another triangle to
        // it.
        path.reset();
    }

    /**
     * 画文字
     */
    private void drawText(Canvas canvas, String text) {
        textRect.left = (int) moveDis;
        textRect.top = 0;
        textRect.right = (int) (tipWidth + moveDis);
        textRect.bottom = tipHeight;

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the text vertically in the box. For a box from 0 to 40 with font top -22 and
        // bottom 6, (40 + 0 - 6 + 22) / 2 = 28.
        int baseline = (textRect.bottom + textRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        if (isNegative) {
            canvas.drawText("完成率：" + " -" + text + "%", textRect.centerX(), baseline, textPaint);
        } else {
            canvas.drawText("完成率：" + " " + text + "%", textRect.centerX(), baseline, textPaint);
        }
    }

    private void initAnimation() {
        // The cap keeps the marker within the track end, while the label still uses mProgress, so
        // 135 animates to 100 but shows 135.00.
        float max = mProgress > 100 ? 100 : mProgress;
        progressAnimator = ValueAnimator.ofFloat(0, max);
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currProgress = (float) animation.getAnimatedValue();
                // The label shows the final target on every frame, not the animated value.
                textString = formatNumTwo(mProgress);
                //重新设置当前的位置信息
                currentProgress = (getWidth() - tipWidth / 3) * currProgress / 100 + tipWidth / 6;
                // Colours follow the animated value, so a run to 90 passes through red and orange
                // before yellow.
                setPaintColor(currProgress);

                if (progressListener != null) {
                    progressListener.currentProgressListener(currProgress);
                }
                // The box follows the marker, centred on it, only while the whole box fits in the
                // view. Left of that it sits at the start; past the right end moveDis keeps its
                // last value, so the box stops near the edge.
                if (currentProgress >= tipWidth / 2 && currentProgress <= mWidth - tipWidth / 2) {
                    moveDis = currentProgress - tipWidth / 2;
                } else if (currentProgress < tipWidth / 2) {
                    moveDis = 0;
                }
                // The triangle tracks the marker only while the marker lies within the track
                // bounds; outside them moveDisTriangle keeps its last value.
                if (currentProgress >= tipWidth / 6 && currentProgress <= mWidth - tipWidth / 6) {
                    moveDisTriangle = currentProgress - tipWidth / 6;
                }

                invalidate();
            }
        });
        progressAnimator.start();
    }

    /**
     * 带有动画效果的设置进度
     */
    public HorizontalFinishPercentProgressBar setProgressWithAnimation(float progress) {
        // Cancelling first stops an earlier animator from writing the shared fields while a new
        // one runs.
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        // Zero skips animation, because setPaintColor ignores 0 and would leave the old colours.
        // Instead the position, text and offsets are reset, and init and initPaint rebuild sizes
        // and paints.
        if (progress == 0) {
            currentProgress = dp2px(90) / 6;
            textString = "0.00";
            mProgress = 0.0f;
            moveDis = 0.0f;
            moveDisTriangle = 0.0f;
            init();
            initPaint();
            invalidate();
        } else {
            this.mProgress = progress;//当前进度
            initAnimation();
        }
        return this;
    }

    /**
     * 带有动画效果的设置进度
     */
    public HorizontalFinishPercentProgressBar setProgressWithAnimation(float progress, boolean isNegative) {
        // Set before anything else so this run's colours and label sign use it.
        this.isNegative = isNegative;
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        if (progress == 0) {
            currentProgress = dp2px(90) / 6;
            textString = "0.00";
            mProgress = 0.0f;
            moveDis = 0.0f;
            moveDisTriangle = 0.0f;
            init();
            initPaint();
            invalidate();
        } else {
            this.mProgress = progress;//当前进度
            initAnimation();
        }
        return this;
    }

    /***
     * 直接设置当前的位置
     */
    public HorizontalFinishPercentProgressBar setCurrentProgress(float progress) {
        // Jumps without animation to x = mWidth × progress / 100, for example 600 × 50 / 100 =
        // 300. The box and triangle offsets are left unchanged, and the label shows the
        // whole-number part only.
        this.mProgress = progress;
        currentProgress = (mWidth * progress) / 100;

        setPaintColor(progress);

        textString = formatNum(format2Int(progress));
        invalidate();
        return this;
    }

    //开始动画进度
    public void startProgressAnimation() {
        if (null != progressAnimator) {
            // Starts only an animator that is idle; after cancel or end, a start replays it from 0
            // after the start delay.
            if (!progressAnimator.isRunning() && !progressAnimator.isStarted()) {
                progressAnimator.start();
            }
        }
    }

    //暂停动画进度
    public void pauseProgressAnimation() {
        if (null != progressAnimator) {
            progressAnimator.pause();
        }
    }

    //继续动画进度
    public void resumeProgressAnimation() {
        if (null != progressAnimator) {
            progressAnimator.resume();
        }
    }

    //结束动画
    public void stopProgressAnimation() {
        if (null != progressAnimator) {
            // end jumps to the final value, running the update listener once more with the capped
            // maximum.
            progressAnimator.end();
        }
    }

    //设置当前进度监听
    public HorizontalFinishPercentProgressBar setProgressListener(ProgressListener p) {
        progressListener = p;
        return this;
    }

    //double转String, 保留2个小数点
    public static String formatNumTwo(double num) {
        // Two fixed decimals with DecimalFormat's default half-even rounding, so 66.666 gives
        // "66.67"; the decimal separator follows the default locale.
        return new DecimalFormat("#0.00").format(num);
    }

    //double转int
    public static int format2Int(double num) {
        // The cast truncates toward zero: 75.9 gives 75 and -2.7 gives -2.
        return (int) num;
    }

    //int转string
    public static String formatNum(int num) {
        // No decimal places, so 75 formats as "75".
        return new DecimalFormat("0").format(num);
    }

    protected int dp2px(int dp) {
        // The fractional pixel is dropped: 1dp at density 1.5 is 1.5 px and becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
