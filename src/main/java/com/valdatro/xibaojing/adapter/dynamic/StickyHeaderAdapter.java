/*
 * Contract that an adapter implements so that rows sharing a header id can be drawn under a shared
 * header view.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * T is the header's own ViewHolder type, kept apart from the row holders.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    // 获取指定position的HeaderId
    long getHeaderId(int position);

    // 创建HeaderViewHolder，就像在RecyclerView.Adapter onCreateViewHolder那样
    T onCreateHeaderViewHolder(ViewGroup parent);

    // 绑定HeaderView的数据，就像在RecyclerView.Adapter onBindViewHolder那样
    void onBindHeaderViewHolder(T holder, int position);
}
