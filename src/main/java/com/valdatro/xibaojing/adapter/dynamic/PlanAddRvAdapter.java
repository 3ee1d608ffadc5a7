/*
 * Shows a list of customers as RecyclerView rows, each with name, card number, phone, last service
 * date, store, area, level and card count, and opens PlanEditActivity when a row's arrow is
 * tapped. The adapter owns its list and fills it only through addData, which replaces the whole
 * list and redraws every row. onCreateViewHolder inflates a row and caches its views.
 * onBindViewHolder copies one bean into those views and attaches the click handler.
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

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.view.dynamic.PlanEditActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanAddRvAdapter extends RecyclerView.Adapter<PlanAddRvAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * Backing list for every row; it starts empty, so getItemCount is 0 until the first addData
     * call.
     */
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();


    public PlanAddRvAdapter(Activity activity) {
        mActivity = activity;
    }


    /**
     * Holds the row's views, looked up once when the row is inflated, so each bind only sets text
     * and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView customerName;
        public TextView accountName;
        public LinearLayout arrowGo;
        public TextView customerPhone;
        public TextView lastConsumeDate;
        public TextView noStoreTime;
        public TextView storeName;
        public TextView areaName;
        public TextView consumeIndex;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public TextView memberCardNumber;
        public TextView memberCardName;
        public ImageView memberCardMore;
        public TextView underline;

        public ViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.adapter_plan_add_customer_name);
            accountName = itemView.findViewById(R.id.adapter_plan_add_account_name);
            arrowGo = itemView.findViewById(R.id.adapter_plan_add_arrow);
            customerPhone = itemView.findViewById(R.id.adapter_plan_add_customer_phone);
            lastConsumeDate = itemView.findViewById(R.id.adapter_plan_add_date);
            noStoreTime = itemView.findViewById(R.id.adapter_plan_add_no_store_time);
            storeName = itemView.findViewById(R.id.adapter_plan_add_store_name);
            areaName = itemView.findViewById(R.id.adapter_plan_add_area_name);
            consumeIndex = itemView.findViewById(R.id.adapter_plan_add_consume_index);
            consumeLabelOne = itemView.findViewById(R.id.adapter_plan_add_consume_label_one);
            consumeLabelTwo = itemView.findViewById(R.id.adapter_plan_add_consume_label_two);
            memberCardNumber = itemView.findViewById(R.id.adapter_plan_add_member_card_number);
            memberCardName = itemView.findViewById(R.id.adapter_plan_add_member_card_name);
            memberCardMore = itemView.findViewById(R.id.adapter_plan_add_member_card_more);
            underline = itemView.findViewById(R.id.adapter_plan_add_underline);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout parameters but not attached to it, since
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.x_item_rv_plan_add, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // position comes from RecyclerView and stays within mList, because getItemCount reports
        // that list's size.
        final CustomerListBean.CustomerListInfoBean infoBean = mList.get(position);

        // The separator line is hidden on the first row only. Both branches are set because a
        // recycled holder keeps the visibility of the row it showed before.
        if (position == 0) {
            holder.underline.setVisibility(View.GONE);
        } else {
            holder.underline.setVisibility(View.VISIBLE);
        }

        // Empty values clear the view, so a recycled holder shows no text from an earlier row.
        if (!StringUtils.isEmpty(infoBean.getName())) {
            holder.customerName.setText(infoBean.getName());
        } else {
            holder.customerName.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.getCard_no())) {
            // The card number is wrapped in parentheses here, so "A12" shows as "(A12)", while
            // memberCardName below shows the same value bare.
            holder.accountName.setText("(" + infoBean.getCard_no() + ")");
        } else {
            holder.accountName.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.getMobile())) {
            holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
        } else {
            holder.customerPhone.setText("");
        }
        // Unlike the text fields, a missing last service time shows "--" instead of a blank.
        if (infoBean.last_service_time != null) {
            holder.lastConsumeDate.setText(DateTimeUtils.formatDateTimeNew(infoBean.last_service_time));
        } else {
            holder.lastConsumeDate.setText("--");
        }
        if (!StringUtils.isEmpty(infoBean.depart_name)) {
            holder.storeName.setText(infoBean.depart_name);
        } else {
            holder.storeName.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.area_name)) {
            holder.areaName.setText("(" + infoBean.area_name + ")");
        } else {
            holder.areaName.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.customer_level)) {
            // The level gets the suffix "级", so a level of "3" shows as "3级".
            holder.consumeIndex.setText(infoBean.customer_level + "级");
        } else {
            holder.consumeIndex.setText("");
        }
        // The count is shown with "张", and the more-cards icon appears only above one card. For
        // example, 3 gives "3张" with the icon, and 1 gives "1张" without it. A null count clears
        // the text and hides the icon.
        if (infoBean.cardCount != null) {
            holder.memberCardNumber.setText(infoBean.cardCount + "张");
            if (infoBean.cardCount > 1) {
                holder.memberCardMore.setVisibility(View.VISIBLE);
            } else {
                holder.memberCardMore.setVisibility(View.GONE);
            }
        } else {
            holder.memberCardNumber.setText("");
            holder.memberCardMore.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(infoBean.card_no)) {
            holder.memberCardName.setText(infoBean.card_no);
        } else {
            holder.memberCardName.setText("");
        }
        // A new listener is attached on every bind so that a click uses this bind's bean, not the
        // bean a recycled holder last showed.
        holder.arrowGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PlanEditActivity.class);
                // Besides the add flag, the customer's name, code and id are passed as
                // projectName, customerCode and projectId. The id is turned into a string by
                // concatenation, the same form in which the other plan adapter passes projectId.
                intent.putExtra("isAddPlan", true);
                intent.putExtra("projectName", infoBean.name);
                intent.putExtra("customerCode", infoBean.code);
                intent.putExtra("projectId", infoBean.getId() + "");
                mActivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the current rows with dataList instead of appending to them, then redraws every
     * row. dataList must not be null, and an empty list leaves the view with no rows.
     */
    public void addData(List<CustomerListBean.CustomerListInfoBean> dataList) {
        mList.clear();
        mList.addAll(dataList);
        notifyDataSetChanged();
    }


}
