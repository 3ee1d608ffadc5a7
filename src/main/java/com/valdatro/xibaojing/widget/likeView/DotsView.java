/*
 * Draws seven pairs of colored dots that move out from the center as currentProgress goes from 0
 * to 1, shrinking and fading near the end. Sizes and distances are derived from the smaller side
 * on each draw, and the setter posts an invalidate so an animator can drive it.
 */
package com.valdatro.xibaojing.widget.likeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点赞动画的散开小点：7组大小两个点随currentProgress（0到1）从中心向外散开，后段逐渐变小、变淡直到消失。
 */
public class DotsView extends View {
    private static final int DOTS_COUNT = 7;
    /**
     * 360 / 7 in integer math is 51 degrees. The seven dots therefore span 306 degrees, leaving a
     * gap of 54 degrees between the last dot and the first.
     */
    private static final int OUTER_DOTS_POSITION_ANGLE = 360 / DOTS_COUNT;
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFFF44336};

    /**
     * One paint per color. Dots pick a paint by index modulo the color count.
     */
    private final Paint[] circlePaints = new Paint[COLORS.length];
    private float currentProgress = 0f;

    public DotsView(Context context) {
        super(context);
        init();
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (int i = 0; i < COLORS.length; i++) {
            circlePaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaints[i].setStyle(Paint.Style.FILL);
            circlePaints[i].setColor(COLORS[i]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxDotSize = Math.min(getWidth(), getHeight()) / 20f;
        // Leaves two dot sizes of margin so the outer dots stay inside the view. For a 200 pixel
        // side, maxDotSize is 10 and maxOuterRadius is 80.
        float maxOuterRadius = Math.min(getWidth(), getHeight()) / 2f - maxDotSize * 2;
        // Clamped so out-of-range progress cannot make sizes or alpha negative.
        float progress = Math.min(Math.max(currentProgress, 0f), 1f);
        // 外圈点：快速散开，后段变小
        float outerRadius = maxOuterRadius * (float) Math.sqrt(progress);
        // Because of the square root, dots reach half the distance at progress 0.25. Size stays
        // full until 0.7 and then shrinks linearly to zero at 1, so at 0.85 it is half.
        float outerSize = progress < 0.7f ? maxDotSize : maxDotSize * (1f - progress) / 0.3f;
        // 内圈点：稍慢、稍近
        float innerRadius = outerRadius * 0.8f;
        // Inner dots are 60 percent of the outer size, so both rings vanish at the same moment.
        float innerSize = outerSize * 0.6f;
        // Fully opaque until 0.6, after which alpha falls linearly. At 0.8 it is 127 after the int
        // cast.
        int alpha = progress < 0.6f ? 255 : (int) (255 * (1f - progress) / 0.4f);
        // Alpha is set on the shared paints every frame, since init left them opaque.
        for (Paint paint : circlePaints) {
            paint.setAlpha(alpha);
        }
        for (int i = 0; i < DOTS_COUNT; i++) {
            double outerAngle = Math.toRadians(i * OUTER_DOTS_POSITION_ANGLE);
            canvas.drawCircle(cx + outerRadius * (float) Math.cos(outerAngle), cy + outerRadius * (float) Math.sin(outerAngle),
                    outerSize, circlePaints[i % circlePaints.length]);
            // Each inner dot sits 10 degrees before its outer dot and takes the next color, so the
            // two dots in a pair differ in color.
            double innerAngle = Math.toRadians(i * OUTER_DOTS_POSITION_ANGLE - 10);
            canvas.drawCircle(cx + innerRadius * (float) Math.cos(innerAngle), cy + innerRadius * (float) Math.sin(innerAngle),
                    innerSize, circlePaints[(i + 1) % circlePaints.length]);
        }
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        // Posts a redraw so the setter may be called off the UI thread.
        postInvalidate();
    }
}
