/*
 * Lists the people responsible for a plan, one item_responsible_staff row each, showing the
 * username and the position name.
 */
package com.valdatro.xibaojing.adapter.plan;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;

public class ResponsibleStaffListAdapter extends BaseAdapter<PlanLiablePersonBean> {
    public ResponsibleStaffListAdapter(boolean isShowEmptyView) {
        super(isShowEmptyView);
    }

    @Override
    public int getLayoutResource(int ItemType) {
        return R.layout.item_responsible_staff;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        PlanLiablePersonBean bean = getData().get(position);
        holder.setText(R.id.tv_staff_name, bean.getUsername());
        // The position name is wrapped in parentheses, for example "(Manager)". A null name would
        // be concatenated as "(null)".
        holder.setText(R.id.tv_staff_position, "(" + bean.getPositionName() + ")");

    }
}
