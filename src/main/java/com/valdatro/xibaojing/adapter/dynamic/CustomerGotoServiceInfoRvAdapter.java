/*
 * Shows one follow-up record as a list: position 0 is a summary row built from the record's type
 * and content, and each later position shows one entry of its plan list. Layout resource ids serve
 * as view types, so getItemViewType picks the layout by position and onCreateViewHolder inflates
 * that id directly. The ViewHolder keeps the type so it knows which views to look up. The whole
 * record sits in mBean, which addData swaps before redrawing every row.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceInfoBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

public class CustomerGotoServiceInfoRvAdapter extends RecyclerView.Adapter<CustomerGotoServiceInfoRvAdapter.ViewHolder> {
    /**
     * Both view-type constants are layout ids, which lets onCreateViewHolder pass viewType
     * straight to inflate.
     */
    private static final int VIEW_TYPE_SERVICE_RECORD = R.layout.x_customer_goto_service_info_type;
    private static final int VIEW_TYPE_PROJECT_RECORD = R.layout.x_customer_goto_service_info_plan;
    public Activity mActivity;
    /**
     * Replaced as a whole by addData; every bind and every count reads whichever bean is current
     * at that moment.
     */
    public CustomerGotoServiceInfoBean mBean = new CustomerGotoServiceInfoBean();

    public CustomerGotoServiceInfoRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Branches on the type stored in the holder when it was made, so each branch only touches
        // the views that holder looked up.
        if (holder.viewType == VIEW_TYPE_SERVICE_RECORD) {
            if ("1".equals(mBean.type)) {
                holder.serviceTitle.setText("联系-跟进记录");
            } else if ("2".equals(mBean.type)) {
                holder.serviceTitle.setText("服务-跟进记录");
            } else if ("3".equals(mBean.type)) {
                holder.serviceTitle.setText("AI-跟进记录");
            }
            if (!StringUtils.isEmpty(mBean.content)) {
                holder.serviceContent.setText(mBean.content);
            }
        }
        if (holder.viewType == VIEW_TYPE_PROJECT_RECORD) {
            // Plan rows sit one place after the summary row, so list position 3 reads planList
            // index 2.
            int newPosition = getPosition(position);
            CustomerGotoServiceInfoBean.CustomerGotoServiceInfoPlanDetailBean itemBean = mBean.planList.get(newPosition);
            // The prefix names the goods kind for goods_type "1" to "4" and stays empty for any
            // other value, so only the name is shown then.
            StringBuilder builder = new StringBuilder();
            if ("1".equals(itemBean.goods_type)) {
                builder.append("物品：");
            } else if ("2".equals(itemBean.goods_type)) {
                builder.append("项目：");
            } else if ("3".equals(itemBean.goods_type)) {
                builder.append("疗程：");
            }else if ("4".equals(itemBean.goods_type)) {
                builder.append("促销方案：");
            }
            // Each field below sets empty text when its value is missing, so a recycled holder
            // never keeps text from the plan it showed before.
            if (!StringUtils.isEmpty(itemBean.name)) {
                holder.mPlanTitle.setText(builder.toString() + itemBean.name);
            } else {
                holder.mPlanTitle.setText("");
            }
            // A quantity of 3, for example, shows as X3.
            if(itemBean.quantity!=null){
                holder.mPlanNumber.setText( "X"+itemBean.quantity);
            } else {
                holder.mPlanNumber.setText("");
            }
            if(itemBean.amount!=null){
                holder.mPlanMoney.setText(FormatNumberUtils.FormatNumberFor2(itemBean.amount) + "元");
            } else {
                holder.mPlanMoney.setText("");
            }
            if(itemBean.dealtime!=null){
                holder.mPlanDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(itemBean.dealtime));
            } else {
                holder.mPlanDate.setText("");
            }
            if (!StringUtils.isEmpty(itemBean.content)) {
                holder.mPlanContent.setText(itemBean.content);
            } else {
                holder.mPlanContent.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the plan count plus one for the summary row: no plans gives 1, three
        // plans give 4.
        if (mBean.planList.size() == 0) {
            return 1;
        } else {
            return mBean.planList.size() + 1;
        }
    }

    /**
     * Keeps a reference to the given bean rather than a copy, and redraws all rows because the row
     * count and every row may change.
     */
    public void addData(CustomerGotoServiceInfoBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    /**
     * @param type 列表位置
     * @return 去掉头部后在方案列表中的下标
     */
    private int getPosition(int type) {
        // Position 1 maps to index 0; only plan rows call this, so position 0, the summary row,
        // never reaches it.
        return type - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_SERVICE_RECORD;
        } else {
            return VIEW_TYPE_PROJECT_RECORD;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        //VIEW_TYPE_SERVICE_RECORD
        public TextView serviceTitle;
        public TextView serviceContent;

        //VIEW-TYPE-PROJECT-RECORD
        public TextView mPlanTitle;//任务项目
        public TextView mPlanNumber;//任务数量
        public TextView mPlanMoney;//任务金额
        public TextView mPlanDate;//任务时间
        public TextView mPlanContent;//任务内容

        /**
         * Kept so onBindViewHolder can tell which views were looked up without working the type
         * out again from the position.
         */
        public int viewType;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Only the views of this holder's own layout are looked up; the other type's fields
            // stay null for this holder.
            if (viewType == VIEW_TYPE_SERVICE_RECORD) {
                serviceTitle = itemView.findViewById(R.id.customer_goto_service_info_type_title);
                serviceContent = itemView.findViewById(R.id.customer_goto_service_info_type_content);
            }
            if (viewType == VIEW_TYPE_PROJECT_RECORD) {
                mPlanTitle = itemView.findViewById(R.id.customer_goto_service_info_plan_title);
                mPlanNumber = itemView.findViewById(R.id.customer_goto_service_info_plan_number);
                mPlanMoney = itemView.findViewById(R.id.customer_goto_service_info_plan_money);
                mPlanDate = itemView.findViewById(R.id.customer_goto_service_info_plan_date);
                mPlanContent = itemView.findViewById(R.id.customer_goto_service_info_plan_content);
            }
        }
    }
}
