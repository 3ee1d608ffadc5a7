/*
 * Makes text look slightly heavier by switching the view's own paint to fill-and-stroke with a
 * fixed one-pixel stroke immediately before each TextView draw.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通过描边稍微加粗文字
 */
public class MediumTextView extends TextView {
    public MediumTextView(Context context) {
        super(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        //粗
        TextPaint paint = getPaint();
        paint.setStrokeWidth(1); //设置线宽

        //实心
        paint.setStyle(Paint.Style.FILL_AND_STROKE); //设置为实心
        // The style must be set before super.onDraw, because TextView renders the text with this
        // same paint.
        super.onDraw(canvas);
    }
}
