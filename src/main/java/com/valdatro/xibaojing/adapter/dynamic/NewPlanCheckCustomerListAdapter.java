/*
 * Binds one row that lists a plan customer with its target amount and whether the target is
 * finished.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;

public class NewPlanCheckCustomerListAdapter extends CommonAdapter<NewPlanCustomerLIstBean.ListBean> {
    public NewPlanCheckCustomerListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewPlanCustomerLIstBean.ListBean bean, int position) {
        TextView tvCustomerName = holder.getView(R.id.tv_customer_name);
        TextView tvGoalNum = holder.getView(R.id.tv_goal_num);
        TextView tvComplete = holder.getView(R.id.tv_complete);

        // A missing name shows "--".
        tvCustomerName.setText(TextUtils.isEmpty(bean.getCustomerName()) ? "--" : bean.getCustomerName());
        // A non-empty target must parse as a double and is shown with two decimals; an empty one
        // shows "0.00".
        tvGoalNum.setText(TextUtils.isEmpty(bean.getTarget()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(bean.getTarget())));
        // Only the exact string "y" counts as finished; null or any other value shows the
        // unfinished text in red.
        if ("y".equals(bean.getIsFinish())) {
            tvComplete.setText("已完成");
            tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_status_bar));
        } else {
            tvComplete.setText("未完成");
            tvComplete.setTextColor(mContext.getResources().getColor(R.color.red_del));
        }
    }
}
