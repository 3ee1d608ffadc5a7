/*
 * View group that wraps children into rows, with fixed gaps of 10dp between items and 5dp between
 * rows converted to pixels once in the constructor. onMeasure adds up row widths and heights to
 * size the group. onLayout repeats the same wrapping test against the final width and places each
 * child at the top of its row.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的线性布局：子View横向排列，间距横向10dp、纵向5dp，一行放不下时换行。
 */
public class WarpLinearLayout extends ViewGroup {
    private int mHorizontalSpace;
    private int mVerticalSpace;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHorizontalSpace = (int) (10 * density);
        // The casts truncate: at density 1.5 the gaps are 15 px and 7 px.
        mVerticalSpace = (int) (5 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        // Records whether a row has been closed yet, so no vertical gap is added above the first
        // row.
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // Example: available 300, row 250, gap 15, child 40 gives 305, which is over 300, so
            // the child wraps. An empty row always takes the child, even when it is too wide.
            if (lineWidth > 0 && lineWidth + mHorizontalSpace + childWidth > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                // Every closed row after the first adds one vertical gap.
                height += lineHeight + (firstLine ? 0 : mVerticalSpace);
                firstLine = false;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpace : 0) + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        // Adds the final row, with a gap only if an earlier row exists, so n rows add n-1 gaps.
        // With no visible children the height is 0.
        height += lineHeight + (firstLine ? 0 : mVerticalSpace);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // Same wrapping test as onMeasure, but against the width of the final bounds.
            if (left > 0 && left + mHorizontalSpace + childWidth > available) {
                left = 0;
                top += lineHeight + mVerticalSpace;
                lineHeight = 0;
            }
            // The gap goes only between children in a row, never before the first child.
            if (left > 0) {
                left += mHorizontalSpace;
            }
            int childLeft = getPaddingLeft() + left;
            // Children are aligned to the top of their row, not centered in it.
            child.layout(childLeft, top, childLeft + childWidth, top + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
