/*
 * Draws one horizontal chart row: a name at top left, an optional second name after it, and a
 * number right-aligned at top right. Below the text it draws a rounded bar whose length animates
 * up from zero, plus a small chevron unless the board flag is "1". setData stores the layout
 * inputs and starts the animator. Each animator step sets mValue and invalidates, and onDraw
 * redraws everything from the stored fields. Text fitting is estimated as character count times
 * the width of one sample glyph, not by measuring the real string.
 */
package com.valdatro.xibaojing.widget.barcharts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class StoreChartView extends View {

    /**
     * Null until setData is called; onDraw draws nothing while it is null.
     */
    private StoreChartData mData;
    /**
     * Height added below StoreChartConfig.marginTopTextHeight to place the top of both the bar and
     * the chevron.
     */
    private int mTextH;
    /**
     * Value that maps to the full bar width storeChartViewWidthNew; for example, with a width of
     * 500 and mMaxV 100, each unit is 5 px.
     */
    private float mMaxV;
    /**
     * Only the exact string "1" hides the chevron; null or any other value draws it.
     */
    private String mDataBoardTypeFlag;

    private Paint arcPaint = null;

    /**
     * Value the bar currently draws; it stays 0 until the animator's first update and then follows
     * it toward mData.getChartHeight().
     */
    private float mValue = 0f;

    public StoreChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoreChartView(Context context) {
        this(context, null);
    }

    public StoreChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        drawNumber(canvas, mData.getNumber());
        int numberWidth = calNumberWidth(mData.getNumber());
        //记录左侧文字显示最多可以显示的汉字常时间
        int result = calTextWidth(mData.getName(), numberWidth + getWidth() / 30);
        // The number's estimated width plus a gap of one thirtieth of the view width is reserved
        // on the right; -1 means the whole name fits. Example: a 300 px view with 20 px glyphs and
        // three 10 px digits reserves 40 px, leaving 260, so a 14-character name overflows at
        // index 13.
        if (result == -1) {
            //文字可以全部显示
            drawText(canvas, mData.getName());
            // Estimated width of the drawn name, reserved before the second text is fitted.
            int leftText = getTextWH()[0] * mData.getName().length();
            //记录中间文字显示最多可以显示的汉字常时间
            int middleResult = calMiddleTextWidth(mData.mAreaOrJobName, numberWidth + leftText + getWidth() / 30);
            if (middleResult == -1) {
                // The x offset adds one fifteenth of a glyph per name character as spacing;
                // drawMiddleTextName then adds the one-thirtieth gap itself.
                drawMiddleTextName(canvas, mData.mAreaOrJobName, (getTextWH()[0] + getTextWH()[0] / 15) * mData.getName().length());
            } else {
                if (middleResult > 1) {
                    // Same truncation rule as for the name: when the overflow index exceeds 1, two
                    // more characters are dropped before the ellipsis.
                    middleResult = middleResult - 2;
                }
                String mResultShow = mData.mAreaOrJobName.substring(0, middleResult);
                mResultShow = mResultShow + "...";
                drawMiddleTextName(canvas, mResultShow, (getTextWH()[0] + getTextWH()[0] / 15) * mData.getName().length());
            }
        } else {
            //文字不可以全部显示,去掉末尾2个字后加...
            if (result > 1) {
                // Continuing the example, 13 becomes 11, so the first 11 characters are drawn
                // followed by "..."; an index of 0 or 1 is kept as is.
                result = result - 2;
            }
            String mResultShow = mData.getName().substring(0, result);
            mResultShow = mResultShow + "...";
            drawText(canvas, mResultShow);
        }
        drawLineChart(canvas);
        if (!"1".equals(mDataBoardTypeFlag)) {
            drawArrowChart(canvas);
        }
    }

    /**
     * Converts mValue to a bar width in pixels and draws it as a rounded rectangle starting at x =
     * 0, below the text row.
     */
    private void drawLineChart(Canvas canvas) {
        //柱状图的绘制宽度
        double lineWidth = StoreChartConfig.storeChartViewWidthNew / mMaxV;
        //柱状图起始高度
        int barTop = StoreChartConfig.marginTopTextHeight + mTextH;
        //柱状图的末尾宽度/坐标
        int chartWidth = 0;
        // Zero draws nothing, and negative values use their absolute value. Anything that scales
        // to 1 px or less, including values between -1 and 0, is drawn 1 px wide so the bar
        // stays visible.
        if (mValue == 0) {
            chartWidth = 0;
        } else if (mValue < -1) {
            float absValue = Math.abs(mValue);
            // Example: at 5 px per unit, -40 gives a 200 px bar.
            chartWidth = (int) (lineWidth * absValue) + chartWidth;
        } else {
            // Here mValue is between -1 and 0 or positive. For example, at 5 px per unit, 0.1
            // truncates to 0 and is raised to 1 px, while 40 gives 200 px.
            if ((int) (Math.abs(mValue) * lineWidth) < 0 || (int) (Math.abs(mValue) * lineWidth) <= 1) {
                chartWidth = 1;
            } else {
                chartWidth = (int) (lineWidth * Math.abs(mValue)) + chartWidth;
            }
        }
        arcPaint = new Paint();
        // Color depends only on the sign, so -0.5 gets the negative color.
        if (mValue < 0) {
            arcPaint.setColor(StoreChartConfig.singleChartNegativeColor);
        }else{
            arcPaint.setColor(StoreChartConfig.singleChartSelectColor);
        }
        arcPaint.setAntiAlias(true);
        // The bar's height is fixed by StoreChartConfig.storeChartHeight; only its width animates.
        RectF rectf = new RectF(0, barTop, chartWidth, barTop + StoreChartConfig.storeChartHeight); //绘制圆角矩形
        canvas.drawRoundRect(rectf, StoreChartConfig.singleChartCorner, StoreChartConfig.singleChartCorner, arcPaint);
    }

    //绘制升降箭头
    private void drawArrowChart(Canvas canvas) {
        // The two lines meet at arrowRight halfway down the arrow height, forming a right-pointing
        // chevron; each outer end extends 1 dp past the arrow's top or bottom.
        int arrowTop = StoreChartConfig.marginTopTextHeight + mTextH;
        int arrowBottom = StoreChartConfig.marginTopTextHeight + mTextH + StoreChartConfig.arrowHeight;
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(StoreChartConfig.leftTextColor);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(2.2f);

        canvas.drawLine(StoreChartConfig.arrowLeft, arrowTop - LinChartUtils.dip2px(getContext(), 1),
                StoreChartConfig.arrowRight, arrowTop + StoreChartConfig.arrowHeight / 2, arrowPaint);

        canvas.drawLine(StoreChartConfig.arrowLeft, arrowBottom + LinChartUtils.dip2px(getContext(), 1),
                StoreChartConfig.arrowRight, arrowTop + StoreChartConfig.arrowHeight / 2, arrowPaint);
    }

    /**
     * Draws at the left edge with the baseline at leading minus ascent, so the glyph tops sit near
     * the view's top.
     */
    private void drawText(Canvas canvas, String text) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(StoreChartConfig.leftTextColor);
        textPaint.setTextSize(StoreChartConfig.leftTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = 0;
        float y = getFontLeading(textPaint);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * number is the x offset of the second text; a gap of one thirtieth of the view width is added
     * to it.
     */
    private void drawMiddleTextName(Canvas canvas, String text, int number) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(StoreChartConfig.middleTextColor);
        textPaint.setTextSize(StoreChartConfig.middleTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = 0;
        //文字绘制应该 字体高度绘制 + 外面的宽度 - 中间文字高度宽度
        // 字体高度 :绘制基准线 + 行间距
        // 外面的 宽度:绘制基准线-文字高度
        //中间文字的宽度  绘制基准线
        //剩余的高度 文字高度-中间文字高度
        float y = getFontLeading(textPaint) + getTextWH()[1] - getMiddleTextWH()[1];
        canvas.drawText(text, x + number + getWidth() / 30, y, textPaint);
    }

    /**
     * Right-aligned at x = getWidth(), so the number ends at the view's right edge, on the same
     * top line as the name.
     */
    private void drawNumber(Canvas canvas, String number) {
        int Height = getHeight();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(StoreChartConfig.rightTextColor);
        textPaint.setTextSize(StoreChartConfig.rightTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float x = getWidth();
        float y = getFontLeading(textPaint);
        canvas.drawText(number, x, y, textPaint);
    }

    /**
     * Font ascent is negative, so leading minus ascent is the positive distance from the top to
     * the baseline; for example, ascent -28 and leading 2 give 30.
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.leading - fm.ascent;
    }


    /**
     * Stores all inputs, schedules a redraw and restarts the bar animation. data must not be null,
     * because initAnimation reads its chart height.
     */
    public void setData(int textH, float maxV, StoreChartData data, String mDataBoardTypeFlag) {
        this.mTextH = textH;
        this.mMaxV = maxV;
        this.mData = data;
        this.mDataBoardTypeFlag = mDataBoardTypeFlag;
        //更新视图
        postInvalidate();
        //添加动画
        initAnimation();
    }

    private ValueAnimator progressAnimator;

    /**
     * Cancels any running animator first so that only one writes mValue. The new one runs linearly
     * from 0 to the chart height over 600 ms after a 200 ms delay, invalidating on every update.
     */
    public void initAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(0, mData.getChartHeight());
        progressAnimator.setDuration(600);
        progressAnimator.setStartDelay(200);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }


    /**
     * Adds one sample-glyph width per character and returns the first index whose running total
     * exceeds the width left after start, or -1 if the whole text fits; an empty string returns
     * -1.
     */
    private int calTextWidth(String text, int start) {
        int all = 0;
        for (int i = 0; i < text.length(); i++) {
            all = all + getTextWH()[0];
            if (all > getWidth() - start) {
                return i;
            }
            if (i > text.length() - 1) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Same as calTextWidth, but using the middle-text glyph size.
     */
    private int calMiddleTextWidth(String text, int start) {
        int all = 0;
        for (int i = 0; i < text.length(); i++) {
            all = all + getMiddleTextWH()[0];
            if (all > getWidth() - start) {
                return i;
            }
            if (i > text.length() - 1) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Estimates the number's width as its length times the width of "0", so separators such as
     * commas count as full digits.
     */
    private int calNumberWidth(String text) {
        int all = 0;
        for (int i = 0; i < text.length(); i++) {
            all = all + getNumberWH()[0];
        }
        return all;
    }


    //返回逗号宽高
    private int[] getSymbolWH() {
        int result[] = new int[2];
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(StoreChartConfig.leftTextSize);
        paint.getTextBounds(",", 0, 1, rect);
        result[0] = rect.width();
        result[1] = rect.height();
        return result;
    }

    //返回字体宽高
    private int[] getTextWH() {
        // Returns the tight ink bounds of one CJK character at the left text size as {width,
        // height}; every character of the name is assumed to be this wide.
        int result[] = new int[2];
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(StoreChartConfig.leftTextSize);
        paint.getTextBounds("我", 0, 1, rect);
        result[0] = rect.width();
        result[1] = rect.height();
        return result;
    }

    //返回中间字体宽高
    private int[] getMiddleTextWH() {
        // Same measurement at the middle text size; its height is also used to align the second
        // text vertically.
        int result[] = new int[2];
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(StoreChartConfig.middleTextSize);
        paint.getTextBounds("我", 0, 1, rect);
        result[0] = rect.width();
        result[1] = rect.height();
        return result;
    }

    //返回数字宽高
    private int[] getNumberWH() {
        // Ink bounds of "0" at the right text size; only the width is used.
        int result[] = new int[2];
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(StoreChartConfig.rightTextSize);
        paint.getTextBounds("0", 0, 1, rect);
        result[0] = rect.width();
        result[1] = rect.height();
        return result;
    }

}
