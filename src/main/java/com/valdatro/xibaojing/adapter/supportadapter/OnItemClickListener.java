/*
 * Generic callback for taps and long presses on a list item, given the parent, row view, item and
 * position.
 */
package com.valdatro.xibaojing.adapter.supportadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
