/*
 * View group that wraps its children into rows and can cap how many rows are shown. onMeasure
 * measures each visible child, splits the children into rows stored in mLines and mLineHeights,
 * drops rows beyond max_rows, and adds up the heights. onLayout reads those same lists, so it
 * depends on the latest measure pass. Children outside the kept rows are laid out at zero size,
 * which hides them. Each row is aligned left, centered or right according to gravity, and each
 * child is centered vertically within its row.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.daemon.library.R;

/**
 * 自动换行的标签组：子View从左到右排列，放不下时换行。
 * 属性：gravity（每行的水平对齐）、horizontal_divider_size（标签间距）、vertical_divider_size（行间距）、
 * max_rows（最多显示几行，0为不限制，超出的标签不显示）。
 */
public class AdaptiveNewLabelGroup extends ViewGroup {
    private int mGravity;
    private int mHorizontalDividerSize;
    private int mVerticalDividerSize;
    /**
     * A value of 0 or below means no limit. A positive value trims the extra rows in onMeasure.
     */
    private int mMaxRows;
    // 当前实际显示的行数
    private int mRows;
    // 每行的子View，onMeasure中计算，onLayout中使用
    private final List<List<View>> mLines = new ArrayList<>();
    private final List<Integer> mLineHeights = new ArrayList<>();

    public AdaptiveNewLabelGroup(Context context) {
        this(context, null);
    }

    public AdaptiveNewLabelGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveNewLabelGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveLabelGroup, defStyleAttr, 0);
        mGravity = a.getInt(R.styleable.AdaptiveLabelGroup_gravity, Gravity.LEFT);
        mHorizontalDividerSize = a.getDimensionPixelSize(R.styleable.AdaptiveLabelGroup_horizontal_divider_size, 0);
        mVerticalDividerSize = a.getDimensionPixelSize(R.styleable.AdaptiveLabelGroup_vertical_divider_size, 0);
        mMaxRows = a.getInt(R.styleable.AdaptiveLabelGroup_max_rows, 0);
        a.recycle();
    }

    /**
     * 最多显示的行数，0为不限制
     */
    public void setMaxRows(int maxRows) {
        mMaxRows = maxRows;
        // Requests a new layout because the row cut is made in onMeasure.
        requestLayout();
    }

    /**
     * 最近一次测量后显示的行数
     */
    public int getRows() {
        return mRows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED the width is unbounded, so all children fall into a single row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mLines.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child in a row has no divider before it. Example: available 300, divider
            // 10, row 200 wide, child 100 gives needed 310, which is over 300, so the child starts
            // a new row.
            int needed = line.isEmpty() ? childWidth : lineWidth + mHorizontalDividerSize + childWidth;
            // A child wider than the available width is still placed alone in an empty row, not
            // skipped.
            if (!line.isEmpty() && needed > available) {
                mLines.add(line);
                mLineHeights.add(lineHeight);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                line = new ArrayList<>();
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            line.add(child);
        }
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        // 超出最大行数的标签不显示
        while (mMaxRows > 0 && mLines.size() > mMaxRows) {
            mLines.remove(mLines.size() - 1);
            mLineHeights.remove(mLineHeights.size() - 1);
        }
        // getRows reports the count after trimming, so it never exceeds a positive mMaxRows.
        mRows = mLines.size();

        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mLineHeights.size(); i++) {
            height += mLineHeights.get(i);
            // Vertical dividers go only between rows, so n rows add n-1 dividers.
            if (i > 0) {
                height += mVerticalDividerSize;
            }
        }
        // EXACTLY uses the given width. Otherwise the group takes the widest row plus padding,
        // capped at the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // 先全部收起，只有排进行里的标签才会重新布局
            getChildAt(i).layout(0, 0, 0, 0);
        }
        // Alignment is computed from the final bounds, not from the width used during measuring.
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int horizontalGravity = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            int lineWidth = 0;
            for (View child : line) {
                lineWidth += child.getMeasuredWidth();
            }
            // Rebuilds the row width from the measured children: n children get n-1 dividers.
            lineWidth += mHorizontalDividerSize * (line.size() - 1);
            int left = getPaddingLeft();
            if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                // Example: content 300 and a centered row of 200 adds 50 to left.
                left += (contentWidth - lineWidth) / 2;
            } else if (horizontalGravity == Gravity.RIGHT) {
                left += contentWidth - lineWidth;
            }
            int lineHeight = mLineHeights.get(i);
            for (View child : line) {
                // A child shorter than its row is centered: a row of 40 and a child of 30 put the
                // child's top 5 pixels down.
                int childTop = top + (lineHeight - child.getMeasuredHeight()) / 2;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + mHorizontalDividerSize;
            }
            top += lineHeight + mVerticalDividerSize;
        }
    }
}
