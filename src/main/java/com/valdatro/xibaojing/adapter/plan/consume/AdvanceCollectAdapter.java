/*
 * Binds store, staff or customer rows into cards that show actual, plan and month-target values
 * next to a progress ring. dataType picks the row bean and which parts of the card are visible: 0
 * and 1 read ShopPersonnelBean, 2 reads CustomerCompleteBean. flag picks the unit and the colours:
 * 2 shows counts in 位 formatted with getCustomerTraffic, and any other value shows money. mList is
 * what is drawn and mOriginalList the unfiltered data. setDatas replaces both, setKeyword rebuilds
 * mList from mOriginalList, and binding and taps always read mList.
 */
package com.valdatro.xibaojing.adapter.plan.consume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteBean;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.CardColorIndicator;
import com.valdatro.xibaojing.ui.view.plan.view.PlanProgressView;
import com.valdatro.xibaojing.ui.view.plan.view.ProgressTypeSwitchView;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.textview.MediumTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预收收入Adapter
 */
public class AdvanceCollectAdapter extends RecyclerView.Adapter<AdvanceCollectAdapter.MyViewHolder> {
    private Context mContext;
    private int layoutId;
    /**
     * Rows currently bound: either the full data or the result of setKeyword. It is a raw List
     * because dataType decides whether its elements are ShopPersonnelBean or CustomerCompleteBean.
     */
    private List mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Handled values are 0, 1 and 2. 0 titles rows by depart name, 1 by user name with a position
     * badge, and 2 by customer name with no goal column or switch. Any other value leaves the
     * per-row texts unset.
     */
    private int dataType;
    /**
     * Metric code handed to ColorUtils for the ring and indicator colours. 2 switches labels and
     * number format to counts and any other value uses currency; getFlagName maps it to a metric
     * label.
     */
    private int flag;
    /** 0 门店 1 人员 2 客户*/

    /**
     * 原始数据
     */
    private List mOriginalList;

    /**
     * Receives the adapter position and the matching object from mList when a card title is
     * tapped; it is only wired for dataType 0 and 1.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, Object object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The same list reference becomes both mList and mOriginalList, so no filter is active at
     * first. dataType and flag stay fixed for the adapter's life.
     */
    public AdvanceCollectAdapter(Context context, List list, int dataType, int flag) {
        mContext = context;
        mList = list;
        this.mOriginalList = list;
        this.dataType = dataType;
        this.flag = flag;
        layoutId = R.layout.item_plan_consume_advance_new;
    }

