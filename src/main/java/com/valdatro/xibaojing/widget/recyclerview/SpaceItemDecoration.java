/*
 * Gives every item the same insets: half the space on each side and a full space below, so two
 * neighbouring columns end up separated by two halves.
 */
package com.valdatro.xibaojing.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格条目间距：每个条目左右各留一半间距，下方留一个间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops the remainder: a space of 15 gives 7 per side and a 14px gap
        // between columns.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
