/*
 * Lists sale-analysis projects by name and sale price for the user to pick one. A tap packs that
 * project's id, name, price, discount flag and the adapter's goodsType into an Intent. The Intent
 * is set as the host activity's result under PlanEditActivity's result code, and the host then
 * finishes. The list is swapped wholesale through setData.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean;
import com.valdatro.xibaojing.ui.view.dynamic.PlanEditActivity;
import com.valdatro.xibaojing.ui.view.dynamic.SaleAnalysisProjectActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleAnalysisRvAdapter extends RecyclerView.Adapter<SaleAnalysisRvAdapter.ViewHolder> {

    /**
     * The host must be a SaleAnalysisProjectActivity, because the click handler casts to it to set
     * the result and finish.
     */
    public Activity mActivity;
    public List<SaleAnalysisProjectDetailBean> mList = new ArrayList<>();
    /**
     * Passed through unchanged as the "saleAnalysisType" extra of every pick.
     */
    public int goodsType;

    public SaleAnalysisRvAdapter(Activity mActivity, int goodsType) {
        this.mActivity = mActivity;
        this.goodsType = goodsType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_rv_sale_analysis_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleAnalysisProjectDetailBean detailBean = mList.get(position);
        // When the name is empty the text view is left as it is rather than cleared.
        if (!StringUtils.isEmpty(detailBean.getName())) {
            holder.projectName.setText(detailBean.getName());
        }

        // A null sale price leaves the price label untouched; otherwise it shows the value
        // formatted by FormatNumberFor2 after a fixed label.
        if (detailBean.getSalePrice() != null) {
            holder.planSalePrice.setText("销售价(元)： " + FormatNumberUtils.FormatNumberFor2(detailBean.getSalePrice()));
        }


        // The listener is set again on every bind and captures this position's bean, so a recycled
        // row always returns the item it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent((SaleAnalysisProjectActivity) mActivity, PlanEditActivity.class);

                intent.putExtra("saleAnalysisId", detailBean.getId() + "");
                intent.putExtra("saleAnalysisName", detailBean.getName());
                // goodsType is sent as a string, so 2 becomes "2".
                intent.putExtra("saleAnalysisType", goodsType + "");
                // The price extra is the BigDecimal-style toString of the price, or null when no
                // price is set.
                intent.putExtra("saleAnalysisTypePrice", detailBean.getSalePrice() != null ? detailBean.getSalePrice().toString() : null);
                intent.putExtra("saleAnalysisIsDiscount", detailBean.isDiscount);//是否打折
                ((SaleAnalysisProjectActivity) mActivity).setResult(PlanEditActivity.GO_SALE_ANALYSIS_PROJECT_RESULT_CODE, intent);
                ((SaleAnalysisProjectActivity) mActivity).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the caller's list reference as the backing list and redraws every row.
     */
    public void setData(List<SaleAnalysisProjectDetailBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the row root, which takes the click, plus the name, select-icon and price views found
     * once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public TextView projectName;
        public ImageView projectSelect;
        public TextView planSalePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_adapter_rv_sale_project_root);
            projectName = itemView.findViewById(R.id.tv_adapter_rv_sale_project_name);
            projectSelect = itemView.findViewById(R.id.iv_adapter_rv_sale_project_select);
            planSalePrice = itemView.findViewById(R.id.adapter_rv_sale_project_plan_price);
        }
    }
}
