/*
 * Shows screening rows in a RecyclerView and reports a tap on a row to a registered listener,
 * together with a project name and the row position. getItemCount returns 20, and every row is
 * bound with the same fixed project name, amount and customer count. addData stores the given list
 * without notifying the adapter.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.PlanScreeningBean;

import java.util.ArrayList;

public class PlanScreeningAdapter extends RecyclerView.Adapter<PlanScreeningAdapter.ViewHolder> {
    public final Activity mActivity;
    public ArrayList<PlanScreeningBean> mArrayList;
    public PlanScreeningAdapter(final Activity activity) {
        mActivity = activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_plan_screening, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Must be set through setItemClickListener before any row is tapped, because the click handler
     * calls it without a null check.
     */
    private OnItemClickListener mItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.projectName.setText("4D体雕");
        holder.projectMoney.setText("235,456.00");
        holder.customerNumber.setText("2,465");
        // The listener captures position from this bind and reports that value.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the same name the row displays.
                mItemClickListener.onItemClick("4D体雕",position);
            }
        });
    }

    public void addData(ArrayList<PlanScreeningBean> beanList) {
        mArrayList = beanList;
    }

    public interface OnItemClickListener{
        void onItemClick(String projectName,int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 20 and does not depend on mArrayList.
        return 20;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public TextView projectName;
        public ImageView arrow;
        public TextView projectMoney;
        public TextView customerNumber;
        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.adapter_plan_screening_project_root);
            projectName = itemView.findViewById(R.id.adapter_plan_screening_project_name);
            arrow = itemView.findViewById(R.id.adapter_plan_screening_project_arrow);
            projectMoney = itemView.findViewById(R.id.adapter_plan_screening_project_money);
            customerNumber = itemView.findViewById(R.id.adapter_plan_screening_project_customer_number);
        }
    }
}
