/*
 * Draws a filled rounded rectangle that covers the whole view in one color. The color and corner
 * radius come from XML attributes, and setColor can change the color at runtime. Under
 * wrap_content the view defaults to 12dp wide and 8dp high.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

public class CardColorIndicator extends View {

    private Paint colorPainter;

    /**
     * Field initializers run after the super constructor, so getContext is already valid; the
     * constructor then overwrites this value from the attribute.
     */
    private int color = ContextCompat.getColor(getContext(), R.color.color_FFF7F7F7);

    /**
     * Cached by onSizeChanged; both are 0 before the first layout, so an earlier draw paints
     * nothing.
     */
    private int width, height;

    private float indicatorRadius;


    public CardColorIndicator(Context context) {
        this(context, null);
    }

    public CardColorIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardColorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With null attrs from the one-argument constructor, every lookup falls back to its
        // default.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CardColorIndicator);
        // The radius defaults to 6dp.
        color = mTypedArray.getColor(R.styleable.CardColorIndicator_indicatorColor, ContextCompat.getColor(getContext(),
                R.color.color_FFF7F7F7));
        indicatorRadius = mTypedArray.getDimension(R.styleable.CardColorIndicator_indicatorRadius,
                SizeUtil.dp2px(6));
        mTypedArray.recycle();
        init();
    }

    public void init() {
        colorPainter = new Paint();
        colorPainter.setAntiAlias(true);
        colorPainter.setStyle(Paint.Style.FILL);
        colorPainter.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // AT_MOST ignores the parent's limit and uses the fixed default; EXACTLY and UNSPECIFIED
        // keep the size from the spec.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = SizeUtil.dp2px(12);
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = SizeUtil.dp2px(8);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reapplying the color on each draw lets setColor take effect without rebuilding the
        // paint.
        colorPainter.setColor(color);
        canvas.drawRoundRect(0, 0, width, height, indicatorRadius, indicatorRadius, colorPainter);
    }

    public void setColor(int mColor) {
        this.color = mColor;
        // postInvalidate queues a redraw and may be called from any thread.
        postInvalidate();
    }
}
