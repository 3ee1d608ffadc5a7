/*
 * Shows a list of follow-up records, one row per record, with content, creation time, operator
 * name and type name. setData swaps in a new list and asks the RecyclerView to redraw every row.
 * onCreateViewHolder inflates a row with the activity's inflater, and ViewHolder looks up its
 * views once. onBindViewHolder then fills those views from the record at the given position.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.PlanFollowRecordBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanFollowRecordRvAdapter extends RecyclerView.Adapter< PlanFollowRecordRvAdapter.ViewHolder> {
    /**
     * setData replaces this reference without copying it. It must stay non-null, because
     * getItemCount calls size on it.
     */
    public List<PlanFollowRecordBean> list = new ArrayList();
    public Activity mActivity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView date;
        public TextView name;
        public LinearLayout root;
        public TextView type;
        public TextView underline;

        public ViewHolder(View convertView) {
            super(convertView);
            this.root = convertView.findViewById(R.id.tv_adapter_plan_follow_root);
            this.content = convertView.findViewById(R.id.tv_adapter_plan_follow_content);
            this.date = convertView.findViewById(R.id.tv_adapter_plan_follow_date);
            this.name = convertView.findViewById(R.id.tv_adapter_plan_follow_name);
            this.type = convertView.findViewById(R.id.tv_adapter_plan_follow_type);
            this.underline = convertView.findViewById(R.id.tv_adapter_plan_follow_underline);
        }
    }

    public PlanFollowRecordRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row but
        // leaves attaching it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(this.mActivity).inflate((int) R.layout.x_adapter_plan_follow_record, parent, false));
    }

    
    /**
     * Each field is written when it has a value; a null or empty value clears that view, so a
     * recycled row shows no text from an earlier record.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanFollowRecordBean mFollowRecordBean = this.list.get(position);
        if (!StringUtils.isEmpty(mFollowRecordBean.getContent())) {
            holder.content.setText(mFollowRecordBean.getContent());
        } else {
            holder.content.setText("");
        }
        // Createtime is a boxed Long. The null check must come before longValue, which would throw
        // on null.
        if (mFollowRecordBean.getCreatetime() != null) {
            holder.date.setText(DateTimeUtils.formatDateTimeNew(mFollowRecordBean.getCreatetime().longValue()));
        } else {
            holder.date.setText("");
        }
        if (!StringUtils.isEmpty(mFollowRecordBean.getOperatorName())) {
            holder.name.setText(mFollowRecordBean.getOperatorName());
        } else {
            holder.name.setText("");
        }
        if (!StringUtils.isEmpty(mFollowRecordBean.getTypeName())) {
            // The type name is wrapped in parentheses, so "Visit" is shown as "(Visit)".
            holder.type.setText("(" + mFollowRecordBean.getTypeName() + ")");
        } else {
            holder.type.setText("");
        }
    }

    
    public int getItemCount() {
        return this.list.size();
    }

    public void setData(List<PlanFollowRecordBean> list) {
        this.list = list;
        // Rebinds every row without item animations.
        notifyDataSetChanged();
    }
}
