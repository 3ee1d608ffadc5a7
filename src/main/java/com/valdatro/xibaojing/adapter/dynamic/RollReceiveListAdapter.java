/*
 * Renders received roll records with creation time and name, and shows the bottom bar in every
 * case. Only the bar's label changes, and it depends on the logged-in user's role read from
 * UserTableDao. When that role string is "4" the bar reads view data; otherwise it reads view
 * progress and data. No click handler is attached to the bar in this adapter.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.ui.model.dynamic.RollReceiveListBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;

public class RollReceiveListAdapter extends CommonAdapter<RollReceiveListBean.ListBean> {
    private Context context;

    public RollReceiveListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final RollReceiveListBean.ListBean bean, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView textView = holder.getView(R.id.tv_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvToData = holder.getView(R.id.tv_to_data);
        RelativeLayout rlBottomRoot = holder.getView(R.id.rl_bottom_root);
        LinearLayout llRoot = holder.getView(R.id.ll_root);

        // An empty createtime shows "--"; any other value must parse as a long before
        // formatDateTime1 formats it.
        tvTime.setText(TextUtils.isEmpty(bean.getCreatetime()) ? "--" : DateTimeUtils.formatDateTime1(Long.valueOf(bean.getCreatetime())));
        textView.setText(TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName());

        // The role is read from the user table on each bind rather than cached, so rows pick up a
        // changed role when they next rebind.
        if ("4".equals(UserTableDao.getInstance(context).getUserTable().getXbrole())) {
            rlBottomRoot.setVisibility(View.VISIBLE);
            tvToData.setText("查看数据");
        }
        else {
            rlBottomRoot.setVisibility(View.VISIBLE);
            tvToData.setText("查看进度及数据");
        }

    }
}
