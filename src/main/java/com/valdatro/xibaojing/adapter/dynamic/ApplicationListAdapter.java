/*
 * Shows each ApplicationBean in dataList as an item_application row with its name, icon and a
 * count badge. The footer flag goes straight to BaseAdapter, which supplies dataList and the
 * holder helpers.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.View;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.dynamic.ApplicationBean;

public class ApplicationListAdapter extends BaseAdapter<ApplicationBean> {

    public ApplicationListAdapter(boolean showFooterView) {
        super(showFooterView);
    }

    @Override
    public void onBindNormalViewHolder(final BaseViewHolder holder, final int position) {
        ApplicationBean applicationBean = dataList.get(position);
        holder.setText(R.id.tv_application_name, applicationBean.getApplicationName());
        holder.setImageResource(R.id.iv_application_icon, applicationBean.getApplicationIconResId());
        // A count of 0 or less hides the badge, and the visibility check below then skips setting
        // its text. Larger counts are capped, so 150 shows "99+" and 7 shows "7".
        holder.setGone(R.id.tv_count, applicationBean.getCount() <= 0);
        if (holder.getView(R.id.tv_count).getVisibility() == View.VISIBLE)
            holder.setText(R.id.tv_count, applicationBean.getCount() > 99 ? "99+" : String.valueOf(applicationBean.getCount()));
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_application;
    }
}
