/*
 * Thickens text by drawing glyphs with both fill and stroke, using a stroke width read from the
 * fiveStepStrokeWidth attribute of the FiveStepTabBar styleable. The width defaults to 2.0 when
 * the attribute is absent and can be changed later through setStrokeWidth, which calls invalidate
 * so the next onDraw picks it up.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * 通过描边加粗文字，描边宽度可配置
 */
public class MediumBoldTextView extends TextView {
    private float strokeWidth = (float) 2.0;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FiveStepTabBar);
        strokeWidth = mTypedArray.getFloat(R.styleable.FiveStepTabBar_fiveStepStrokeWidth, (float) 2.0);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //粗
        TextPaint paint = getPaint();
        // The paint is set up on every draw, right before TextView paints, so changes through
        // setStrokeWidth take effect on the next frame.
        paint.setStrokeWidth(strokeWidth); //设置线宽

        //实心
        paint.setStyle(Paint.Style.FILL_AND_STROKE); //设置为实心
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

}
