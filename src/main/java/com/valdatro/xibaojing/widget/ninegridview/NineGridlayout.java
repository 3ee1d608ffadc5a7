/*
 * Lays out up to nine child views as equal square cells in a grid whose shape depends on the item
 * count. setAdapter sets rows and columns, reuses or replaces children through the adapter, and
 * wires each child's click to the listener with its index. onMeasure and onLayout then place the
 * children using those rows and columns and a cell size derived from the width.
 */
package com.valdatro.xibaojing.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 九宫格图片：最多显示9张，每行3张的正方形格子；4张时排成2行2列。图片View由NineGridAdapter提供，点击回调图片位置。
 */
public class NineGridlayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    // 格子间距
    private int gap;
    private int columns;
    private int rows;
    private OnItemClickListener onItemClickListener;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 5dp gap converted to pixels with the screen density.
        gap = (int) (5 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter adapter) {
        // Adapter items beyond nine are ignored.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // Four items form a 2x2 grid. Other counts use up to 3 columns with rows rounded up: 5
        // gives 3 columns and (5+2)/3 = 2 rows, 1 gives a 1x1 grid, and 0 gives 0 columns and 0
        // rows.
        if (count == 4) {
            rows = 2;
            columns = 2;
        } else {
            columns = Math.min(count, 3);
            rows = (count + 2) / 3;
        }
        // 复用已有的子View
        for (int i = 0; i < count; i++) {
            // The existing child at the same index is offered to the adapter for reuse.
            View oldView = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, oldView);
            final int position = i;
            // The listener is looked up at click time, so setOnItemClickListener works whether it
            // is called before or after setAdapter.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // If the adapter returned a different view, it replaces the old child at the same
            // index, so child order keeps matching item position.
            if (view != oldView) {
                if (oldView != null) {
                    removeViewAt(i);
                }
                addView(view, i, generateDefaultLayoutParams());
            }
        }
        // Children left from an earlier, larger adapter are removed so the child count equals
        // count.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Cells are always a third of the content width minus two gaps, so a 2x2 grid is narrower than
     * full width instead of stretched. Example: width 330, no padding and gap 15 give (330-30)/3 =
     * 100.
     */
    private int cellSize(int width) {
        // 每个格子按三列计算宽度，2x2时也一样大
        return (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Height fits the rows exactly, while width takes the spec size whatever its mode.
        int height = rows > 0 ? size * rows + gap * (rows - 1) : 0;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Zero columns means no items, and returning here also avoids dividing by zero below.
        if (columns == 0) {
            return;
        }
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Row-major placement: with 2 columns, index 3 goes to row 1, column 1.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + (size + gap) * column;
            int top = getPaddingTop() + (size + gap) * row;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
