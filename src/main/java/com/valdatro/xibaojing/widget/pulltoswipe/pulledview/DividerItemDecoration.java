/*
 * Adds a divider below each item of a vertical RecyclerView. getItemOffsets and onDraw both ask
 * dividerHeight, so the gap reserved under each item and the strip painted into it have the same
 * height. A Paint, when set, takes priority over the Drawable.
 */
package com.valdatro.xibaojing.widget.pulltoswipe.pulledview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分割线：有画笔时画一条1px的线，否则画分割线Drawable（默认系统listDivider），两者都没有时不画也不占位。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read once in the constructor to get the platform list divider as the default
     * Drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private Paint mPaint;

    public DividerItemDecoration(Context context) {
        // The typed array must be recycled after reading; getDrawable gives null when the theme
        // sets no divider, which makes the height 0.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration setPaint(Paint paint) {
        mPaint = paint;
        return this;
    }

    public DividerItemDecoration setDivider(Drawable divider) {
        mDivider = divider;
        return this;
    }

    private int dividerHeight() {
        if (mPaint != null) {
            return 1;
        }
        // A Drawable without an intrinsic size reports -1, which is clamped to 0 here, so it
        // neither draws nor takes space.
        return mDivider != null ? Math.max(0, mDivider.getIntrinsicHeight()) : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = dividerHeight();
        if (height <= 0) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Every child currently laid out gets a divider, the last one included.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, inside the offset that
            // getItemOffsets added.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + height;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            } else {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight());
    }
}
