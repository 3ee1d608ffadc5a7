/*
 * Draws a rounded bar whose fill length shows a value as a share of a total. setCalculateValue
 * turns two BigDecimals into a status and a whole percentage, then posts a redraw. onDraw combines
 * those two fields with the size cached in onSizeChanged. The fill always begins with a fixed stub
 * of emptyWidth, and only the rest of the bar scales with the percentage, so a small nonzero share
 * stays visible. A faint copy of the fill colour marks the empty states.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HorizontalProgressView extends View {

    private Paint progressPainter, bgPainter;
    private int width, height;
    private final float radius = SizeUtil.dp2px(4);
    /**
     * This stub length is drawn in every state; onSizeChanged subtracts it so the percentage
     * scales only the rest of the bar.
     */
    private int emptyWidth = SizeUtil.dp2px(10);
    private int percentage = 0;

    private ProgressStatus progressStatus = ProgressStatus.EMPTY;

    private int emptyProgressColor;
    private int progressColor;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);

        progressColor = array.getColor(R.styleable.HorizontalProgressView_hpvProgressColor, ContextCompat.getColor(context, R.color.color_FFFF9C06));
        // Uses the same RGB as the fill at alpha 51 out of 255, about 20% opacity.
        emptyProgressColor = Color.argb(51, Color.red(progressColor), Color.green(progressColor), Color.blue(progressColor));
        array.recycle();
        init(context);
    }

    public void init(Context context) {
        bgPainter = new Paint();
        bgPainter.setStyle(Paint.Style.FILL);
        bgPainter.setAntiAlias(true);
        bgPainter.setStrokeCap(Paint.Cap.ROUND);//圆角
        bgPainter.setColor(ContextCompat.getColor(context, R.color.color_75F1F1F1));

        progressPainter = new Paint();
        progressPainter.setStyle(Paint.Style.FILL);
        progressPainter.setAntiAlias(true);
        progressPainter.setColor(progressColor);
        progressPainter.setStrokeCap(Paint.Cap.ROUND);//圆角
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // With wrap_content (AT_MOST) the bar defaults to 177dp by 8dp; any other mode takes the
        // spec size as given.
        setMeasuredDimension(wSpecMode == MeasureSpec.AT_MOST ? SizeUtil.dp2px(177) : wSpecSize, hSpecMode == MeasureSpec.AT_MOST ? SizeUtil.dp2px(8) : hSpecSize);
    }

    @Override
    protected void onSizeChanged(int wSize, int hSize, int wOldSize, int hOldSize) {
        super.onSizeChanged(wSize, hSize, wOldSize, hOldSize);
        // A 177dp view stores 167dp here, and onDraw adds emptyWidth back when it draws the
        // background.
        this.width = wSize - emptyWidth;
        this.height = hSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // EMPTY and FAKE_EMPTY draw only the stub, with no background; FAKE_EMPTY uses the full
        // colour for a nonzero value below one percent.
        if (progressStatus == ProgressStatus.EMPTY){
            progressPainter.setColor(emptyProgressColor);
            drawProgress(canvas, emptyWidth);
        }else if (progressStatus == ProgressStatus.FAKE_EMPTY){
            progressPainter.setColor(progressColor);
            drawProgress(canvas, emptyWidth);
        }else {
            canvas.drawRoundRect(0, 0, width + emptyWidth, height, radius, radius, bgPainter);
            //圆角  颜色填充
            if (percentage == 0) {
                progressPainter.setColor(emptyProgressColor);
                drawProgress(canvas, emptyWidth);
            } else {
                progressPainter.setColor(progressColor);
                // At 50% in a 177dp view, the fill ends at 10 + 167 × 0.5 = 93.5dp.
                drawProgress(canvas, emptyWidth + width * (percentage / 100f));
            }
        }
    }

    private void drawProgress(Canvas canvas, float v) {
        canvas.drawRoundRect(0, 0, v, height, radius, radius, progressPainter);
    }

    public HorizontalProgressView setCalculateValue(BigDecimal valueBd, BigDecimal totalValueBd) {
        // A null counts the same as zero here, and a zero value against a zero total means there
        // is nothing to show.
        if ((totalValueBd == null || totalValueBd.doubleValue() == 0) && (valueBd == null || valueBd.doubleValue() == 0)) {
            progressStatus = ProgressStatus.EMPTY;

        } else {
            // A nonzero value against a missing or zero total fills the whole bar instead of
            // dividing.
            if (totalValueBd == null || totalValueBd.doubleValue() == 0) {
                progressStatus = ProgressStatus.NORMAL;
                percentage = 100;
            } else {
                if (valueBd != null) {
                    progressStatus = ProgressStatus.NORMAL;
                    // The division keeps two decimals rounded down before scaling, so 2/3 gives
                    // 0.66 and then 66, not 67.
                    percentage = valueBd.divide(totalValueBd, 2, RoundingMode.DOWN).multiply(new BigDecimal(100)).intValue();
                    // A value above the total, such as 5/2 giving 250, is capped at a full bar.
                    if (percentage > 100) {
                        percentage = 100;
                    }
                    // 1/300 rounds down to 0 while the value itself is not zero, so it gets the
                    // full-colour stub rather than the faint one.
                    if (percentage == 0 && valueBd.doubleValue() != 0){
                        progressStatus = ProgressStatus.FAKE_EMPTY;
                    }
                }
            }
        }
        // Queues the redraw on the view's message queue, so it runs after the state fields above
        // are set.
        post(this::postInvalidate);

        return this;
    }

    public void setProgressColors(int color) {
        this.progressColor = color;
        this.emptyProgressColor = Color.argb(51, Color.red(color), Color.green(color), Color.blue(color));
        progressPainter.setColor(color);
        postInvalidate();
    }
}
