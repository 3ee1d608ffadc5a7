/*
 * Draws a score gauge: a dashed inner arc and a solid outer arc with a gap at the bottom, a white
 * progress arc on top of the outer ring, and a large number above a fixed label. setValues turns a
 * score into a target angle of 222 degrees per 100 points, then animates the angle and the shown
 * number over 2500 ms. Every onDraw calls init(), which rebuilds all paints and sets defaultSize.
 * Until the first draw, the paints are null and defaultSize is 0. onSizeChanged builds the arc
 * rectangles around the origin, and each draw translates the canvas to the view centre before
 * using them.
 */
package com.valdatro.xibaojing.widget.lineChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.valdatro.xibaojing.R;

public class DashBoardView extends View {
    private Paint mInnerPaint; // 内圆画笔
    private Paint mMiddlePaint; // 外屏画笔
    private Paint mMiddleProgressPaint; // 外屏进度画笔

    private Paint mTextPaint;
    private Paint mCenterTextPaint;

    private RectF mInnerRectF; // 绘制内圆弧的矩形
    private RectF mMiddleRectF; // 绘制外圆的圆弧
    private RectF mMiddleProgressRectF; // 绘制外屏进度圆弧

    /**
     * Half the width. The text is drawn at (radius, radius), so it lines up with the arc centre
     * only when width equals height.
     */
    private float radius; // 圆的半径
    private float oval4;

    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;

    private int width; // 宽度
    private int height; // 高度
    private int defaultSize; // 默认控件宽度

    /**
     * The start offset and the sweep are in degrees. They are negated when the base arcs are
     * drawn, so those arcs sweep counter-clockwise.
     */
    private float mStartAngle = 21;
    private float mEndAngle = 222;
    private float mCurrentAngle;
    private float mTotalAngle; // 目标角度
    /**
     * mCurrentValue is the target score, and mAnimatorValue is the number currently shown while it
     * counts toward that target.
     */
    private int mCurrentValue; // 当前进度的值
    private int mAnimatorValue; // 值动画

    public DashBoardView(Context context) {
        super(context);
    }

