/*
 * Draws a horizontal completion bar. A thin light track is inset 16dp from each side, and a
 * thicker rounded orange line over it covers the given percentage of the track. The width is
 * captured in onMeasure, and setCompletionTate triggers a redraw.
 */
package com.valdatro.xibaojing.ui.view.five.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

/**
 * 完成度横线
 */
public class CompleteProgressLine extends View {

    /**
     * Percentage of the track to fill. It is used as given, without limiting it to 0–100.
     */
    private int completionTate = 0;
    private Paint outLinePaint, insideLinePaint;
    private int mWidth;

    public CompleteProgressLine(Context context) {
        this(context, null);
    }

    public CompleteProgressLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteProgressLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        outLinePaint = new Paint();
        outLinePaint.setColor(getResources().getColor(R.color.color_FFFE9800));
        outLinePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(),6f));// 设置画笔宽度;
        outLinePaint.setStrokeCap(Paint.Cap.ROUND);
        outLinePaint.setAntiAlias(true);// 消除锯齿，抗锯齿有一定的消耗;
        // Adds an 8dp blurred shadow, shifted 2dp down, beneath the orange line.
        outLinePaint.setShadowLayer(DisplayUtils.dip2px(getContext(),8f),0f,DisplayUtils.dip2px(getContext(),2f),getResources().getColor(R.color.color_FFF7E5C9));

        insideLinePaint = new Paint();
        insideLinePaint.setColor(getResources().getColor(R.color.color_FFF0F0F6));
        insideLinePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(),3f));// 设置画笔宽度;
        insideLinePaint.setStrokeCap(Paint.Cap.ROUND);
        insideLinePaint.setAntiAlias(true);// 消除锯齿，抗锯齿有一定的消耗;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获得View的宽和模式
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);    // 模式
        // The width comes from the spec's size, which is what the parent offers.
        mWidth  = MeasureSpec.getSize(widthMeasureSpec);     // 宽
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int dx = DisplayUtils.dip2px(getContext(),16f);
        // Multiplying before dividing keeps integer precision. For example, mWidth 1000px and dx
        // 48px at 3x density give a 904px track; at 50 percent that is 904*50/100 = 452, so the
        // orange line runs from 48 to 500.
        int insideLineLength = (mWidth - 2 * dx) * completionTate / 100;

        // Both lines sit 3dp from the top, half of the 6dp stroke, so the thick line starts at the
        // top edge. The track is drawn first so that the orange line covers it.
        canvas.drawLine(dx,DisplayUtils.dip2px(getContext(),3f),mWidth - dx,DisplayUtils.dip2px(getContext(),3f), insideLinePaint);
        canvas.drawLine(dx,DisplayUtils.dip2px(getContext(),3f),dx  + insideLineLength,DisplayUtils.dip2px(getContext(),3f), outLinePaint);
    }

    public void setCompletionTate(int completionTate) {
        this.completionTate = completionTate;
        // invalidate schedules onDraw so the new value is shown.
        invalidate();
    }


}
