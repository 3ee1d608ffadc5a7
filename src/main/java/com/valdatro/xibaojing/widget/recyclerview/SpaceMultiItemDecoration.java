/*
 * Item decoration that gives every RecyclerView item the same bottom offset, in pixels, fixed at
 * construction.
 */
package com.valdatro.xibaojing.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceMultiItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceMultiItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No position check is made, so the last item also gets the gap.
        outRect.bottom = space;
    }
}
