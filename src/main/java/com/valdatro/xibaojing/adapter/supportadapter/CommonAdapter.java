/*
 * Base RecyclerView adapter for one row layout and a list of T. Rows are inflated from mLayoutId,
 * and each row gets click and long-click handlers once, when its holder is made. onBindViewHolder
 * passes the item at that position to the subclass's convert. The handlers read the row's current
 * position at click time and pass that item to the listener set by setOnItemClickListener.
 */
package com.valdatro.xibaojing.adapter.supportadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的通用RecyclerView适配器：子类只需在convert里绑定一行数据
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId) {
        // Starts with its own empty ArrayList so addDatas works right away.
        this(context, new ArrayList<T>(), layoutId);
    }

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /**
     * 绑定一行
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Set once per holder, not per bind. Reading the position at click time keeps it right
        // after rows move.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition(holder);
                // NO_POSITION comes while the row is being removed or after a data change not yet
                // laid out; such clicks are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getPosition(holder);
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener's result says whether the long click is consumed; with no
                    // listener it is not.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 该行当前在列表中的位置
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * 替换全部数据并刷新
     */
    public void setDatas(List<T> datas) {
        // Keeps the given list itself. It must not be null, because getItemCount calls size().
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addDatas(List<T> datas) {
        // Appends into the current list, so that list must support addAll. A list passed to
        // setDatas grows in the caller's hands too.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
