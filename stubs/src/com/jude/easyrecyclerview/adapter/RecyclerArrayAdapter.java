// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: only the members this app calls.
package com.jude.easyrecyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 以列表持有数据的适配器；子类创建并绑定各行。
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mObjects = new ArrayList<>();

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
