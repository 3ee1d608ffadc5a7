/*
 * Shows a grid of icon-and-label items, one per entry in a label-to-drawable map. Labels are taken
 * by position from a separate name list, and each icon is looked up in the map by its label.
 * Tapping an item opens OrderFormConsumeTypeActivity with the host activity's order id and the
 * tapped label.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToCustomerBean;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormConsumeTypeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFormInfoRvAdapter extends RecyclerView.Adapter<OrderFormInfoRvAdapter.ViewHolder> {
    public String[] name;
    public OrderFormInfoToCustomerBean mInfoBean = new OrderFormInfoToCustomerBean();

    public Activity mActivity;
    /**
     * Holds the adapter's own copy of the entries passed in, and its size sets the item count.
     */
    public Map<String, Drawable> map = new HashMap<>();

    List<String> nameList = new ArrayList<>();


    public OrderFormInfoRvAdapter(Activity mActivity, Map<String, Drawable> map, List<String> nameList) {
        this.mActivity = mActivity;
        this.map.clear();
        this.map.putAll(map);
        // The list is kept by reference, not copied. It must hold at least as many names as the
        // map has entries, because positions index into it.
        this.nameList = nameList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_order_form_info_grid, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding does nothing when the map is empty. A label with no map entry gets a null
        // drawable, which clears the icon.
        if (map.size() != 0) {
            holder.iv.setImageDrawable(map.get(nameList.get(position)));
            holder.tv.setText(nameList.get(position));
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the consume-type page for the tapped entry of this order
                    Intent it = new Intent(mActivity, OrderFormConsumeTypeActivity.class);
                    // Casts the host to OrderFormInfoActivity to read the order id, so this
                    // adapter must be created with that activity.
                    it.putExtra("ServiceOrderFormId", ((OrderFormInfoActivity) mActivity).mOrderFormId);
                    it.putExtra("orderFormConsumeType", nameList.get(position));
                    mActivity.startActivity(it);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows the map, not nameList.
        return map.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public ImageView iv;
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.item_rv_order_form_info_root);
            iv = itemView.findViewById(R.id.iv_item_rv_order_form_info);
            tv = itemView.findViewById(R.id.tv_item_rv_order_form_info);
        }
    }


}
