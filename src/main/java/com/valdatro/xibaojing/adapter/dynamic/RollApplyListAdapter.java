/*
 * Renders roll apply records with creation time, name and a status badge chosen by the status
 * string. Status "0" shows an under-review badge and hides the bottom bar. Status "1" shows
 * completed and a bottom bar that opens either the dispatch screen or the store progress screen,
 * depending on the distribute status, passing the record id as applyId. Status "2" shows rejected
 * and a bottom bar that opens a dialog with the reject reason. An empty status hides both the
 * badge and the bar.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyListBean;
import com.valdatro.xibaojing.ui.view.dynamic.RollIssueTaskActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollStoreProgressActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.newdialog.RollToasTDialog;

public class RollApplyListAdapter extends CommonAdapter<RollApplyListBean.RollApplyInfoBean> {
    private Context context;

    public RollApplyListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final RollApplyListBean.RollApplyInfoBean bean, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView textView = holder.getView(R.id.tv_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvToData = holder.getView(R.id.tv_to_data);
        RelativeLayout rlBottomRoot = holder.getView(R.id.rl_bottom_root);
        LinearLayout llRoot = holder.getView(R.id.ll_root);

        // createtime is parsed with Long.valueOf; for example, "1600000000000" is formatted by
        // DateTimeUtils.formatDateTime1 and an empty value shows "--". Text that is not a number
        // makes Long.valueOf throw NumberFormatException.
        tvTime.setText(TextUtils.isEmpty(bean.getCreatetime()) ? "--" : DateTimeUtils.formatDateTime1(Long.valueOf(bean.getCreatetime())));
        textView.setText(TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName());

        if (!TextUtils.isEmpty(bean.getStatus())) {
            tvStatus.setVisibility(View.VISIBLE);

            // A non-empty status other than "0", "1" or "2", for example "3", matches no branch.
            // The badge stays visible with whatever text, color and bar state the reused view
            // already had.
            if ("0".equals(bean.getStatus())) {
                tvStatus.setText("审核中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_apply_list_yellow));
                rlBottomRoot.setVisibility(View.GONE);
            } else if ("1".equals(bean.getStatus())) {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_apply_list_green));
                rlBottomRoot.setVisibility(View.VISIBLE);
                // The label and the click target both key on the distribute status. "1" pairs the
                // progress-and-data label with RollStoreProgressActivity, and "0" pairs the
                // view-data label with RollIssueTaskActivity. Any other value leaves the label as
                // it was and makes the tap do nothing.
                if ("1".equals(bean.getDistributeStatus())) {
                    tvToData.setText("查看进度及数据");
                } else if ("0".equals(bean.getDistributeStatus())) {
                    tvToData.setText("查看数据");
                }
                rlBottomRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击去派发
                        if ("0".equals(bean.getDistributeStatus())) {
                            mContext.startActivity(new Intent(mContext, RollIssueTaskActivity.class)
                                    .putExtra("applyId", bean.getId()));
                        } else if ("1".equals(bean.getDistributeStatus())) {
                            mContext.startActivity(new Intent(mContext, RollStoreProgressActivity.class)
                                    .putExtra("applyId", bean.getId()));
                        }
                    }
                });
            } else if ("2".equals(bean.getStatus())) {
                tvStatus.setText("已驳回");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_apply_list_red));
                rlBottomRoot.setVisibility(View.VISIBLE);
                tvToData.setText("驳回原因");
                rlBottomRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh dialog is built on each tap from the adapter's context, so
                        // nothing is held between taps.
                        RollToasTDialog rollToasTDialog = new RollToasTDialog(context);
                        rollToasTDialog.setTitle("驳回原因");
                        rollToasTDialog.setContent(TextUtils.isEmpty(bean.getReject()) ? "--" : bean.getReject());
                        rollToasTDialog.show();
                    }
                });
            }
        } else {
            tvStatus.setVisibility(View.GONE);
            rlBottomRoot.setVisibility(View.GONE);
        }
    }
}
