/*
 * Binds one customer progress row for a plan and labels the entry by its type code. Types 1 and 2
 * show either a surprise marker or the target amount, while types 3, 4 and 5 show red refund,
 * adjustment and recharge-reversal labels. The status text's original colours are cached on the
 * view, so the target case can restore them after a recycled row was painted another colour.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerAdvanceBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;

public class NewPlanCustomerAdvanceAdapter extends CommonAdapter<NewPlanCustomerAdvanceBean.CustomerAdvanceListBean> {
    public NewPlanCustomerAdvanceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewPlanCustomerAdvanceBean.CustomerAdvanceListBean bean, int position) {
        TextView tvCustomerName = holder.getView(R.id.tv_customer_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView imgSurprise = holder.getView(R.id.img_surprise);
        // On the first bind of a view, its layout text colours are stored with the view's own id
        // as the tag key; later binds reuse that cached ColorStateList instead of whatever colour
        // a previous row set.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }

        tvCustomerName.setText(TextUtils.isEmpty(bean.getCustomerName()) ? "--" : bean.getCustomerName());
        // A non-empty amount must parse as a double and is shown with two decimals.
        tvNum.setText(!TextUtils.isEmpty(bean.getAmount()) ? FormatNumberUtils.FormatNumberFor2(Double.valueOf(bean.getAmount()))
                : "--");

        // A type outside 1 to 5 leaves the status text, its colour and the surprise image as the
        // previous bind left them.
        if ("1".equals(bean.getType()) || "2".equals(bean.getType())) {
            if ("y".equals(bean.getIsSurprised())) {
                imgSurprise.setVisibility(View.VISIBLE);
                tvStatus.setText("惊喜");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_status_bar));
            } else {
                // Builds "目标:￥" plus the two-decimal target, or ￥0.00 when there is no target, and
                // highlights only the amount part in the status-bar colour.
                String target;
                if (TextUtils.isEmpty(bean.getTarget())) {
                    target = "￥0.00";
                } else {
                    target = "￥" + FormatNumberUtils.FormatNumberFor2(Double.valueOf(bean.getTarget()));
                }
                String targetStr = "目标:" + target;
                tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
                tvStatus.setText(HighLightKeyWordUtil.getHighLightKeyWord(mContext.getResources().getColor(R.color.color_status_bar), targetStr, target));
                imgSurprise.setVisibility(View.GONE);
            }
        } else if ("3".equals(bean.getType())) {
            imgSurprise.setVisibility(View.GONE);
            tvStatus.setText("退款");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_del));
        } else if ("4".equals(bean.getType())) {
            imgSurprise.setVisibility(View.GONE);
            tvStatus.setText("调账");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_del));
        } else if ("5".equals(bean.getType())) {
            imgSurprise.setVisibility(View.GONE);
            tvStatus.setText("充值撤销");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_del));
        }
    }
}
