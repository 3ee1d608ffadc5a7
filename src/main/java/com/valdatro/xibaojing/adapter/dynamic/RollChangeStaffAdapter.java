/*
 * Lists employees for changing staff, showing name and position name, with an empty value shown as
 * blank text. The selection icon mirrors each bean's isSelect flag. To change the selection, the
 * caller updates the bean and rebinds; this adapter keeps no selection state of its own.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;

public class RollChangeStaffAdapter extends CommonAdapter<RollIssueListBean.EmployeesBean> {

    public RollChangeStaffAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final RollIssueListBean.EmployeesBean bean, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPosition = holder.getView(R.id.tv_position);
        ImageView imageView = holder.getView(R.id.img_select);

        tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        tvPosition.setText(TextUtils.isEmpty(bean.getPositionName()) ? "" : bean.getPositionName());

        // Both branches set an image, so a recycled row never keeps the icon of the bean it showed
        // before.
        if (bean.isSelect()) {
            imageView.setImageResource(R.drawable.icon_select_circle);
        } else {
            imageView.setImageResource(R.drawable.icon_unselect_circle);
        }

    }
}
