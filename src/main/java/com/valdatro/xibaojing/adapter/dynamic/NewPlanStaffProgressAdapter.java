/*
 * Binds each staff member's plan-progress row into a list item. Each row shows the name and role,
 * a two-track progress bar, a highlighted sentence with the activity count and the gap to plan,
 * and the actual, planned-so-far and total amounts. calculateFinishPercent turns amount strings
 * into percentages for the bar. Tapping the sentence passes the row's user id to the onPlanClick
 * callback, which is set through setOnPlanClick.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStaffProgressBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentOrangeProgressBar;

import java.math.BigDecimal;

public class NewPlanStaffProgressAdapter extends CommonAdapter<NewPlanStaffProgressBean> {

    /**
     * The callback is read when a tap happens, not when a row is bound, so setting it after the
     * list is shown still reaches every row.
     */
    public onPlanClick onPlanClick;

    public NewPlanStaffProgressAdapter(Context mContext, int displayLayoutId) {
        super(mContext, displayLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final NewPlanStaffProgressBean dataBean, int position) {

        final TextView tvStoreName = holder.getView(R.id.tv_store_name);
        TextView tvAreaName = holder.getView(R.id.tv_area_name);
        TextView tvPlanProgress = holder.getView(R.id.tv_plan_progress);
        TextView tvAdvanceActual = holder.getView(R.id.tv_advance_actual);
        TextView tvAdvancePlan = holder.getView(R.id.tv_advance_plan);
        TextView tvAdvanceTotal = holder.getView(R.id.tv_advance_total);

        // TextUtils.isEmpty also treats null as empty, so a missing name or role shows "--".
        tvStoreName.setText(TextUtils.isEmpty(dataBean.getUserName()) ? "--" : dataBean.getUserName());
        tvAreaName.setText(TextUtils.isEmpty(dataBean.getRoleName()) ? "--" : dataBean.getRoleName());

        HorizontalFinishPercentOrangeProgressBar hfpOp = holder.getView(R.id.hfp_progress);
        // With no total target, both tracks drop to 0. Otherwise the first track is the actual
        // amount over the target and the second is the planned-so-far amount over the target, both
        // as percentages; for example, 2500 of 10000 gives 25.
        if (!TextUtils.isEmpty(dataBean.getTargetAmount())) {
            // The BigDecimal percentage goes through FormatNumberUtils.NewFormatNumberFor2 and is
            // parsed back to a float for the bar.
            hfpOp.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(dataBean.getAdvanceAmount(), dataBean.getTargetAmount()))));
            hfpOp.setProgressWithAnimationPlan(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(dataBean.getNowTargetAmount(), dataBean.getTargetAmount()))));
        } else {
            hfpOp.setProgressWithAnimation(0.0F);
            hfpOp.setProgressWithAnimationPlan(0.0F);
        }

        // An empty gap falls back to a fixed sentence with a zero shortfall in 万, highlighted in
        // red_del.
        if (TextUtils.isEmpty(dataBean.getGap())) {
            // The activity count shows "0" when empty, and the trailing ">" is part of the text
            // itself.
            String progressText = "已进行" + (TextUtils.isEmpty(dataBean.getActiveNum()) ? "0" : dataBean.getActiveNum()) + "场活动,计划进度落后0万>";
            tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(
                    mContext.getResources().getColor(R.color.red_del)
                    , progressText
                    , "落后0万"));
        } else if (Math.abs(Double.valueOf(dataBean.getGap())) >= 10000) {
            // A gap of 10000 or more in magnitude is divided by 10000 and shown in 万. A
            // non-negative gap is a shortfall (落后, red_del) and a negative one is an excess (超额,
            // color_status_bar); for example, "-25000" becomes 超额, then the formatted 2.5, then 万.
            if (Double.valueOf(dataBean.getGap()) >= 0) {
                String gapText = "落后" + FormatNumberUtils.NewFormatNumberFor2((Math.abs(Double.valueOf(dataBean.getGap()))) / 10000) + "万";
                String progressText = "已进行" + (TextUtils.isEmpty(dataBean.getActiveNum()) ? "0" : dataBean.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                // Only gapText inside the sentence gets the highlight colour.
                tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(
                        mContext.getResources().getColor(R.color.red_del)
                        , progressText
                        , gapText));
            } else {
                String gapText = "超额" + FormatNumberUtils.NewFormatNumberFor2((Math.abs(Double.valueOf(dataBean.getGap()))) / 10000) + "万";
                String progressText = "已进行" + (TextUtils.isEmpty(dataBean.getActiveNum()) ? "0" : dataBean.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(
                        mContext.getResources().getColor(R.color.color_status_bar)
                        , progressText
                        , gapText));
            }
        } else {
            // Below 10000, the absolute gap is shown unscaled in 元 with the same sign rule; for
            // example, "3000" gives 落后, the formatted 3000 and 元, in red_del.
            if (Double.valueOf(dataBean.getGap()) >= 0) {
                String gapText = "落后" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(dataBean.getGap()))) + "元";
                String progressText = "已进行" + (TextUtils.isEmpty(dataBean.getActiveNum()) ? "0" : dataBean.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(
                        mContext.getResources().getColor(R.color.red_del)
                        , progressText
                        , gapText));
            } else {
                String gapText = "超额" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(dataBean.getGap()))) + "元";
                String progressText = "已进行" + (TextUtils.isEmpty(dataBean.getActiveNum()) ? "0" : dataBean.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(
                        mContext.getResources().getColor(R.color.color_status_bar)
                        , progressText
                        , gapText));
            }
        }

        tvPlanProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final dataBean captured here ties the tap to this row's user id, even after
                // the view is recycled and rebound.
                onPlanClick.click(dataBean.getUserId());
            }
        });

        // Each amount shows "0.00" when empty and otherwise the formatted string value.
        tvAdvanceActual.setText(TextUtils.isEmpty(dataBean.getAdvanceAmount()) ? "0.00" : FormatNumberUtils.NewFormatNumberFor2(dataBean.getAdvanceAmount()));
        tvAdvancePlan.setText(TextUtils.isEmpty(dataBean.getNowTargetAmount()) ? "0.00" : FormatNumberUtils.NewFormatNumberFor2(dataBean.getNowTargetAmount()));
        tvAdvanceTotal.setText(TextUtils.isEmpty(dataBean.getTargetAmount()) ? "0.00" : FormatNumberUtils.NewFormatNumberFor2(dataBean.getTargetAmount()));
    }

    /**
     * Returns the first amount as a percentage of the target. The result is 0 when either string
     * is empty or the target is zero or negative. Otherwise it is |advance| divided by target,
     * rounded half-up to 4 decimal places, times 100, so 1 of 3 gives 0.3333 × 100 = 33.3300.
     * Non-empty text is parsed by new BigDecimal, which throws on non-numeric input.
     */
    private BigDecimal calculateFinishPercent(String paramAdvanceAmount, String paramTargetAmount) {

        if (StringUtils.isEmpty(paramAdvanceAmount) || StringUtils.isEmpty(paramTargetAmount)) {
            return new BigDecimal("0");
        }

        BigDecimal advanceAmount = new BigDecimal(paramAdvanceAmount);
        BigDecimal targetAmount = new BigDecimal(paramTargetAmount);

        // compareTo(0) < 1 means target ≤ 0, which also keeps the divide below away from zero.
        if (targetAmount.compareTo(new BigDecimal("0")) < 1) {
            return new BigDecimal("0");
        } else {
            // A negative advance is negated before dividing, so the result is never negative; for
            // example, -500 over 1000 gives 50.0000.
            if (advanceAmount.compareTo(new BigDecimal("0")) == -1) {
                return new BigDecimal("0").subtract(advanceAmount).divide(targetAmount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            } else {
                return advanceAmount.divide(targetAmount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            }
        }
    }

    /**
     * Replaces any earlier callback; the one instance serves every row.
     */
    public void setOnPlanClick(NewPlanStaffProgressAdapter.onPlanClick onPlanClick) {
        this.onPlanClick = onPlanClick;
    }

    /**
     * Receives the user id of the row whose progress sentence was tapped.
     */
    public interface onPlanClick {

        void click(String userId);
    }
}
