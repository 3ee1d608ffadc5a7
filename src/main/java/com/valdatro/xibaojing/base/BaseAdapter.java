/*
 * Abstract RecyclerView adapter that holds a list of items and, when needEmptyLayout is set, shows
 * a single empty-state row in place of an empty or null list. getItemCount and getItemViewType
 * apply the same rule: the empty row gets type ITEM_TYPE_EMPTY and is inflated from
 * getEmptyLayoutResource. Real rows take their type from getItemType and their layout from
 * getLayoutResource. Row and child click listeners are attached once per holder in
 * onCreateViewHolder, so listeners and child ids must be set before rows are created.
 * BaseViewHolder caches looked-up child views and offers chainable setters.
 */
package com.valdatro.xibaojing.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {


    /**
     * Receives the row view and its current adapter position, not the item;
     * getData().get(position) gives the item.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public static final int ITEM_TYPE_NORMAL = 0;
    /**
     * Marks the empty-state row, so getItemType overrides must not return -1 or a real row would
     * be bound as empty.
     */
    public static final int ITEM_TYPE_EMPTY = -1;

    /**
     * setData stores the caller's list itself rather than a copy, and addData appends into
     * whichever list is currently held.
     */
    protected List<T> dataList = new ArrayList<>();
    protected boolean needEmptyLayout = false;
    private OnItemClickListener onItemClickListener;//item点击监听
    private OnItemChildClickListener onItemChildClickListener;//itemChild点击监听
    //需要绑定点击事件的子View id
    private LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseAdapter(boolean needEmptyLayout) {
        this.needEmptyLayout = needEmptyLayout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty row goes to onBindEmptyViewHolder, which does nothing by default; every other
        // row goes to the subclass binder.
        if (getItemViewType(position) == ITEM_TYPE_EMPTY)
            onBindEmptyViewHolder(holder, position);
        else
            onBindNormalViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_EMPTY) {//空布局View
            view = LayoutInflater.from(parent.getContext()).inflate(getEmptyLayoutResource(), parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(viewType), parent, false);
        }

        BaseViewHolder baseViewHolder = new BaseViewHolder(view);

        // Listeners are attached here once per created holder; holders that already exist keep the
        // listeners that were set when they were made.
        bindViewClickListener(baseViewHolder, viewType);
        return baseViewHolder;
    }

    /**
     * 绑定点击监听
     *
     * @param viewHolder 需要绑定点击事件的ViewHolder
     */
    public void bindViewClickListener(final ViewHolder viewHolder, int viewType) {
        // The empty row gets no click handling at all.
        if (viewType == ITEM_TYPE_EMPTY) {
            return;
        }
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                // The position is read at click time because a recycled or moved holder changes
                // position; NO_POSITION, as during a removal animation, is ignored.
                final int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                setOnItemClick(v, position);
            });
        }

        if (onItemChildClickListener != null) {
            Iterator<Integer> iterator = getChildClickViewIds().iterator();
            while (iterator.hasNext()) {
                // Each registered id must exist in every non-empty row layout, since the looked-up
                // view is used without a null check.
                final View view = viewHolder.getView(iterator.next());
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(v -> {
                    final int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setOnItemChildClick(v, position);
                });
            }
        }

    }


    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /**
     * Ids added after rows were created only affect holders created later.
     */
    public void addChildClickViewIds(@IdRes int... viewId) {
        for (int id : viewId) {
            childClickViewIds.add(id);
        }
    }

    private void setOnItemClick(View v, int position) {
        onItemClickListener.onClick(v, position);

    }

    public void setOnItemChildClick(View v, int position) {
        onItemChildClickListener.onItemChildClick(v, position);
    }

    public List<T> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // needEmptyLayout true with zero items gives 1 (the empty row), with 3 items gives 3;
        // needEmptyLayout false with null or empty data gives 0.
        if (dataList == null && !needEmptyLayout)//数据集为空并且不需要空布局
            return 0;
        if (dataList == null && needEmptyLayout)
            return 1;

        if (!dataList.isEmpty()) {//普通的内容显示
            return dataList.size();
        } else if (dataList.isEmpty() && needEmptyLayout)//空布局显示
            return 1;
        else if (dataList.isEmpty() && !needEmptyLayout)//数据源为空，则不显示
            return 0;
        return 0;
    }

    public void setData(List<T> data) {
        this.dataList = data;
        // A full refresh is used because the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // If the empty row was showing it sat at position 0, so a range insert would not fit and a
        // full refresh replaces it; otherwise 5 existing plus 3 new items gives
        // notifyItemRangeInserted(5, 3).
        final boolean showedEmptyRow = dataList.isEmpty() && needEmptyLayout;
        dataList.addAll(data);
        if (showedEmptyRow) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeInserted(dataList.size() - data.size(), data.size());
    }

    public void setNeedEmptyLayout(boolean b) {
        needEmptyLayout = b;
        // A full refresh is needed because the count can switch between 0 and 1 for an empty list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored in the empty case, since the empty row is the only row at position
        // 0.
        if ((dataList == null || dataList.isEmpty()) && needEmptyLayout)//空白布局类型为-1
            return ITEM_TYPE_EMPTY;
        return getItemType(position);
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.onItemChildClickListener = itemChildClickListener;
    }

    public int getEmptyLayoutResource() {
        return com.valdatro.xibaojing.R.layout.item_empty_layout;
    }

    /**
     * Called only for real rows, where position indexes dataList directly.
     */
    public abstract void onBindNormalViewHolder(BaseViewHolder holder, int position);

    public void onBindEmptyViewHolder(BaseViewHolder holder, int position) {
    }

    /**
     * The default gives all rows one type; override together with getLayoutResource, which
     * receives the value returned here.
     */
    public int getItemType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    public abstract int getLayoutResource(int viewType);


    public static class BaseViewHolder extends ViewHolder {

        /**
         * Keyed by view id and kept for the holder's lifetime, which works because a recycled
         * holder keeps the same item view.
         */
        private SparseArray<View> views;

        public BaseViewHolder(View itemView) {
            super(itemView);
            views = new SparseArray<>();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R extends View> R getView(int viewId) {
            return (R) getViewOrNull(viewId);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        /**
         * 从缓存中获取View，没有则查找并缓存
         *
         * @param viewId
         * @param <R>
         * @return
         */
        public <R extends View> R getViewOrNull(int viewId) {
            // A missing id is stored as null, which reads the same as no entry, so it is searched
            // again on each call.
            View view = views.get(viewId);
            if (view == null) {
                view = findView(viewId);
                views.put(viewId, view);
            }
            return (R) view;
        }

        public View findView(int viewId) {
            return itemView.findViewById(viewId);
        }


        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            ((TextView) getView(viewId)).setText(value);
            return this;
        }

        public BaseViewHolder setText(int viewId, int strId) {
            ((TextView) getView(viewId)).setText(strId);
            return this;
        }

        @Override
        public BaseViewHolder setTextColor(int viewId, int textColor) {
            ((TextView) getView(viewId)).setTextColor(textColor);
            return this;
        }

        @Override
        public BaseViewHolder setTextColorRes(int viewId, int textColorRes) {
            ((TextView) getView(viewId)).setTextColor(itemView.getResources()
                    .getColor(textColorRes));
            return this;
        }

        @Override
        public BaseViewHolder setImageResource(int viewId, int imageResId) {
            ((ImageView) getView(viewId)).setImageResource(imageResId);
            return this;
        }

        @Override
        public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
            ((ImageView) getView(viewId)).setImageDrawable(drawable);
            return this;
        }

        @Override
        public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
            ((ImageView) getView(viewId)).setImageBitmap(bitmap);
            return this;
        }

        @Override
        public BaseViewHolder setBackgroundColor(int viewId, int color) {
            getView(viewId).setBackgroundColor(color);
            return this;
        }

        public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
            getView(viewId).setBackgroundResource(backgroundRes);
            return this;
        }

        @Override
        public BaseViewHolder setVisible(int viewId, boolean visible) {
            // setVisible(false) keeps the view's space with INVISIBLE, while setGone(true) removes
            // it from layout with GONE.
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public BaseViewHolder setGone(int viewId, boolean gone) {
            getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
            return this;
        }

        public BaseViewHolder setEnabled(int viewId, boolean enabled) {
            getView(viewId).setEnabled(enabled);
            return this;
        }

    }

}
