/*
 * Shows a customer's consumption records under a header that reports the total count. Position 0
 * is the header even when there are no records, and each later position maps to mList index
 * position - 1. addData copies the total text and the detail list from a CustomerInfoConsumeBean
 * and redraws. Tapping a record opens OrderFormInfoActivity with that record's service_code as the
 * OrderFormId extra.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoConsumeBean;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerConsumeRecordRvAdapter extends RecyclerView.Adapter<CustomerConsumeRecordRvAdapter.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_consume_record_header;
    public static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_customer_consume_record_normal;


    /**
     * Raw text placed inside the header sentence. It stays empty until addData supplies
     * totalCount.
     */
    public String total = "";

    public Activity mActivity;
    public List<CustomerInfoConsumeBean.CustomerInfoConsumeDetailBean> mList = new ArrayList<>();


    public CustomerConsumeRecordRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.viewType == VIEW_TYPE_HEADER) {
            holder.mHeaderNumber.setText("共" + total + "条记录");
        } else {

            // A row at position 1 reads list index 0.
            final int itemPosition = getPosition(position);
            final CustomerInfoConsumeBean.CustomerInfoConsumeDetailBean detailBean =
                    mList.get(itemPosition);

            // Date, store and city are each written only when present. Otherwise the view keeps
            // whatever text it already held.
            if (detailBean.bill_time != null) {
                holder.mNormalDate.setText(CalendarUtils.getTimeDotInTimeStamp(detailBean.bill_time));
            }


            if (!StringUtils.isEmpty(detailBean.store)) {
                holder.mNormalStoreName.setText(detailBean.store);
            }

            if (!StringUtils.isEmpty(detailBean.store_city)) {
                holder.mNormalAreaName.setText("(" + detailBean.store_city + ")");
            }

            // The listener captures this bind's detailBean, so the id sent is the one the row was
            // bound with, even if mList changes before the click.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, OrderFormInfoActivity.class);
                    intent.putExtra("OrderFormId", detailBean.service_code);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the record count for the header, so an empty list still gives 1 item.
        return mList.size()+1;
    }

    /**
     * Replaces the old records with consumeBean.data and takes the total text as given, without
     * comparing it with the list size.
     */
    public void addData(CustomerInfoConsumeBean consumeBean) {
        total = consumeBean.totalCount;
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(consumeBean.data);
        notifyDataSetChanged();
    }


    private int getPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types and are inflated as-is in onCreateViewHolder.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_NORMAL;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public int viewType;

        public TextView mHeaderNumber;

        public LinearLayout mRoot;
        public TextView mNormalDate;
        public ImageView mNormalArrow;
        public TextView mNormalStoreName;
        public TextView mNormalAreaName;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // Only the views of the holder's own layout are looked up, and the others stay null.
            if (viewType == VIEW_TYPE_HEADER) {
                mHeaderNumber = itemView.findViewById(R.id.tv_customer_consume_record_header_number);
            } else {
                mRoot = itemView.findViewById(R.id.ll_customer_consume_record_normal_root);
                mNormalDate = itemView.findViewById(R.id.tv_customer_consume_record_normal_date);
                mNormalArrow = itemView.findViewById(R.id.iv_customer_consume_record_normal_arrow);
                mNormalStoreName = itemView.findViewById(R.id.tv_customer_consume_record_normal_store);
                mNormalAreaName = itemView.findViewById(R.id.tv_customer_consume_record_normal_area);
            }
        }
    }
}
