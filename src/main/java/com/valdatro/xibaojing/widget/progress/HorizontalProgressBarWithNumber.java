/*
 * A horizontal ProgressBar that draws its own single row, centred vertically inside the padding:
 * an orange reached line, then the percentage text, then a grey unreached line. The constructor
 * fixes max at 100 and converts the bar height, text gap and text size from dp and sp once.
 * onMeasure keeps the width it is given and asks only for the height of the taller of the bar and
 * the text.
 */
package com.valdatro.xibaojing.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 带百分比数字的水平进度条（下载更新包时使用）：已完成部分、百分比文字、未完成部分依次画在一行。
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    // 已完成、未完成部分的颜色
    private static final int REACHED_COLOR = 0xFFFF9800;
    private static final int UNREACHED_COLOR = 0xFFEEEEEE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mReachedColor;
    private int mUnReachedColor;
    private float mBarHeight;
    private float mTextOffset;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // 水平样式，否则默认的转圈样式只能是不确定进度
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMax(100);
        mReachedColor = REACHED_COLOR;
        mUnReachedColor = UNREACHED_COLOR;
        mBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTextOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float textHeight = mPaint.descent() - mPaint.ascent();
        // The height is the padding plus the larger of the 2dp bar and the text's
        // ascent-to-descent height. resolveSize then fits this into the parent's limits.
        int height = (int) (getPaddingTop() + getPaddingBottom() + Math.max(mBarHeight, textHeight));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2f);
        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // This is an integer percentage, so progress 37 of 100 gives "37%".
        String text = getProgress() * 100 / getMax() + "%";
        float textWidth = mPaint.measureText(text);
        float radio = getProgress() * 1.0f / getMax();
        // The line only spans the width left after the text and its two gaps, so the text never
        // runs off the end. For example, usable width 300, text 30 and a gap of 18 at half
        // progress give progressPosX 117, the text at 135 and the grey line from 183.
        float progressPosX = (realWidth - textWidth - mTextOffset * 2) * radio;
        mPaint.setStrokeWidth(mBarHeight);
        // 已完成
        if (progressPosX > 0) {
            mPaint.setColor(mReachedColor);
            canvas.drawLine(0, 0, progressPosX, 0, mPaint);
        }
        // 百分比
        mPaint.setColor(mReachedColor);
        // This baseline offset centres the text on the y=0 line set by the translate.
        float textY = -(mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(text, progressPosX + mTextOffset, textY, mPaint);
        // 未完成
        float start = progressPosX + textWidth + mTextOffset * 2;
        if (start < realWidth) {
            mPaint.setColor(mUnReachedColor);
            canvas.drawLine(start, 0, realWidth, 0, mPaint);
        }
        canvas.restore();
    }
}
