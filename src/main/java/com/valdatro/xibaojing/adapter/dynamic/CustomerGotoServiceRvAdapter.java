/*
 * Lists follow-up records, one row per record in a single layout, each showing the record's type,
 * content, first plan entry, time, author and author's job. addData replaces the whole list and
 * redraws it. onBindViewHolder reads the record at its position and fills every view, clearing
 * those whose data is missing. Tapping a row opens CustomerGotoServiceInfoActivity with that
 * record's id.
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
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean.CustomerGotoServiceDetailBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerGotoServiceInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerGotoServiceRvAdapter extends RecyclerView.Adapter<CustomerGotoServiceRvAdapter.ViewHolder> {
    /**
     * Layout id used as the only view type, so onCreateViewHolder inflates it directly and all
     * rows share one holder shape.
     */
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_customer_goto_service_header;
    public Activity mActivity;
    /**
     * Owned by the adapter: addData copies the given elements into it instead of keeping the
     * caller's list.
     */
    public List<CustomerGotoServiceDetailBean> mList = new ArrayList<>();

    public CustomerGotoServiceRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerGotoServiceDetailBean itemBean = mList.get(position);
        // The top row hides its separator line and every other row shows it, so a recycled holder
        // moved away from the top gets the line back.
        if (position == 0) {
            holder.mHeaderUnderline.setVisibility(View.GONE);
        } else {
            holder.mHeaderUnderline.setVisibility(View.VISIBLE);
        }
        // A type other than "1" to "3" clears the text. The same holds for every
        // empty or null field below, so a recycled row shows no earlier record's text.
        if ("1".equals(itemBean.type)) {
            holder.mTypeName.setText("联系-跟进服务");
        } else if ("2".equals(itemBean.type)) {
            holder.mTypeName.setText("服务-跟进服务");
        } else if ("3".equals(itemBean.type)) {
            holder.mTypeName.setText("AI-跟进服务");
        } else {
            holder.mTypeName.setText("");
        }
        if (!StringUtils.isEmpty(itemBean.content)) {
            holder.mTypeContent.setText(itemBean.content);
        } else {
            holder.mTypeContent.setText("");
        }
        // planList must not be null, since its size is read first; only the first entry is shown
        // as a summary, and with no entries the whole plan block is hidden.
        if (itemBean.planList.size() > 0) {//如果有方案记录
            holder.mNormalRoot.setVisibility(View.VISIBLE);
            // goods_type "1" to "4" picks a label put before the name; any other value leaves the
            // name without one.
            StringBuilder builder = new StringBuilder();
            if ("1".equals(itemBean.planList.get(0).goods_type)) {
                builder.append("物品：");
            } else if ("2".equals(itemBean.planList.get(0).goods_type)) {
                builder.append("项目：");
            } else if ("3".equals(itemBean.planList.get(0).goods_type)) {
                builder.append("疗程：");
            } else if ("4".equals(itemBean.planList.get(0).goods_type)) {
                builder.append("促销方案：");
            }
            if (!StringUtils.isEmpty(itemBean.planList.get(0).name)) {
                holder.mPlanName.setText(builder.toString() + itemBean.planList.get(0).name);
            } else {
                holder.mPlanName.setText("");
            }
            if (!StringUtils.isEmpty(itemBean.planList.get(0).content)) {
                holder.mPlanContent.setText(itemBean.planList.get(0).content);
            } else {
                holder.mPlanContent.setText("");
            }
        } else {
            holder.mNormalRoot.setVisibility(View.GONE);
        }
        // A null createtime clears the time text.
        if (itemBean.createtime != null) {
            holder.mPlanRecordTime.setText(CalendarUtils.getTimeDotInTimeStamp(itemBean.createtime));
        } else {
            holder.mPlanRecordTime.setText("");
        }
        if (!StringUtils.isEmpty(itemBean.username)) {
            holder.mPlanRecordPerson.setText(itemBean.username);
        } else {
            holder.mPlanRecordPerson.setText("");
        }
        if (!StringUtils.isEmpty(itemBean.position_name)) {
            // A job name such as Nurse shows as (Nurse).
            holder.mPlanRecordJob.setText("(" + itemBean.position_name + ")");
        } else {
            holder.mPlanRecordJob.setText("");
        }
        // The listener is set again on every bind and captures this bind's itemBean, so a tap on a
        // recycled row opens the record it shows now.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, CustomerGotoServiceInfoActivity.class);
                intent.putExtra("GoToRecordId", itemBean.id);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every position is a record row; unlike the detail adapter, there is no extra summary
        // row.
        return mList.size();
    }

    public void addData(List<CustomerGotoServiceDetailBean> list) {
        // Replaces rather than appends: old rows are cleared before the new ones are added, so
        // calling it twice with the same list does not double the rows. A null list throws in
        // addAll.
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

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        //header
        public TextView mHeaderUnderline;//线
        public LinearLayout mRoot;//总根布局
        public LinearLayout mHeaderRoot;//客户信息根布局
        public LinearLayout mNormalRoot;//任务根布局
        public TextView mTypeName;//类型名称
        public TextView mTypeContent;//内容
        //普通布局
        public TextView mPlanName;//任务名称
        public TextView mPlanContent;//任务内容
        public TextView mPlanRecordTime;//记录时间
        public TextView mPlanRecordPerson;//记录人
        public TextView mPlanRecordJob;//职位

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // All views are looked up once here, so binding only sets their content and
            // visibility.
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
