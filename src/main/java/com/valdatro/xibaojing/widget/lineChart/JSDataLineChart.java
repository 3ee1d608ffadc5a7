/*
 * Draws a single highlighted point on a chart: a white-ringed orange dot, a dashed vertical guide
 * broken around the dot, and a white rounded box at the top showing the value and date. setXY
 * stores the point and requests a redraw. Nothing is drawn while either coordinate is 0. Every
 * draw builds fresh paints, and the box is kept within a fixed band from 0 to 330 dp.
 */
package com.valdatro.xibaojing.widget.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class JSDataLineChart extends View {
    private float height;
    private float x = 0;
    private float y = 0;
    private float data;
    private String date;
    private Paint paint;
    private Paint textPaint;
    // x轴,y轴位置
    private float locationX;
    private float locationY;

    public JSDataLineChart(Context context) {
        super(context);
    }

    public JSDataLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JSDataLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so calls can be chained. The int height is widened into the float field.
     */
    public JSDataLineChart setXY(float x, float y, int height, float data, String date) {
        this.x = x;
        this.y = y;
        this.height=height;
        this.data=data;
        this.date=date;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A point lying exactly on x = 0 or y = 0 is therefore never drawn.
        if (this.x == 0 || this.y == 0) {
            return;
        }
        // 开启抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //画点
        Paint dotOuterPaint = new Paint();
        dotOuterPaint.setColor(Color.WHITE);
        dotOuterPaint.setAntiAlias(true);
        // The dot sits 50 dp below y. A 5 dp white disc under a 3 dp orange one leaves a 2 dp
        // white ring.
        canvas.drawCircle(x, y+dp2px(50), dp2px(5), dotOuterPaint);
        Paint dotInnerPaint = new Paint();
        dotInnerPaint.setColor(Color.rgb(255,152,0));
        dotInnerPaint.setAntiAlias(true);
        canvas.drawCircle(x, y+dp2px(50), dp2px(3), dotInnerPaint);

        //画虚线
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 1));
        Path path = new Path();
        // The first dash runs from the top to y + 45 dp and the second from y + 55 dp down to 295
        // dp, leaving a 10 dp gap where the dot is.
        path.moveTo(x, 0);
        path.lineTo(x, y+dp2px(45));
        canvas.drawPath(path, paint);
        path.moveTo(x, y+dp2px(55));
        path.lineTo(x, dp2px(295));
        canvas.drawPath(path, paint);

        // 填充颜色,默认是fill
        Paint boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(Color.WHITE);
        // 绘制圆角矩形
        RectF rectF= new RectF();
        // The box is 70 dp by 42 dp, centred on x. Near the left edge it is pinned to 0..70 dp,
        // and near the right it is pinned to 260..330 dp. At density 2 and x = 40 px, 40 - 70 < 0,
        // so the box spans 0..140 px.
        if (x-dp2px(35)<0){
            rectF.set(0, 0, 0 + dp2px(70), dp2px(42));
        }
        else if (x+dp2px(35)>dp2px(330)){
            rectF.set(dp2px(260), 0, dp2px(330), dp2px(42));
        }else{
            rectF.set(x - dp2px(35), 0, x + dp2px(35), dp2px(42));
        }

        // x:矩形的x轴方向的圆角半径
        // y:矩形的y轴方向的圆角半径
        canvas.drawRoundRect(rectF, dp2px(6), dp2px(6), boxPaint);
        // 实例化画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置字体大小
        textPaint.setTextSize(sp2px(18));
        // 设置字体颜色
        textPaint.setColor(Color.rgb(255,152,0));
        // 设置字体居中
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // The cast applies to the sum before scaling. fontMetrics.top is negative, so the sum is
        // roughly the box height plus the text height, and 37% of it places the value in the upper
        // part of the box.
        int valueBaseline = (int) (rectF.top + rectF.bottom - fontMetrics.top - fontMetrics.bottom) * 37 / 100;
        // Concatenation formats the float, so 72 is shown as "72.0".
        canvas.drawText(data+"", rectF.centerX(), valueBaseline, textPaint);
        textPaint.setTextSize(sp2px(10));
        // This reuses the metrics measured at 18 sp and takes 60% of the same sum, which puts the
        // date below the value.
        int dateBaseline = (int) (rectF.top + rectF.bottom - fontMetrics.top - fontMetrics.bottom) * 3 / 5;
        canvas.drawText(date, rectF.centerX(), dateBaseline, textPaint);
    }
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }
}