    @Override
    public AdvanceCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed with attachToRoot false, so the root gets layout params generated by
        // the RecyclerView while RecyclerView itself does the attaching.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Title taps and the progress switch are only active for store and staff rows. reset()
        // runs on every such bind because holders are reused across rows.
        if (dataType != 2) {
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than taken from the bind, so the
                    // object handed out matches the row after items move.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), mList.get(holder.getAdapterPosition()));
                }
            });
            holder.progressTypeSwitchView.reset();
        }
        holder.mScoreCircleView.setProgressColors(ColorUtils.getColorArray(flag));
        holder.mCardColorIndicator.setColor(ColorUtils.getPointColor(flag));
        //如果是列表中最后一项,添加margin-bottom
        if (position == mList.size() - 1) {
            // Both branches write the margin because holders are recycled; a holder once used for
            // the last row would otherwise keep the 16dp gap. defaultBottomMargin is the layout's
            // own value, captured when the holder was created.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mCardView.getLayoutParams();
            lp.bottomMargin = DisplayUtils.dip2px(mContext, 16f);
            holder.mCardView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mCardView.getLayoutParams();
            lp.bottomMargin = holder.defaultBottomMargin;
            holder.mCardView.setLayoutParams(lp);
        }
        if (flag == 2) {
            holder.reallyTv.setText("实际(位)");
            holder.planTv.setText("计划(位)");
            holder.goalTv.setText("本月目标(位)");
        } else {
            holder.reallyTv.setText("实际(元)");
            holder.planTv.setText("计划(元)");
            holder.goalTv.setText("本月目标(元)");
        }
        switch (dataType) {
            case 0:
                //赋值
                ShopPersonnelBean shopPersonnelBean = (ShopPersonnelBean) mList.get(position);
                // Store rows show plan, actual and target in the unit chosen by flag, and hide
                // both the surprise block and the position badge.
                holder.titleName.setText(shopPersonnelBean.getDepartName());
                if (flag == 2) {
                    holder.advanceCollect.setText(StringUtils.getCustomerTraffic(shopPersonnelBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getCustomerTraffic(shopPersonnelBean.getAmount()));
                    holder.goalCollect.setText(StringUtils.getCustomerTraffic(shopPersonnelBean.getTargetAmount()));
                } else {
                    holder.advanceCollect.setText(StringUtils.getNewShowPrice(shopPersonnelBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getNewShowPrice(shopPersonnelBean.getAmount()));
                    holder.goalCollect.setText(StringUtils.getNewShowPrice(shopPersonnelBean.getTargetAmount()));
                }
                holder.surpriseLayout.setVisibility(View.GONE);
                holder.personnelIdentity.setVisibility(View.GONE);
                holder.titleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_goal_shop_yellow));
                holder.titleLayout.setBackground(mContext.getDrawable(R.drawable.bg_goal_shop_title_layout));
                //设置百分比
                setAngel(shopPersonnelBean, holder);
                //显示布局
                holder.goalLayout.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.progressTypeSwitchView.setVisibility(View.VISIBLE);
                break;
            case 1:
                //赋值
                ShopPersonnelBean personnelBean = (ShopPersonnelBean) mList.get(position);
                // Staff rows differ from store rows only in the title source, the icon and
                // background, and the visible position badge filled from getPositionName.
                holder.titleName.setText(personnelBean.getUserName());
                holder.titleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_personnel_identity));
                holder.titleLayout.setBackground(mContext.getDrawable(R.drawable.bg_identity_beautician_layout));
                holder.goalCollect.setText(StringUtils.getNewShowPrice(personnelBean.getTargetAmount()));
                //根据根据标识位显示不同的文字单位
                if (flag == 2) {
                    holder.advanceCollect.setText(StringUtils.getCustomerTraffic(personnelBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getCustomerTraffic(personnelBean.getAmount()));
                    holder.goalCollect.setText(StringUtils.getCustomerTraffic(personnelBean.getTargetAmount()));
                } else {
                    holder.advanceCollect.setText(StringUtils.getNewShowPrice(personnelBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getNewShowPrice(personnelBean.getAmount()));
                    holder.goalCollect.setText(StringUtils.getNewShowPrice(personnelBean.getTargetAmount()));
                }
                holder.surpriseLayout.setVisibility(View.GONE);
                holder.personnelIdentity.setVisibility(View.VISIBLE);
                holder.personnelIdentity.setText(personnelBean.getPositionName());
                //设置百分比
                setAngel(personnelBean, holder);
                //显示布局
                holder.goalLayout.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.progressTypeSwitchView.setVisibility(View.VISIBLE);
                break;
            case 2:
                //赋值
                CustomerCompleteBean customerCompleteBean = (CustomerCompleteBean) mList.get(position);
                // Customer rows have no target. Only plan and actual are filled, the ring measures
                // against the plan via setAngel2, and the goal column, arrow and switch are
                // hidden.
                holder.titleName.setText(customerCompleteBean.getCustomerName());
                holder.titleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_customer_blue));
                holder.titleLayout.setBackground(mContext.getDrawable(R.drawable.bg_goal_customer_title_layout));
                if (flag == 2) {
                    holder.advanceCollect.setText(StringUtils.getCustomerTraffic(customerCompleteBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getCustomerTraffic(customerCompleteBean.getAmount()));
                } else {
                    holder.advanceCollect.setText(StringUtils.getNewShowPrice(customerCompleteBean.getPlanAmount()));
                    holder.reallyCollect.setText(StringUtils.getNewShowPrice(customerCompleteBean.getAmount()));
                }
                // surpriseLayout shows only when the plan is null. A plan of exactly zero still
                // hides it, although setAngel2 maps that plan to zero just like a null one.
                if (customerCompleteBean.getPlanAmount() == null) {
                    holder.surpriseLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.surpriseLayout.setVisibility(View.GONE);
                }
                //设置角度
                setAngel2(customerCompleteBean, holder);
                holder.personnelIdentity.setVisibility(View.GONE);
                holder.goalLayout.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.progressTypeSwitchView.setVisibility(View.GONE);
                break;
        }
        // Set on every bind, including customer rows where the switch is hidden. Type 0 redraws
        // the ring against the target and any other type against the plan, using the position
        // captured at bind time. Unlike setAngel, the raw amounts are passed without turning nulls
        // or negatives into zero.
        holder.progressTypeSwitchView.setOnProgressTypeSwitchListener(new ProgressTypeSwitchView.OnProgressTypeSwitchListener() {
            @Override
            public void onSwitched(int type) {
                String title = type == 0 ? "目标" : "计划";
                String emptyHint = type == 0 ? "未设定目标" : "未设定计划";
                ShopPersonnelBean bean = (ShopPersonnelBean) mList.get(position);
                BigDecimal valueGot = bean.getAmount();
                BigDecimal valueTarget = type == 0 ? bean.getTargetAmount() : bean.getPlanAmount();
                holder.mScoreCircleView.setCenterAndEmptyText(title, emptyHint, false)
                        .setCalculateValue(valueGot, valueTarget);
            }
        });
        // 标准的进度条主要设置margin...
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.mScoreCircleView.getLayoutParams();
        // 状态1时距离顶部16dp 右边0
        // 状态2时距离顶部0dp 右边11dp
        if (dataType == 2) {
            // Customer cards place the ring 0dp from the top and 11dp from the right; all other
            // cards place it 16dp from the top and flush right. Both margins are written each time
            // so a recycled holder never keeps the other layout's values.
            lp.topMargin = 0;
            lp.rightMargin = SizeUtil.dp2px(11);
        } else {
            lp.topMargin = SizeUtil.dp2px(16);
            lp.rightMargin = 0;
        }
        holder.mScoreCircleView.setLayoutParams(lp);
    }

    /**
     * 设置百分比
     */
    private void setAngel2(CustomerCompleteBean bean, MyViewHolder holder) {
        // Ring for customer rows, measured against the plan. An actual amount that is null or at
        // most 0 becomes 0. A plan that is null or exactly 0 becomes 0, but a negative plan is
        // passed through. The warning is hidden because customer rows carry no target to compare
        // with.
        holder.mScoreCircleView.setCenterAndEmptyText("计划", "未设定计划", false);
        holder.tv_warning.setVisibility(View.GONE);
        BigDecimal valueGot = bean.getAmount() == null || bean.getAmount().doubleValue() <= 0d ? BigDecimal.ZERO : bean.getAmount();
        BigDecimal valueTarget = bean.getPlanAmount() == null || bean.getPlanAmount().doubleValue() == 0d ? BigDecimal.ZERO : bean.getPlanAmount();
        holder.mScoreCircleView.setCalculateValue(valueGot, valueTarget);
    }

    /**
     * 设置百分比
     */
    private void setAngel(ShopPersonnelBean bean, MyViewHolder holder) {
        // Ring for store and staff rows, measured against the month target; actual and target
        // become 0 when null or not positive. The warning shows when the plan is below the target.
        // For example, plan 800 against target 1000 shows it and plan 1200 hides it. With no
        // target (0), only a negative plan, which is not zeroed, would show it.
        holder.mScoreCircleView.setCenterAndEmptyText("目标", "未设定目标", false);
        BigDecimal valueGot = bean.getAmount() == null || bean.getAmount().doubleValue() <= 0d ? BigDecimal.ZERO : bean.getAmount();
        BigDecimal valueTarget = bean.getTargetAmount() == null || bean.getTargetAmount().doubleValue() <= 0d ? BigDecimal.ZERO : bean.getTargetAmount();
        BigDecimal valuePlan = bean.getPlanAmount() == null || bean.getPlanAmount().doubleValue() == 0d ? BigDecimal.ZERO : bean.getPlanAmount();
        if (valuePlan.compareTo(valueTarget) < 0) {
            holder.tv_warning.setVisibility(View.VISIBLE);
        } else {
            holder.tv_warning.setVisibility(View.GONE);
        }
        holder.mScoreCircleView.setCalculateValue(valueGot, valueTarget);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after setKeyword this can be smaller than the data passed
        // in.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleName;
        ImageView titleIcon;
        LinearLayout surpriseLayout;
        MediumTextView reallyCollect;
        MediumTextView advanceCollect;
        TextView personnelIdentity;
        LinearLayout mCardView;
        LinearLayout planLayout;
        LinearLayout goalLayout;
        MediumTextView goalCollect;
        PlanProgressView mScoreCircleView;
        LinearLayout titleLayout;
        CardColorIndicator mCardColorIndicator;
        TextView reallyTv;
        TextView planTv;
        TextView goalTv;
        ImageView rightIcon;
        TextView tv_warning;
        ProgressTypeSwitchView progressTypeSwitchView;
        int defaultBottomMargin;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.titleName);
            titleIcon = itemView.findViewById(R.id.titleIcon);
            surpriseLayout = itemView.findViewById(R.id.surpriseLayout);
            reallyCollect = itemView.findViewById(R.id.reallyCollect);
            advanceCollect = itemView.findViewById(R.id.advaceCollect);
            personnelIdentity = itemView.findViewById(R.id.personnelIdentity);
            mCardView = itemView.findViewById(R.id.itemCv);
            // Read right after lookup, before any bind changes it, so onBindViewHolder can restore
            // the margin for rows that are not last.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) mCardView.getLayoutParams()).bottomMargin;
            planLayout = itemView.findViewById(R.id.planLayout);
            goalLayout = itemView.findViewById(R.id.goalLayout);
            goalCollect = itemView.findViewById(R.id.goalCollect);
            mScoreCircleView = itemView.findViewById(R.id.scoreCv);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            mCardColorIndicator = itemView.findViewById(R.id.cardIndicator);
            reallyTv = itemView.findViewById(R.id.reallyTv);
            planTv = itemView.findViewById(R.id.planTv);
            goalTv = itemView.findViewById(R.id.goalTv);
            rightIcon = itemView.findViewById(R.id.rightIcon);
            tv_warning = itemView.findViewById(R.id.tv_warning);
            progressTypeSwitchView = itemView.findViewById(R.id.view_progress_type_switch);
        }
    }

    /**
     * Puts the same reference into both lists, which drops any active keyword filter, then redraws
     * every row.
     */
    public void setDatas(List list) {
        this.mList = list;
        this.mOriginalList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Filters mOriginalList into a new ArrayList so the original stays intact for later keywords.
     * Nothing happens when there is no original data, and a null or empty keyword restores the
     * full list. Otherwise a row stays when its name contains the keyword as a case-sensitive
     * substring; for example, keyword 东 keeps a store named 东门店. The name is the customer name for
     * dataType 2, the depart name for 0 and the user name otherwise.
     */
    public void setKeyword(String keyword) {
        //原始数据的判断
        if (mOriginalList == null || mOriginalList.isEmpty())
            return;
        //设置筛选数据
        List newLst = new ArrayList();
        //判断是否为空,关键字为空,返回还原
        if (keyword == null || keyword.isEmpty()) {
            newLst = this.mOriginalList;
        } else {
            //筛选逻辑,返回新的数据
            for (Object obj : mOriginalList) {
                String name = null;
                if (dataType == 2) {
                    CustomerCompleteBean item = (CustomerCompleteBean) obj;
                    name = item.getCustomerName();
                } else {
                    ShopPersonnelBean item = (ShopPersonnelBean) obj;
                    name = dataType == 0 ? item.getDepartName() : item.getUserName();
                }
                if (name.contains(keyword)) {
                    newLst.add(obj);
                }
            }
        }
        this.mList = newLst;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the list currently drawn, filtered if a keyword is set, by reference rather than as
     * a copy.
     */
    public List getDataList() {
        return mList;
    }

    /**
     * Display label for the flag metric. Flags 6 and 7 prefix the names held in PlanHomeActivity,
     * and any flag not listed falls back to 预收金额.
     */
    private String getFlagName() {
        String result = "预收金额";
        switch (flag) {
            case 2:
                result = "客流";
                break;
            case 6:
                result = PlanHomeActivity.SM_NAME + "预收";
                break;
            case 7:
                result = PlanHomeActivity.EM_NAME + "预收";
                break;
            case 9:
                result = "物品销售金额";
                break;
            case 10:
                result = "项目实操金额";
                break;
            case 13:
                result = "项目卡扣金额";
                break;
        }
        return result;
    }

}
