/*
 * Lists consultation records, one row per VisitConsultBean held in mList. Every row uses the same
 * layout, so getItemViewType always returns that layout id and onCreateViewHolder inflates it
 * directly. addData replaces the list contents and redraws. Binding fills the header part with a
 * fixed type label and the record content, hides the normal part's root, and writes time, person
 * and job into the views found under the normal ids.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerConsultRvAdapter extends RecyclerView.Adapter<CustomerConsultRvAdapter.ViewHolder> {

    /**
     * Serves as the only view type and also as the layout inflated for it.
     */
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_customer_goto_service_header;


    public Activity mActivity;
    /**
     * The same list instance is kept for the adapter's lifetime; addData clears and refills it
     * rather than swapping it.
     */
    public List<CustomerVisitConsultBean.VisitConsultBean> mList = new ArrayList<>();

    public CustomerConsultRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final CustomerVisitConsultBean.VisitConsultBean visitConsultBean = mList.get(position);

        // The first row has its underline hidden and every later row shows it. Both cases are set
        // explicitly because holders are recycled between positions.
        if (position == 0) {
            holder.mHeaderUnderline.setVisibility(View.GONE);
        } else {
            holder.mHeaderUnderline.setVisibility(View.VISIBLE);
        }

        holder.mTypeName.setText("咨询记录");

        // Empty content is written as empty text instead of being skipped, so a recycled row does
        // not keep a previous record's text; the same holds for person and job below.
        if (!StringUtils.isEmpty(visitConsultBean.content)) {
            holder.mTypeContent.setText(visitConsultBean.content);
        } else {
            holder.mTypeContent.setText("");
        }

        // The normal part's root is hidden on every row.
        holder.mNormalRoot.setVisibility(View.GONE);

        // createtime may be null. In that case the time text is cleared instead of being
        // formatted.
        if (visitConsultBean.createtime != null) {
            holder.mPlanRecordTime.setText(CalendarUtils.getTimeDotInTimeStamp(visitConsultBean.createtime));
        } else {
            holder.mPlanRecordTime.setText("");
        }

        if (!StringUtils.isEmpty(visitConsultBean.username)) {
            holder.mPlanRecordPerson.setText(visitConsultBean.username);
        } else {
            holder.mPlanRecordPerson.setText("");
        }

        // The job title is wrapped in parentheses only when present.
        if (!StringUtils.isEmpty(visitConsultBean.position_name)) {
            holder.mPlanRecordJob.setText("(" + visitConsultBean.position_name + ")");
        } else {
            holder.mPlanRecordJob.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<CustomerVisitConsultBean.VisitConsultBean> list) {
        // Clearing then adding replaces the old records. The elements are added into mList, so
        // later adds or removes on the caller's list do not reach the adapter.
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_HEADER;
    }

    /**
     * With only one layout, every view of both parts is looked up for each holder.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mHeaderUnderline;
        public LinearLayout mRoot;
        public LinearLayout mHeaderRoot;
        public TextView mTypeName;
        public TextView mTypeContent;

        public LinearLayout mNormalRoot;
        public TextView mPlanName;
        public TextView mPlanContent;
        public TextView mPlanRecordTime;
        public TextView mPlanRecordPerson;
        public TextView mPlanRecordJob;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mHeaderUnderline = itemView
                    .findViewById(R.id.item_customer_goto_service_header_underline);
            mRoot = itemView.findViewById(R.id.item_customer_goto_service_total_root);
            mHeaderRoot = itemView.findViewById(R.id.item_customer_goto_service_header_root);
            mNormalRoot = itemView.findViewById(R.id.item_customer_goto_service_normal_root);
            mTypeName = itemView.findViewById(R.id.item_customer_goto_service_header_name);
            mTypeContent = itemView.findViewById(R.id.item_customer_goto_service_header_content);

            mPlanName = itemView.findViewById(R.id.item_customer_goto_service_normal_name);
            mPlanContent = itemView.findViewById(R.id.item_customer_goto_service_normal_content);
            mPlanRecordTime = itemView.findViewById(R.id.item_customer_goto_service_normal_time);
            mPlanRecordPerson = itemView.findViewById(R.id.item_customer_goto_service_normal_person);
            mPlanRecordJob = itemView.findViewById(R.id.item_customer_goto_service_normal_job);
        }
    }
}