    public DashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // defaultSize is assigned only in init(), which runs from onDraw. On the first measure
        // pass it is 0, so AT_MOST and UNSPECIFIED both yield 0 there.
        int widthMeasure = remeasure(widthMeasureSpec, defaultSize);
        int heightMeasure = remeasure(heightMeasureSpec, defaultSize);
        setMeasuredDimension(widthMeasure, heightMeasure);
    }

    /**
     * @param origin  onMeasure函数的原有参数
     * @param defSize 自定义的默认大小
     * @return 最终的大小
     */
    public int remeasure(int origin, int defSize) {
        // AT_MOST takes the smaller of parent limit and default, for example limit 900 and default
        // 2100 gives 900. UNSPECIFIED keeps the default, and EXACTLY uses the parent's size.
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        int reSize = defSize;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                reSize = Math.min(size, defSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                reSize = size;
                break;
        }
        return reSize;
    }

    private void init() {
        //设置控件默认宽度
        defaultSize = dp2px(800);

        //设置抗锯齿
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        //外圆弧画笔
        mMiddlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddlePaint.setStyle(Paint.Style.STROKE);
        mMiddlePaint.setStrokeCap(Paint.Cap.ROUND);
        mMiddlePaint.setStrokeWidth(dp2px(3));
        mMiddlePaint.setColor(getResources().getColor(R.color.half_white));

        //内圆弧画笔
        mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerPaint.setStyle(Paint.Style.STROKE);
        mInnerPaint.setStrokeCap(Paint.Cap.ROUND);
        mInnerPaint.setStrokeWidth(dp2px(1));
        mInnerPaint.setColor(getResources().getColor(R.color.half_white));

        //内圆弧虚线
        mInnerPaint.setPathEffect(new DashPathEffect(new float[]{3, 3, 3, 3}, 1));

        //得分文字画笔
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);

        //标签文字画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //外圆进度条画笔
        mMiddleProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddleProgressPaint.setColor(getResources().getColor(R.color.white));
        mMiddleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mMiddleProgressPaint.setStrokeWidth(dp2px(3));
        mMiddleProgressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // w / 2 is integer division before widening, so a width of 1001 gives a radius of 500.
        radius = w / 2;

        // The rectangle is centred on (0,0) because drawing happens after translating to the view
        // centre. With radius 400 and density 2, the half-size is 300 - 28 = 272 px.
        mInnerRectF = new RectF(-(radius * 3 / 4) + dp2px(14),
                -(radius * 3 / 4) + dp2px(14),
                (radius * 3 / 4) - dp2px(14),
                (radius * 3 / 4) - dp2px(14));
        // An inset of 10 dp rather than 14 dp puts this ring 4 dp outside the dashed one. At
        // density 2 that gives 280 against 272 px.
        mMiddleRectF = new RectF(-(radius * 3 / 4) + dp2px(10),
                -(radius * 3 / 4) + dp2px(10),
                (radius * 3 / 4) - dp2px(10),
                (radius * 3 / 4) - dp2px(10));
        // Same bounds as the outer ring, so the progress stroke lies exactly over it.
        mMiddleProgressRectF = new RectF(-(radius * 3 / 4) + dp2px(10),
                -(radius * 3 / 4) + dp2px(10),
                (radius * 3 / 4) - dp2px(10),
                (radius * 3 / 4) - dp2px(10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在onDraw()中调用init
        init();
        //抗锯齿
        canvas.setDrawFilter(mPaintFlagsDrawFilter);

        // 画弧
        drawArc(canvas);
        // 画文字
        drawCenterText(canvas);

        //添加外环进度
        drawProgress(canvas);
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        canvas.translate(width / 2, height / 2);
        //旋转缺口到合适位置
        canvas.rotate(42);
        //画内圆
        canvas.drawArc(mInnerRectF, -mStartAngle, -mEndAngle, false, mInnerPaint);
        //画外圆
        canvas.drawArc(mMiddleRectF, -mStartAngle, -mEndAngle, false, mMiddlePaint);
        canvas.restore();
    }

    private void drawCenterText(Canvas canvas) {

        mCenterTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mCenterTextPaint.setColor(getResources().getColor(R.color.white));
        mCenterTextPaint.setTextSize(sp2px(60));
        // A positive score shows the animated count, zero shows "0", and any negative value shows
        // "--".
        if (mCurrentValue > 0) {
            canvas.drawText(String.valueOf(mAnimatorValue), radius, radius - dp2px(15), mCenterTextPaint);
        } else {
            if (mCurrentValue == 0) {
                canvas.drawText("0", radius, radius - dp2px(15), mCenterTextPaint);
            } else {
                canvas.drawText("--", radius, radius - dp2px(15), mCenterTextPaint);
            }
        }
        mTextPaint.setTextSize(sp2px(14));
        mTextPaint.setColor(getResources().getColor(R.color.half_white));
        canvas.drawText("得分", radius, radius, mTextPaint);

    }

    private void drawProgress(Canvas canvas) {
        // A zero angle means there is no score yet, or it was cleared by setValues, so no progress
        // arc is drawn.
        if (mCurrentAngle == 0) {
            return;
        }

        canvas.save();
        canvas.translate(width / 2, height / 2);

        //旋转到最小角度
        canvas.rotate(200);
        //画进度
        canvas.drawArc(mMiddleProgressRectF, -mStartAngle - 20, mCurrentAngle, false, mMiddleProgressPaint);
        canvas.rotate(mCurrentAngle);
        canvas.restore();
    }

    /**
     * 同时播放进度圆弧和分数文字的动画
     */
    public void startRotateAnim(){

        // Both animations start from their current values, so a new score animates from where the
        // previous one stopped. They share 2500 ms, but the angle eases in and out while the
        // number climbs linearly, so they match only at the ends.
        ValueAnimator rotateAnimation = ValueAnimator.ofFloat(mCurrentAngle, mTotalAngle);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setDuration(2500);
        rotateAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle = (float) animation.getAnimatedValue();
                // postInvalidate works from any thread. Here it is called from the animator
                // callback.
                postInvalidate();
            }
        });
        rotateAnimation.start();

        // ofInt yields whole numbers, so the display steps through integers from the last shown
        // value to the target.
        ValueAnimator textAnimator = ValueAnimator.ofInt(mAnimatorValue, mCurrentValue);
        textAnimator.setDuration(2500);
        textAnimator.setInterpolator(new LinearInterpolator());
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        textAnimator.start();

    }

    /**
     * 设置当前数值
     *
     */
    public void setValues(int values){
        mCurrentValue = values;
        // Integer arithmetic happens before widening to float. For example, 75 * 222 / 100 = 16650
        // / 100 = 166. Values of 0 or below start no animation and clear the progress arc.
        mTotalAngle = mCurrentValue * 222 / 100;
        if (mCurrentValue > 0){
            startRotateAnim();
        } else {
            // Only the angle is cleared. mAnimatorValue keeps its last value, so the next positive
            // score counts up or down from that number.
            mCurrentAngle = 0;
            invalidate();
        }
    }

    /**
     * The cast truncates. For example, 3 dp at density 2.625 is 7.875 px, which becomes 7.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }
}
