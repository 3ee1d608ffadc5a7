/*
 * Binds plan summary rows (CheckPlanBean.RowsDTO) into cards listing planned advance collections,
 * goods and project amounts, and customer traffic. checkType, set at construction, decides the
 * row's owner. 0 shows a staff member with role name and planned customer count; any other value
 * shows a customer with formatted mobile and plan count. Tapping a card title hands the row back
 * through ItemOnclickListener, and setDatas swaps the list and redraws it.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

public class CheckPlanAdapter extends RecyclerView.Adapter<CheckPlanAdapter.CheckPlanViewHolder> {
    /**
     * Rows currently drawn, held by reference; setDatas replaces it wholesale.
     */
    private List<CheckPlanBean.RowsDTO> mList;
    private Context mContext;
    private int layoutId;
    /**
     * 0 for staff rows and any other value for customer rows; it never changes after construction.
     */
    private int checkType;
    private ItemOnclickListener mItemOnclickListener;

    /**
     * The listener is stored as given and invoked on each title tap; the list is kept by
     * reference, not copied.
     */
    public CheckPlanAdapter(List<CheckPlanBean.RowsDTO> list, Context context, int type, ItemOnclickListener itemOnclickListener) {
        this.mList = list;
        this.mContext = context;
        layoutId = R.layout.plan_consume_check_plan_item;
        this.checkType = type;
        mItemOnclickListener = itemOnclickListener;
    }

    public void setDatas(List<CheckPlanBean.RowsDTO> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public CheckPlanAdapter.CheckPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckPlanViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CheckPlanAdapter.CheckPlanViewHolder holder, int position) {
        CheckPlanBean.RowsDTO rowsDTO = mList.get(position);
        // Staff row: a role badge in the staff colour scheme and the number of planned customers.
        // String.format with %s prints a null count as the text null.
        if (checkType == 0) {
            holder.nameTv.setText(rowsDTO.getUserName());
            holder.addInfo.setText(rowsDTO.getXbroleName());
            holder.titleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_personnel_identity));
            holder.titleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_identity_beautician_layout));
            holder.addInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_personnel_identity));
            holder.addInfo.setTextColor(ColorUtils.getColor(R.color.color_FF5E94FF));
            holder.tvTotalSum.setText(String.format("共计划%s位顾客", rowsDTO.getCustomerCount()));
        } else {
            // Customer row: a mobile badge via StringUtils.formatMobile in the blue scheme, and
            // the number of plans for that customer.
            holder.nameTv.setText(rowsDTO.getCustomerName());
            holder.addInfo.setText(StringUtils.formatMobile(rowsDTO.getCustomerMobile()));
            holder.titleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_customer_blue));
            holder.titleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_goal_customer_title_layout));
            holder.addInfo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_customer_mobile));
            holder.addInfo.setTextColor(ColorUtils.getColor(R.color.color_FF03B7FF));
            holder.tvTotalSum.setText(String.format("共%s个计划", rowsDTO.getPlanCount()));
        }
        // The listener captures the row object bound here, not a position, so a tap passes the row
        // this holder showed at its last bind.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnclickListener.itemOnclick(rowsDTO);
            }
        });
        // The SM and EM labels are rebuilt on each bind from the names held in PlanHomeActivity.
        holder.smTv.setText(String.format("计划%s预收", PlanHomeActivity.SM_NAME));
        holder.ymTv.setText(String.format("计划%s预收", PlanHomeActivity.EM_NAME));
        // Every amount goes through BigDecimalUtils.getMoneyText. Only traffic is null-checked
        // here: it shows 0.0 when missing and otherwise uses the customer-count format.
        holder.planCollectMoney.setText(BigDecimalUtils.getMoneyText(rowsDTO.getAdvanceAmount()));
        holder.liveMoneyTv.setText(BigDecimalUtils.getMoneyText(rowsDTO.getSmAdvanceAmount()));
        holder.medicalMoneyTv.setText(BigDecimalUtils.getMoneyText(rowsDTO.getEmAdvanceAmount()));
        holder.goodsMoney.setText(BigDecimalUtils.getMoneyText(rowsDTO.getGoodsSaleAmount()));
        holder.customerMoney.setText(BigDecimalUtils.getMoneyText(rowsDTO.getProjectdoAmount()));
        holder.projectMoney.setText(BigDecimalUtils.getMoneyText(rowsDTO.getProjectSaleAmount()));
        if (rowsDTO.getTraffic() == null) {
            holder.customerNum.setText("0.0");
        } else {
            holder.customerNum.setText(BigDecimalUtils.getCustomerText(rowsDTO.getTraffic()));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CheckPlanViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView addInfo;
        TextView liveMoneyTv;
        TextView planCollectMoney;
        TextView medicalMoneyTv;
        TextView projectMoney;
        TextView smTv;
        TextView ymTv;
        TextView goodsMoney;
        TextView customerMoney;
        TextView customerNum;
        LinearLayout titleLayout;
        ImageView titleIcon;
        LinearLayout checkDetail;
        TextView tvTotalSum;

        public CheckPlanViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            addInfo = itemView.findViewById(R.id.addInfoTv);
            liveMoneyTv = itemView.findViewById(R.id.liveMoneyTv);
            planCollectMoney = itemView.findViewById(R.id.planCollectMoney);
            medicalMoneyTv = itemView.findViewById(R.id.medicalMoneyTv);
            projectMoney = itemView.findViewById(R.id.projectMoney);
            smTv = itemView.findViewById(R.id.smTv);
            ymTv = itemView.findViewById(R.id.ymTv);
            goodsMoney = itemView.findViewById(R.id.goodsMoney);
            customerMoney = itemView.findViewById(R.id.customerMoney);
            customerNum = itemView.findViewById(R.id.customerNum);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            titleIcon = itemView.findViewById(R.id.titleIcon);
            tvTotalSum = itemView.findViewById(R.id.tv_total_sum);
        }
    }

    /**
     * Callback that receives the tapped row itself rather than its position.
     */
    public interface ItemOnclickListener {
        void itemOnclick(CheckPlanBean.RowsDTO rowsDTO);
    }
}
