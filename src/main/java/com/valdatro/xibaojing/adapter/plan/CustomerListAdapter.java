/*
 * Binds customer rows for a plan screen with the name, the formatted mobile, a planned label, and
 * a last-arrival block derived from the customer's last service time.
 */
package com.valdatro.xibaojing.adapter.plan;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

public class CustomerListAdapter extends BaseAdapter<PlanCustomerListBean.CustomerBean> {


    public CustomerListAdapter(boolean enableLoadMore) {
        super(enableLoadMore);
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        PlanCustomerListBean.CustomerBean customerBean = dataList.get(position);
        holder.setText(R.id.tv_customer_name, customerBean.getCustomerName());
        holder.setText(R.id.tv_customer_mobile, StringUtils.formatMobile(customerBean.getCustomerMobile()));
        holder.setVisible(R.id.tv_planned_label, customerBean.isIsPlan());
        long lastServiceTime = customerBean.getLastServiceTime();
        // A last service time of 0 means no visit is recorded, so the whole last-arrival block is
        // hidden.
        if(lastServiceTime == 0) {
            holder.setGone(R.id.ll_last_arrive_time, true);
        } else {
            // Made visible explicitly because a recycled row may have had the block hidden.
            holder.setVisible(R.id.ll_last_arrive_time, true);
            long durationDays = DateTimeUtils.getDurationDays(lastServiceTime);
            // 0 days means the visit was today, so the divider is hidden and the description
            // cleared. Otherwise, for 5 days for example, the row shows 5天 and a sentence with the
            // same count, and the divider is shown again for recycled rows.
            if(durationDays == 0) { //到店时间= 当前时间
                holder.setGone(R.id.view_divider, true);
                holder.setImageResource(R.id.iv_arrive_icon, R.drawable.icon_arrive_today);
                holder.setText(R.id.tv_days_after_last_time, "顾客今日已到店");
                holder.setText(R.id.tv_days_after_last_time_desc, "");
            } else {
                holder.setVisible(R.id.view_divider, true);
                holder.setImageResource(R.id.iv_arrive_icon, R.drawable.icon_clock);
                holder.setText(R.id.tv_days_after_last_time, durationDays + "天");
                holder.setText(R.id.tv_days_after_last_time_desc, "顾客上次到店距今已" + durationDays + "天");
            }
        }
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_customer_list;
    }
}
