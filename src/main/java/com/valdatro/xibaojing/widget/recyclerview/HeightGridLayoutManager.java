/*
 * A GridLayoutManager whose onMeasure override has an empty body and does not call super, so the
 * inherited measuring code is not run through this method.
 */
package com.valdatro.xibaojing.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeightGridLayoutManager extends GridLayoutManager {

    public HeightGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Any change here must set a size itself or call super to get the inherited measuring back.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Intentionally empty: the default measuring is skipped
    }
}
