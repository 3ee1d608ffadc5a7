/*
 * Draws a filled circle whose radius and color follow outerCircleRadiusProgress, with a centered
 * hole sized by innerCircleRadiusProgress, both scaled to half the smaller side. Each setter
 * stores its value and posts an invalidate, so an animator can drive the two values from any
 * thread. The hole is cleared inside an offscreen layer, so it removes only this view's circle and
 * not what lies behind it.
 */
package com.valdatro.xibaojing.widget.likeView;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点赞动画的圆环：外圆随outerCircleRadiusProgress（0到1）变大并由橙红变为橙黄，
 * 内圆随innerCircleRadiusProgress变大并把外圆挖空，最后圆环消失。
 */
public class CircleView extends View {
    private static final int START_COLOR = 0xFFFF5722;
    private static final int END_COLOR = 0xFFFFC107;

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float outerCircleRadiusProgress = 0f;
    private float innerCircleRadiusProgress = 0f;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        // CLEAR erases whatever it covers, so a circle drawn with this paint punches a hole
        // instead of painting.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 100 by 80 view, maxRadius is 40, so progress 0.5 gives an outer radius of 20
        // pixels.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The offscreen layer confines CLEAR to this circle. Drawn straight onto the canvas, it
        // would also erase what was drawn beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The color fraction is clamped to 0 to 1 for ArgbEvaluator, but the radius uses the raw
        // progress, so values past 1 still grow the circle.
        circlePaint.setColor((Integer) argbEvaluator.evaluate(Math.min(Math.max(outerCircleRadiusProgress, 0f), 1f),
                START_COLOR, END_COLOR));
        canvas.drawCircle(cx, cy, outerCircleRadiusProgress * maxRadius, circlePaint);
        canvas.drawCircle(cx, cy, innerCircleRadiusProgress * maxRadius, maskPaint);
        canvas.restoreToCount(layer);
    }

    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerCircleRadiusProgress = innerCircleRadiusProgress;
        // postInvalidate lets the setter be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setOuterCircleRadiusProgress(float outerCircleRadiusProgress) {
        this.outerCircleRadiusProgress = outerCircleRadiusProgress;
        postInvalidate();
    }
}
