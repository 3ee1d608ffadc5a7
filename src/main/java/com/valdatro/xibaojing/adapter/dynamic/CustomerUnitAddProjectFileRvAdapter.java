/*
 * Lists project-file entries, one row each, showing the adding user's name, position and creation
 * date. addData replaces the whole list and redraws every row. Tapping a row opens
 * QueryProjectFileDetailActivity with the entry's id, the user id and a title built from name and
 * position.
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
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitAddProjectFileBean;
import com.valdatro.xibaojing.ui.view.dynamic.QueryProjectFileDetailActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerUnitAddProjectFileRvAdapter extends RecyclerView.Adapter<CustomerUnitAddProjectFileRvAdapter.ViewHolder> {
    public Activity mActivity;
    /**
     * Public and filled only through addData. getItemCount and onBindViewHolder read it directly,
     * so it must stay in step with the last notify call.
     */
    public List<CustomerUnitAddProjectFileBean> mList = new ArrayList<>();

    /**
     * The layout resource id is inflated for every row; this adapter has a single view type.
     */
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_customer_add_project_file;

    public CustomerUnitAddProjectFileRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Caches the root and three text views of one row so that binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mName,mJob,mDate;
        public LinearLayout mRoot;
        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.item_customer_add_project_file_root);
            mName = itemView.findViewById(R.id.item_customer_add_project_file_name);
            mJob = itemView.findViewById(R.id.item_customer_add_project_file_job);
            mDate = itemView.findViewById(R.id.item_customer_add_project_file_date);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(VIEW_TYPE_NORMAL,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every text view is either set or cleared below, so a recycled holder shows nothing left
        // over from its previous entry.
        CustomerUnitAddProjectFileBean fileBean = mList.get(position);
        // Each field is set only when non-empty; otherwise the text view is cleared.
        if (!StringUtils.isEmpty(fileBean.getUsername())){
            holder.mName.setText(fileBean.username);
        } else {
            holder.mName.setText("");
        }
        if (!StringUtils.isEmpty(fileBean.position_name)){
            // The position name is shown in parentheses, e.g. "Manager" gives "(Manager)".
            holder.mJob.setText("(" + fileBean.position_name + ")");
        } else {
            holder.mJob.setText("");
        }
        if (!StringUtils.isEmpty(fileBean.createtime)){
            // createtime must hold a decimal long, because Long.parseLong throws
            // NumberFormatException on any other text. The parsed value is formatted by
            // CalendarUtils.getTimeDotInTimeStamp.
            holder.mDate.setText(CalendarUtils.getTimeDotInTimeStamp(Long.valueOf(Long.parseLong(fileBean.createtime))));
        } else {
            holder.mDate.setText("");
        }
        // A new listener is set on each bind. It captures the bean of this bind, so a click opens
        // the entry currently shown in the row.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,QueryProjectFileDetailActivity.class);
                intent.putExtra("WhatId",fileBean.id);
                // Concatenating with "" sends the user id as a String extra, e.g. 17 becomes "17".
                intent.putExtra("AddPersonId","" + fileBean.user_id);
                // The title skips the emptiness checks used in the row. Name "Li" and position
                // "Manager" give "Li  (Manager)", with two spaces before the parenthesis.
                intent.putExtra("TitleName",fileBean.username + "  " + "(" + fileBean.position_name + ")");
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the contents rather than appending, then redraws the whole list. A null list makes
     * ArrayList.addAll throw NullPointerException after the old items are already cleared.
     */
    public void addData(List<CustomerUnitAddProjectFileBean> datas){
        if (mList.size() > 0){
            mList.clear();
        }
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
