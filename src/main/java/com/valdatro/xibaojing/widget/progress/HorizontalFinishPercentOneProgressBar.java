/*
 * Draws a horizontal completion-rate bar: a grey rounded track inset by tipWidth/6 on each side, a
 * coloured fill ending at a two-circle dot, and above it a rounded tip box with a small downward
 * triangle that shows the percentage text. Callers either animate to a value with
 * setProgressWithAnimation, or jump straight to one with setCurrentProgress. On each animation
 * frame the ValueAnimator listener recomputes the dot position, box offset, triangle offset, text
 * and paint colours. onDraw only reads those shared fields, so every change has to come through
 * one of these paths followed by an invalidate. The isNegative flag picks orange or grey paints
 * and adds a minus sign to the text.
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

/**
 * 完成率进度条
 */
public class HorizontalFinishPercentOneProgressBar extends View {

    /**
     * Field initialisers have already run after super, so currentProgress starts at dp2px(90)/6,
     * which equals tipWidth/6 and puts the dot at the track start; init must run before initPaint
     * because the paints take their widths and text size from it.
     */
    public HorizontalFinishPercentOneProgressBar(Context context) {
        super(context);
        init();
        initPaint();
    }

    /**
     * Same order as above for inflation from XML; the attributes go to View and no custom
     * attributes are read.
     */
    public HorizontalFinishPercentOneProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initPaint();
    }

    // 控件宽高
    private int mWidth;
    /**
     * Last measured height, written and returned by measureHeight.
     */
    private int mHeight;

    // 视图高度
    private int mViewHeight;

    /*********************************** 进度条属性 ***********************************/

    // 是否为负数
    private boolean isNegative = false;
    // 进度条宽度
    private int progressPaintWidth;
    // 提示框高度
    private int tipHeight;
    // 提示框宽度
    private int tipWidth;
    // 提示框画笔宽度
    private int tipPaintWidth;
    // 三角形高度
    private int triangleHeight;
    // 圆角矩形半径
    private int roundRectRadius;
    // 文字大小
    private int textPaintSize;
    // 进度条距离顶部的距离
    private int progressMarginTop;


    // 进度条当前值
    private float mProgress;//0-100
    // 进度条当前值进度
    private float currentProgress = dp2px(90)/6;
    // 动画时间
    private int duration = 600;
    // 延时启动
    private int startDelay = 200;
    // 三角形Path
    private Path path = new Path();
    // 文字矩形边框
    private Rect textRect = new Rect();
    // 文字内容
    private String textString = "0.00";


    // 底色进度 灰色
    private int bgColor = 0xFFe1e1e1;
    // 通过颜色判断红橙黄灰
    // 红色
    private int progressRedColor = 0xFFfc474e;
    // 橙色
    private int progressOrangeColor = 0xFFfb7127;
    // 黄色
    private int progressYellowColor = 0xFFffa92b;
    // 灰色
    private int progressGrayColor = 0xFF6e6e6e;

    // 进度圆点颜色---最亮的颜色 红色
    private int progressCircleRedColor = 0xFFff1e27;
    // 橙色
    private int progressCircleOrangeColor = 0xFFfb5900;
    // 黄色
    private int progressCircleYellowColor = 0xFFff9904;
    // 灰色
    private int progressCircleGrayColor = 0xFF6e6e6e;

    // 进度圆点外边框
    private int progressBigCircleRedColor = 0xADfc474e;
    private int progressBigCircleOrangeColor = 0xADfb7127;
    private int progressBigCircleYellowColor = 0xADffa92b;
    private int progressBigCircleGrayColor = 0xADbdbdbd;

    // tip颜色
    private int roundRedColor = 0xB3fc474e;
    private int roundOrangeColor = 0xB3fb7127;
    private int roundYellowColor = 0xB3ffa92b;
    private int roundGrayColor = 0xFFbbbbbb;

    /*********************************** 进度条属性 ***********************************/



    /*********************************** 画笔 ***********************************/

    // 底色画笔
    private Paint bgPaint;
    // 进度条画笔（左）
    private Paint progressPaint;
    // 进度圆点画笔
    private Paint progressSmallCirclePaint;
    // 进度框---圆 画笔
    private Paint progressBigCirclePaint;
    // tip画笔
    private Paint tipPaint;
    // 文字画笔
    private Paint textPaint;
    // 动画进度条移动值
    private float moveDis;
    // 三角提示框移动距离
    private float moveDisTriangle;

    // 提示框位置
    private RectF rectF = new RectF();

    /*********************************** 画笔 ***********************************/



    /**################## 逻辑方法 ###################*/

    // 结束颜色
    private void setPaintColor(float progress ){
        // A zero value leaves the paints as they were, so the first animation frame, whose value
        // is 0, keeps the current colours; any other value picks orange paints, or grey ones when
        // isNegative is set.
        if (progress == 0) {
            return;
        }
        if(!this.isNegative){
            //完成
            progressPaint.setColor(progressOrangeColor);
            progressSmallCirclePaint.setColor(progressCircleOrangeColor);
            progressBigCirclePaint.setColor(progressBigCircleOrangeColor);
            tipPaint.setColor(roundOrangeColor);
        }else{
            //未完成
            progressPaint.setColor(progressGrayColor);
            progressSmallCirclePaint.setColor(progressGrayColor);
            progressBigCirclePaint.setColor(progressBigCircleGrayColor);
            tipPaint.setColor(roundGrayColor);

        }

        // postInvalidate may be called off the UI thread; the animator update also calls
        // invalidate afterwards.
        postInvalidate();

    }

    /**
     * 初始化数据
     */
    private void init() {
        // 进度条高度
        progressPaintWidth = dp2px(1);
        // 提示框 高度
        tipHeight = dp2px(20);
        // 提示框 宽度
        tipWidth = dp2px(90);
        // 提示框画笔宽度
        tipPaintWidth = dp2px(1);
        // 三角形提示框
        triangleHeight = dp2px(3);
        // 圆角矩形半径
        roundRectRadius = dp2px(15);
        // 文字大小
        textPaintSize = sp2px(10);
        //距离顶部
        progressMarginTop = dp2px(8);
        // 计算 view Heigth
        mViewHeight = tipHeight + progressMarginTop + dp2px(2) + dp2px(5);
    }

    /**
     * 初始化画笔信息
     */
    private void initPaint() {
        // 底色画笔
        bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.FILL);
        // 进度条画笔
        progressPaint = getPaint(progressPaintWidth, progressRedColor, Paint.Style.FILL);
        // 进度条 - 圆点画笔
        progressSmallCirclePaint = new Paint();
        // No style is set on the dot paints, so they use Paint's default FILL and the circles are
        // solid.
        progressSmallCirclePaint.setColor(progressCircleGrayColor);
        progressSmallCirclePaint.setAntiAlias(true);
        // 进度条 - 画框画笔
        progressBigCirclePaint = new Paint();
        // Until setPaintColor gets a non-zero value the dot stays grey and the fill paint keeps
        // progressRedColor; at the reset position the fill has zero width, so only the grey dot
        // shows.
        progressBigCirclePaint.setColor(0xFFb8b8b8);
        progressBigCirclePaint.setAntiAlias(true);

        // 文字区域画笔 灰色
        tipPaint = getPaint(tipPaintWidth, roundGrayColor, Paint.Style.FILL);

        initTextPaint();
    }

    /**
     * 文字画笔
     */
    private void initTextPaint(){
        // White text at the scaled sp size, shared by every frame.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textPaintSize);
        textPaint.setColor(0xFFFFFFFF);
        // CENTER alignment makes the x passed to drawText the middle of the string, which drawText
        // uses by passing textRect.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
        //设置抗锯齿
        textPaint.setAntiAlias(true);
    }

    /**
     * 根据宽度，色值,画笔风格,构建画笔
     *
     * @param width 画笔宽度
     * @param color 画笔颜色
     * @param style 画笔风格
     *
     * @return Paint对象
     */
    private Paint getPaint(int width, int color, Paint.Style style) {
        // Cap and stroke width only affect stroked drawing; every caller here passes FILL, and the
        // shapes are drawn filled.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 画笔宽度
        paint.setStrokeWidth(width);
        // 设置画笔颜色
        paint.setColor(color);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        //设置画笔样式为圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置画笔风格
        paint.setStyle(style);
        return paint;
    }



    /**
     * 测量处理
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // 设置宽高
        setMeasuredDimension(measureWidth(widthMeasureSpecMode, widthMeasureSpecSize),
                measureHeight(heightMeasureSpecMode, heightMeasureSpecSize));

    }

    // 设置宽度
    private int measureWidth(int mode, int size) {
        // EXACTLY and AT_MOST take the given size. UNSPECIFIED takes it only when it is non-zero,
        // otherwise the last stored width is returned.
        if (mode != MeasureSpec.UNSPECIFIED || size > 0) {
            mWidth = size;
        }
        return mWidth;
    }

    // 设置 高度
    private int measureHeight(int mode, int size) {
        // AT_MOST has no break and falls through to UNSPECIFIED, so both give mViewHeight
        // regardless of size; only EXACTLY uses the given size. mViewHeight is 35dp (20 tip + 8
        // margin + 2 + 5), reaching the bottom of the outer dot circle, centred 30dp down with a
        // 5dp radius.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                // 使用 mViewHeight 自定义的高度
                mHeight = mViewHeight;
            case MeasureSpec.UNSPECIFIED:
                // 使用自定义的高度
                mHeight = mViewHeight;
                break;
            case MeasureSpec.EXACTLY:
                mHeight = size;
                break;
        }
        return mHeight;
    }


    /**
     * 开始绘制
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1.矩形底色
        // 圆角
        // 最外层矩形
        RectF bgRect = new RectF();
        // The track runs from x = tipWidth/6 to width - tipWidth/6 and is 4dp tall below the tip
        // box and margin; width 300px with tipWidth 90px gives 15..285px.
        bgRect.set(tipWidth/6, tipHeight+progressMarginTop, getWidth()-tipWidth/6, tipHeight+progressMarginTop+dp2px(4));
        canvas.drawRoundRect(bgRect, roundRectRadius, roundRectRadius, bgPaint);
        //进度矩形
        RectF progressRect = new RectF();

        // The fill shares the track's left edge and ends at currentProgress, a pixel x coordinate
        // rather than a percentage.
        progressRect.set(tipWidth/6, tipHeight+progressMarginTop, currentProgress, tipHeight+progressMarginTop+dp2px(4));
        canvas.drawRoundRect(progressRect, roundRectRadius, roundRectRadius , progressPaint);
        // The outer circle (5dp radius, semi-transparent paint) and inner dot (2dp) are centred on
        // the fill's right end, 2dp below the track top, its vertical middle.
        canvas.drawCircle(currentProgress, tipHeight+progressMarginTop+dp2px(2), dp2px(5), progressBigCirclePaint);
        canvas.drawCircle(currentProgress, tipHeight+progressMarginTop+dp2px(2), dp2px(2), progressSmallCirclePaint);

        // 画提示框区域
        drawTipView(canvas);
        // 画文字
        drawText(canvas, textString);
    }


    /**
     * 绘制提示框
     *
     * @param canvas 画布
     */
    private void drawTipView(Canvas canvas){
        // Box first, then triangle, both with tipPaint so the triangle joins the box's bottom edge
        // in the same colour.
        drawRoundRect(canvas);
        drawTriangle(canvas);
    }

    /**
     * 圆角矩形 提示框
     * @param canvas 画布
     */
    private void drawRoundRect(Canvas canvas){
        // The box spans moveDis to moveDis + tipWidth at the top of the view, tipHeight tall.
        rectF.set(moveDis, 0, moveDis + tipWidth, tipHeight);
        canvas.drawRoundRect(rectF, roundRectRadius, roundRectRadius, tipPaint);
    }

    /**
     * 三角形
     * @param canvas 画布
     */
    private void drawTriangle(Canvas canvas) {
        // 初始化提示框 三角区域
        path.moveTo(tipWidth/6  - triangleHeight+moveDisTriangle, tipHeight);
        // The triangle hangs from the box's bottom edge with a base 2 * triangleHeight wide
        // centred on tipWidth/6 + moveDisTriangle, which equals the dot's x once the animation or
        // setCurrentProgress has set the offset.
        path.lineTo(tipWidth/6 + moveDisTriangle, tipHeight +  triangleHeight);
        path.lineTo(tipWidth/6  + triangleHeight+moveDisTriangle, tipHeight);
        canvas.drawPath(path, tipPaint);
        // path is a shared field reused every frame; resetting it after drawing keeps the next
        // frame from adding to the old contour.
        path.reset();
    }




    /**
     * 绘制文字区域
     * @param canvas 画布
     */
    private void drawText(Canvas canvas, String text){
        // The text area copies the tip box bounds, cast to int.
        textRect.left = (int)moveDis;
        textRect.top = 0;
        textRect.right = (int)(moveDis + tipWidth);
        textRect.bottom = tipHeight;

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres text vertically: font top is negative and bottom positive relative to the
        // baseline. With box 0..55, top -30, bottom 8, the baseline is (55 - 8 + 30)/2 = 38, so
        // the glyphs span 8..46 around the box middle.
        int baseline = (textRect.bottom + textRect.top - fontMetricsInt.bottom - fontMetricsInt.top)/2;

        // isNegative only adds a minus sign; textString is used as given.
        if(isNegative){
            canvas.drawText("完成率： -"+text+"%", textRect.centerX(), baseline, textPaint);
        }else{
            canvas.drawText("完成率： "+text+"%", textRect.centerX(), baseline, textPaint);
        }
    }


    /**
     * 动画处理
     */
    private ValueAnimator progressAnimator;
    /**
     * Each call builds a new animator; cancelling the old one first stops its listener from
     * writing the shared fields alongside the new one.
     */
    private void initAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // 这里先限制好顶部的区域 进度框上面的数值
        progressAnimator = ValueAnimator.ofFloat(0f, mProgress > 100 ? 100 : mProgress);
        // The animated value runs from 0 to mProgress capped at 100, so the dot stops at the track
        // end even for larger targets.
        progressAnimator.setDuration(duration);
        // Starts 200ms after start() and runs 600ms at a linear rate.
        progressAnimator.setStartDelay(startDelay);

        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // The text shows the target mProgress with two decimals from the first frame, not
                // the animated value, and is not capped: 123.456 shows "123.46" while the dot
                // stops at 100.
                textString = formatNumTwo(mProgress);


                // Maps 0..100 onto the track: width 300px, tipWidth 90px and value 50 give 270 *
                // 0.5 + 15 = 150px, the track's middle; this uses getWidth() while the bounds
                // below use mWidth.
                currentProgress = (getWidth() - tipWidth/3) * value / 100 + tipWidth/6;

                setPaintColor(value);

                // The listener gets each animated value, from 0 up to the capped target;
                // setCurrentProgress does not call it.
                if (progressListener != null) {
                    progressListener.currentProgressListener(value);
                }

                // The tip box follows the dot only while a box centred on it stays inside the
                // view. Left of that it sits at the start; near the right end moveDis keeps its
                // last value, so the box stops at the edge. The bounds use mWidth, not getWidth().
                if (currentProgress >= tipWidth / 2 && currentProgress <= mWidth - tipWidth / 2) {
                    // 动态的移动 X轴的坐标
                    moveDis = currentProgress - tipWidth / 2;
                } else if (currentProgress < tipWidth / 2) {
                    moveDis = 0;
                }

                // The range matches the track's ends, so the triangle follows the dot along the
                // track; outside it the offset keeps its last value.
                if (currentProgress >=tipWidth/6 && currentProgress<=mWidth - tipWidth/6){
                    moveDisTriangle = currentProgress - tipWidth/6;
                }
                invalidate();
            }
        });
        // start() honours the start delay set above.
        progressAnimator.start();
    }


    /**
     * 根据进度显示动画
     * @param progress 进度
     * @return 当前对象
     */
    public HorizontalFinishPercentOneProgressBar setProgressWithAnimation(float progress) {
        // Zero skips animation: it cancels any animator, returns the dot to the track start and
        // rebuilds sizes and paints, which restores the initial colours that setPaintColor never
        // sets for 0; this overload keeps the previous isNegative.
        if (0 == progress) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            currentProgress = dp2px(90)/6;
            textString = "0.00";
            mProgress = 0;
            moveDis = 0;
            moveDisTriangle = 0;
            init();
            initPaint();
            invalidate();
        } else {
            // Any other value, above 100 or negative included, is stored and animated from 0.
            mProgress = progress ;
            initAnimation();
        }
        return this;
    }
    /**
     * 根据进度显示动画
     * @param progress 进度
     * @param isNegative 是否为负数
     * @return 当前对象
     */
    public HorizontalFinishPercentOneProgressBar setProgressWithAnimation(float progress,boolean isNegative) {
        // Set before either branch so the per-frame colour choice and the minus sign in drawText
        // use the new sign.
        this.isNegative = isNegative;
        if (0 == progress) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            currentProgress = dp2px(90) / 6;
            textString = "0.00";
            mProgress = 0;
            moveDis = 0;
            moveDisTriangle = 0;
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
     * Jumps without animating and does not cancel progressAnimator, so a running animation
     * overwrites these fields on its next frame; it uses mWidth from measurement, which is 0
     * before the first measure.
     */
    public HorizontalFinishPercentOneProgressBar setCurrentProgress(float currentProgress) {
        this.mProgress = currentProgress;
        // Like the animation, this maps onto the track inset by tipWidth/6 on each side and moves
        // the tip box, stopped at the view edges, and the triangle with the dot.
        this.currentProgress = (mWidth - tipWidth/3) * currentProgress / 100 + tipWidth/6;
        // Box centred on the dot but kept inside the view: mWidth 300, tipWidth 90, progress 100
        // give currentProgress 285 and moveDis min(240, 210) = 210.
        moveDis = Math.max(0, Math.min(this.currentProgress - tipWidth / 2, mWidth - tipWidth));
        moveDisTriangle = this.currentProgress - tipWidth/6;
        setPaintColor(currentProgress);
        // Truncates to a whole number, so 66.9 shows "66", unlike the two decimals of the animated
        // path.
        textString = formatNum(format2Int(currentProgress));
        invalidate();
        return this;
    }

    /**
     * 开始进度条动画
     */
    public void startProgressAnimation() {
        // isStarted is also true during the start delay, so this only restarts a finished or
        // cancelled animator, replaying from 0 to the same target.
        if (progressAnimator != null && !(progressAnimator.isRunning() || progressAnimator.isStarted())) {
            progressAnimator.start();
        }
    }

    /**
     * 暂停进度条动画
     */
    public void pauseProgressAnimation() {
        // Pausing freezes the bar at its current frame; resume continues from there.
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    /**
     * 重启进度条动画
     */
    public void resumeProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    /**
     * 停止进度条动画
     */
    public void stopProgressAnimation() {
        // end() jumps the animator to its final value, so the bar lands on the target instead of
        // staying part-way as cancel would.
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }




    /**##################回调##################*/
    public HorizontalFinishPercentOneProgressBar setProgressListener(ProgressListener progressListener) {
        // Returns this for chaining; null stops callbacks, since the animator checks for null
        // before calling.
        this.progressListener = progressListener;
        return this;
    }

    private ProgressListener progressListener;

    /**
     * Progress进度更新的接口
     * 通过该接口更新progress进度
     */
    public interface ProgressListener {
        /**
         * 进度更新的回调方法
         * @param progress 进度值
         */
        void currentProgressListener(float progress);
    }


    /**################## 工具方法 ##################*/


    /**
     * 格式化进度率，保留两位小数
     * @param d 数值
     * @return 百分率
     */
    public static String formatNumTwo(double d) {
        // "#0.00" gives at least one integer digit and exactly two decimals: 0.5 gives "0.50", 87
        // gives "87.00"; DecimalFormat rounds half-even by default.
        return new DecimalFormat("#0.00").format(d);
    }
    /**
     * The "0" pattern prints the whole number with no grouping or decimals.
     */
    public static String formatNum(int i) {
        return new DecimalFormat("0").format(i);
    }
    /**
     * dp转成px
     *
     * @param dp dp
     *
     * @return px
     */
    protected int dp2px(int dp) {
        // The cast truncates: 90dp at density 2.75 is 247.5, giving 247px, so tipWidth/6 is 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    /**
     * sp转成px
     * @param sp sp
     * @return px
     */
    protected int sp2px(int sp) {
        // Same truncation; sp values also follow the user's font scale.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,getResources().getDisplayMetrics());
    }

    /**
     * 将double舍去小数部分后转成int类型
     *
     * @param num 计算数
     *
     * @return 整数部分
     */
    public static int format2Int(double num) {
        // The cast drops the fraction toward zero: 66.9 gives 66, -2.7 gives -2.
        return (int) num;
    }

}
