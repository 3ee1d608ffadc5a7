/*
 * Answers both edge checks for a RecyclerView by asking whether it can still scroll toward that
 * edge, so the result follows whatever LayoutManager is set.
 */
package com.valdatro.xibaojing.widget.pulltoswipe.pulledview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.widget.pulltoswipe.Pulled;

/**
 * 可下拉刷新、上拉加载的RecyclerView：滚动到顶部可下拉，滚动到底部可上拉。
 */
public class PulledRecyclerView extends RecyclerView implements Pulled {

    public PulledRecyclerView(Context context) {
        super(context);
    }

    public PulledRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PulledRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // 没有内容或已在顶部
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // 没有内容或已在底部
        return !canScrollVertically(1);
    }
}
