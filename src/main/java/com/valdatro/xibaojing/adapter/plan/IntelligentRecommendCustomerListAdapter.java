/*
 * Binds recommended-customer rows with a bold name, a formatted mobile, a planned label shown only
 * for planned customers, and up to two tags. It uses its own empty layout when there is no data.
 */
package com.valdatro.xibaojing.adapter.plan;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;
import com.valdatro.xibaojing.utils.StringUtils;

public class IntelligentRecommendCustomerListAdapter extends BaseAdapter<IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean> {

    public IntelligentRecommendCustomerListAdapter(boolean enableLoadMore) {
        super(enableLoadMore);
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean customerBean = dataList.get(position);
        holder.setText(R.id.tv_customer_name, customerBean.getThirdCustomerName());
        holder.setText(R.id.tv_customer_mobile, StringUtils.formatMobile(customerBean.getThirdMobile()));
        // Hidden when the customer is not planned; on planned customers it is shown.
        holder.setGone(R.id.tv_planned_label, !customerBean.isPlan());
        holder.setText(R.id.tv_tag1, customerBean.getTag1());
        holder.setText(R.id.tv_tag2, customerBean.getTag2());
        TextView tvCustomerName = holder.getView(R.id.tv_customer_name);
        // Bold is faked on the paint, so the layout's typeface is kept.
        tvCustomerName.getPaint().setFakeBoldText(true);
        // Each tag's text is set first and then hidden when empty, so a recycled row does not show
        // the previous customer's tag.
        holder.setGone(R.id.tv_tag1, StringUtils.isEmpty(customerBean.getTag1()));
        holder.setGone(R.id.tv_tag2, StringUtils.isEmpty(customerBean.getTag2()));
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_intelligent_recommend_customer_list;
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.item_special_empty_layout;
    }
}
