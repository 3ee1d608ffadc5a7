/*
 * Shows store types as a single-choice list. typeList holds 1 for the selected row and 0 for each
 * other row, index for index with storeTypeList. addData replaces the list and selects the first
 * item. Tapping an unselected row clears every flag, selects that row, passes its code and
 * position to the listener, and redraws. The selected row uses the status-bar color and the others
 * use gray.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PreferenceTypeListAdapter extends RecyclerView.Adapter<PreferenceTypeListAdapter.ViewHolder> {
    /**
     * The layout id doubles as the only view type, so onCreateViewHolder inflates viewType
     * directly.
     */
    private static final int VIEW_TYPE_LIST = R.layout.item_preference_type_list;
    private OnListener onListener;
    public Activity mActivity;
    public List<StoreTypeBean> storeTypeList = new ArrayList<>();
    /**
     * One flag per entry of storeTypeList, rebuilt by addData. It must be as long as the list,
     * because binding and clicks index it by position.
     */
    private int[] typeList;


    public PreferenceTypeListAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(storeTypeList.get(position).getName())) {
            holder.tvName.setText(storeTypeList.get(position).getName());
        }
        // The flag alone picks the text color, so redrawing after a click recolors every row.
        if (typeList[position] == 0) {
            holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
        } else {
            holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
        }

        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected skips the listener; the list is redrawn
                // either way.
                if (typeList [position] == 0) {
                    // Clears every flag so only one row stays selected. Example: with 3 types and
                    // the first selected, tapping the third gives flags 0,0,1.
                    for (int i = 0; i <storeTypeList.size() ; i++) {
                        typeList[i] = 0;
                    }
                    typeList[position] = 1;
                    holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                    // onListener must be set through setClickListener first, because it is called
                    // without a null check.
                    onListener.click(storeTypeList.get(position).getCode(),position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
            return VIEW_TYPE_LIST;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public RelativeLayout rlRoot;
        public TextView tvName;

        public ViewHolder(View holderView, int type) {
            super(holderView);
            viewType = type;
            if (type == VIEW_TYPE_LIST) {
                tvName = holderView.findViewById(R.id.tv_type_name);
                rlRoot = holderView.findViewById(R.id.rl_root);
            }
        }
    }

    public void addData(List<StoreTypeBean> list) {
        if (storeTypeList.size() > 0) {
            storeTypeList.clear();
        }
        storeTypeList.addAll(list);
        // Example: a list of 4 types gives flags 1,0,0,0, so the first type starts selected
        // without a tap and without calling the listener.
        typeList = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                typeList[i] = 1;
            } else {
                typeList[i] = 0;
            }
        }
        notifyDataSetChanged();
    }

    public void setClickListener(OnListener listener) {
        onListener = listener;
    }

    /**
     * Receives the tapped type's code and its position.
     */
    public interface OnListener {
        void click(String code,int position);
    }
}
