// Stand-in for the zalmefen DataBinding RecyclerView adapter library: only the members this app calls.
package com.github.zalmefen.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行带一个行类型的数据绑定适配器，行类型经 addViewTypeToLayoutMap 对应到布局。
 * set/add/addAll 复制传入列表的元素，不持有列表本身。
 */
public class MultiTypeAdapter extends BaseViewAdapter<Object> {

    private final List<Integer> mCollectionViewType = new ArrayList<>();
    private final SparseIntArray mItemTypeToLayoutMap = new SparseIntArray();

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    public void addViewTypeToLayoutMap(Integer viewType, Integer layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        return mCollectionViewType.get(position);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater,
                mItemTypeToLayoutMap.get(viewType), parent, false));
    }

    public void set(List<?> viewModels, int viewType) {
        mCollection.clear();
        mCollectionViewType.clear();
        addAll(viewModels, viewType);
    }

    public void add(Object viewModel, int viewType) {
        mCollection.add(viewModel);
        mCollectionViewType.add(viewType);
        notifyItemInserted(mCollection.size() - 1);
    }

    public void addAll(List<?> viewModels, int viewType) {
        mCollection.addAll(viewModels);
        for (int i = 0; i < viewModels.size(); i++) {
            mCollectionViewType.add(viewType);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mCollectionViewType.clear();
        super.clear();
    }
}
