/*
 * Lists a customer's return-visit records (type 0) or consult records (type 1) in one row layout.
 * Each row shows the record's content, creation time, author and department, with a header label
 * chosen by type. addData replaces the list and redraws every row. Tapping a row opens
 * CustomerGotoRecordInfoActivity with the record's id, the type as a string and the content.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerGotoRecordInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerVisitRvAdapter extends RecyclerView.Adapter<CustomerVisitRvAdapter.ViewHolder> {
    /**
     * getItemViewType returns this layout id, so onCreateViewHolder can inflate viewType directly.
     */
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_customer_goto_service_header;
    public List<CustomerVisitConsultBean.VisitConsultBean> mList = new ArrayList<>();

    public Activity mActivity;
    /**
     * 0 and 1 choose the header label. Any other value leaves the label as the layout or a
     * previous bind set it, and the value is still sent on click.
     */
    public int type;

    public CustomerVisitRvAdapter(Activity activity, int type) {
        this.mActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerVisitConsultBean.VisitConsultBean detailBean = mList.get(position);

        // Only the first row hides the underline, e.g. position 0 hides it and position 1 shows
        // it. Setting both states is needed because recycled rows keep their old visibility.
        if(position == 0){
            holder.mHeaderUnderline.setVisibility(View.GONE);
        }else {
            holder.mHeaderUnderline.setVisibility(View.VISIBLE);
        }

        switch(type){
            case 0:
                holder.mTypeName.setText("回访记录");
                break;
            case 1:
                holder.mTypeName.setText("咨询记录");
                break;
        }

        // Every text field below is cleared when its value is missing, so a reused row never shows
        // another record's data.
        if(!StringUtils.isEmpty(detailBean.content)){
            holder.mTypeContent.setText(detailBean.content);
        }else {
            holder.mTypeContent.setText("");
        }

        // Hidden on every bind, whatever the record holds.
        holder.mNormalRoot.setVisibility(View.GONE);

        // Formatting of the timestamp is left to CalendarUtils; a null time shows empty text.
        if(detailBean.createtime != null){
            holder.mPlanRecordTime.setText(CalendarUtils.getTimeDotInTimeStamp(detailBean.createtime));
        }else {
            holder.mPlanRecordTime.setText("");
        }

        if(!StringUtils.isEmpty(detailBean.username)){
            holder.mPlanRecordPerson.setText(detailBean.username);
        }else {
            holder.mPlanRecordPerson.setText("");
        }

        // The department is shown in parentheses, e.g. "Sales" becomes "(Sales)".
        if(!StringUtils.isEmpty(detailBean.depart_name)){
            holder.mPlanRecordJob.setText("(" + detailBean.depart_name + ")");
        }else {
            holder.mPlanRecordJob.setText("");
        }

        // The listener is set on each bind so it captures this row's record. The type is sent as a
        // String, e.g. 1 becomes "1".
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CustomerGotoRecordInfoActivity.class);
                intent.putExtra("GoToRecordId", detailBean.id);
                intent.putExtra("type", "" + type);
                intent.putExtra("content", detailBean.content);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces rather than appends. The list must not be null, since ArrayList.addAll throws on
     * null.
     */
    public void addData(List<CustomerVisitConsultBean.VisitConsultBean> list){
        if(mList.size() > 0){
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every position uses the same layout, so there is only one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_HEADER;
    }

    /**
     * Caches child view lookups once per inflated row.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mHeaderUnderline;

        public LinearLayout mRoot;
        public LinearLayout mHeaderRoot;
        public LinearLayout mNormalRoot;

        public TextView mTypeName;
        public TextView mTypeContent;

        // 计划备注
        public TextView mPlanName;
        public TextView mPlanContent;

        // 计划添加记录
        public TextView mPlanRecordTime;
        public TextView mPlanRecordPerson;
        public TextView mPlanRecordJob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mHeaderUnderline = itemView.findViewById(R.id.item_customer_goto_service_header_underline);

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
