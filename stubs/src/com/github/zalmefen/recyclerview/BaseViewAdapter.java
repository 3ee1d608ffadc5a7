// Stand-in for the zalmefen DataBinding RecyclerView adapter library: only the members this app calls.
package com.github.zalmefen.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表适配器的基类：每行把数据设为布局的 item 变量、把 Presenter 设为 presenter 变量并立即绑定。
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    protected final LayoutInflater mLayoutInflater;
    protected final List<T> mCollection = new ArrayList<>();
    protected Presenter mPresenter;

    public BaseViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 行布局里 presenter 变量的类型标记，处理行内的点击等事件。
     */
    public interface Presenter {
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.getBinding().setVariable(BR.item, mCollection.get(position));
        holder.getBinding().setVariable(BR.presenter, mPresenter);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    public void clear() {
        mCollection.clear();
        notifyDataSetChanged();
    }
}
