/*
 * Draws one row of a horizontal bar chart: a left label, a vertical axis segment, a rounded bar
 * and a right-aligned number. setData stores the row along with a shared label width, number width
 * and maximum value. initAnimation then runs a ValueAnimator whose every frame writes mValue and
 * invalidates, so onDraw redraws the bar at its growing length. The axis segment is trimmed only
 * on the first and last row, so stacked rows join into one line.
 */
package com.valdatro.xibaojing.widget.barcharts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LinChartView extends View {

    private Paint arcPaint = null;
    private Paint linePaint = null; //绘制坐标线
    /**
     * Current bar value, animated from 0 up to the row's chartHeight; 0 draws a zero-width bar.
     */
    private float mValue = 0; //运动的进度,用于更新视图的

    private int mNumberAreW;  //图表右侧数字区域宽度
    private int mTextW;  //图表左侧汉字区域宽度
    /**
     * Divisor used to scale bars; a row whose value equals it fills the full available width.
     */
    private float mMaxV; //所有条状图中高度最高的条状图的高度
    private LinChartData mData;    //本条状图的更新数据

    private ValueAnimator progressAnimator;

    public LinChartView(Context context) {
        this(context, null);
    }

    public LinChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has supplied a row.
        if (mData == null) {
            return;
        }
        drawText(canvas, mData.getName());
        drawLine(canvas);
        drawLineChart(canvas);
        drawNumber(canvas, mData.getNumber());
    }

    /**
     * 画线
     */
    private void drawLine(Canvas canvas) {

        linePaint = new Paint();
        linePaint.setStrokeWidth(LinChartConfig.coordinateLineStrokeWidth);
        linePaint.setColor(LinChartConfig.coordinateLineColor);
        linePaint.setAntiAlias(true);

        int startX = mTextW + LinChartConfig.coordinateLineMarginLeftText;
        int stopX = mTextW + LinChartConfig.coordinateLineMarginLeftText;
        int startY;
        int stopY;
        // The first row starts below the corner radius plus margin, and the last row stops the
        // same distance above its bottom. Middle rows span their full height, so the axis stays
        // unbroken.
        if (mData.isFirst()) {
            startY = LinChartConfig.chartCornerRadius + LinChartConfig.singleChartBottomMargin;
        } else {
            startY = 0;
        }
        if (mData.isLast()) {
            stopY = this.getHeight() - LinChartConfig.chartCornerRadius - LinChartConfig.singleChartBottomMargin;
        } else {
            stopY = this.getHeight();
        }
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
    }

    /**
     * 通过drawRoundRect方法绘制圆角矩形
     */
    private void drawLineChart(Canvas canvas) {

        //条形可以绘制的宽度基准单位
        double mWidth = (LinChartConfig.linChartViewWidth - mTextW - mNumberAreW - LinChartConfig.coordinateLineStrokeWidth
                - LinChartConfig.coordinateLineMarginLeftText - LinChartConfig.coordinateLineMarginRightText) / mMaxV;
        //矩形左上角横坐标（在开始绘制的时候xy坐标轴的位置不变，始终为左边）
        int left = mTextW + LinChartConfig.coordinateLineStrokeWidth + LinChartConfig.coordinateLineMarginLeftText;
        //矩形左上角纵坐标（在开始绘制的时候xy坐标轴的位置不变）
        int top = LinChartConfig.singleChartTopMargin;
        //矩形右下角横坐标
        int right;
        //矩形右下角纵坐标
        int bottom;

        bottom = this.getHeight() - LinChartConfig.singleChartBottomMargin;
        // The available width divided by mMaxV gives pixels per unit, and right is left plus that
        // times mValue, minus the right margin. Example: 600 px and mMaxV 200 give 3 px per unit,
        // so mValue 50 gives left + 150 - marginRight.
        if (mValue <= 0) { //防止出现负数
            right = left;
        } else if ((int) (mWidth * mValue) - LinChartConfig.coordinateLineMarginRightText < 0) {
            // When the scaled length is shorter than the right margin, a one-pixel bar is kept
            // instead of a right edge left of left.
            right = left + 1;
        } else {
            right = (int) (mWidth * mValue) + left - LinChartConfig.coordinateLineMarginRightText;
        }

        arcPaint = new Paint();
        if (mData.isSelect()) {
            arcPaint.setColor(LinChartConfig.singleChartSelectColor);
        } else {
            arcPaint.setColor(LinChartConfig.singleChartUnSelectColor);
        }
        arcPaint.setAntiAlias(true); // 设置是否抗锯齿
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, LinChartConfig.singleChartCorner, LinChartConfig.singleChartCorner, arcPaint);
    }

    /**
     * 绘制text
     */
    private void drawText(Canvas canvas, String text) {
        int h = this.getHeight();
        //创建画笔
        Paint barPaint;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(LinChartConfig.leftTextColor);// 设置颜色
        barPaint.setTextSize(LinChartConfig.leftTextSize);//设置字体大小
        //设置对齐方式
        barPaint.setTextAlign(Paint.Align.LEFT);
        // The baseline centers the text vertically: (h - (descent - ascent)) / 2 is the top of the
        // text box, and leading - ascent moves down to the baseline. Example: h 100, ascent -30,
        // descent 8 and leading 0 give 31 + 30 = 61.
        canvas.drawText(text, 0, (h - getFontHeight(barPaint)) / 2 + getFontLeading(barPaint), barPaint);
    }

    /**
     * 绘制数字
     */
    private void drawNumber(Canvas canvas, String number) {
        int h = this.getHeight();
        //创建画笔
        Paint barPaint;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(LinChartConfig.rightTextColor);// 设置颜色
        barPaint.setTextSize(LinChartConfig.rightTextSize);//设置字体大小
        //设置对齐方式
        barPaint.setTextAlign(Paint.Align.RIGHT);
        // RIGHT alignment at x = getWidth makes the number end at the view's right edge.
        canvas.drawText(number, this.getWidth(), (h - getFontHeight(barPaint)) / 2 + getFontLeading(barPaint), barPaint);
    }

    /**
     * @return 返回指定笔和指定字符串的长度
     */
    public static float getFontLength(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * @return 返回指定笔的文字高度
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * @return 返回指定笔离文字顶部的基准距离
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.leading - fm.ascent;
    }

    public void setData(int max_text_width, int max_num_width, float max_value, LinChartData chData) {
        this.mNumberAreW = max_num_width;
        this.mTextW = max_text_width;
        this.mMaxV = max_value;
        this.mData = chData;
        // The redraw uses the old mValue during the 200 ms delay, until the animator restarts it
        // from 0.
        this.postInvalidate();
        initAnimation();
    }

    public void initAnimation() {
        // Cancelling first stops two animators from writing mValue at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // mData must be set before this call, because the end value comes from its chartHeight;
        // the bar grows linearly over 600 ms.
        progressAnimator = ValueAnimator.ofFloat(0, mData.getChartHeight());
        progressAnimator.setDuration(600);
        progressAnimator.setStartDelay(200);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }
}
