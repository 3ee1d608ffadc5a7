/*
 * Lists search results, each showing a name and a description, and on a row tap passes that
 * result's LatLng to the registered listener. addData replaces the whole list and redraws it, and
 * onBindViewHolder reads rows from that list by position.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantHouseSearchBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssistantHouseSearchRvAdapter extends RecyclerView.Adapter<AssistantHouseSearchRvAdapter.ViewHolder> {
    public Activity mActivity;
    /**
     * Backing list; it is cleared and refilled in place, never reassigned.
     */
    private List<AssistantHouseSearchBean> mAddressName = new ArrayList<>();

    public static final int VIEW_TYPE = R.layout.x_adapter_assistant_house_search;

    public AssistantHouseSearchRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public AssistantHouseSearchRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout is used for every row, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(VIEW_TYPE, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AssistantHouseSearchRvAdapter.ViewHolder holder, int position) {
        AssistantHouseSearchBean bean = mAddressName.get(position);
        // Empty fields are set to "" explicitly so a recycled row does not keep the previous
        // result's text.
        if (!StringUtils.isEmpty(bean.name)) {
            holder.name.setText(bean.name);
        } else {
            holder.name.setText("");
        }
        if (!StringUtils.isEmpty(bean.describe)) {
            holder.describe.setText(bean.describe);
        } else {
            holder.describe.setText("");
        }
        // The listener is read when the row is clicked, so one set after binding still receives
        // the click; with no listener the click does nothing.
        holder.root.setOnClickListener(view -> {
            if (mOnItemListener != null) {
                mOnItemListener.click(bean.mLatLng);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddressName.size();
    }

    public void addData(List<AssistantHouseSearchBean> list) {
        // Replaces rather than appends, and list must not be null because addAll throws
        // NullPointerException on null.
        if (mAddressName.size() > 0) {
            mAddressName.clear();
        }
        mAddressName.addAll(list);
        notifyDataSetChanged();
    }

    public OnItemListener mOnItemListener;

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    /**
     * Receives the coordinate of the tapped result.
     */
    public interface OnItemListener {
        void click(LatLng latLng);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public TextView name;
        public TextView describe;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_assistant_house_search_root);
            name = itemView.findViewById(R.id.item_assistant_house_search_name);
            describe = itemView.findViewById(R.id.item_assistant_house_search_describe);

        }
    }
}
