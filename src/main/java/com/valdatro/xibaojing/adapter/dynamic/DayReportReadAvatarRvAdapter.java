/*
 * Shows the users who have read a day report as a list of round avatars with name and position,
 * one row per entry of mSeeUserList. addData swaps in a new list and redraws. onBindViewHolder
 * then loads each avatar with Glide and fills the two text views.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DayReportReadAvatarRvAdapter extends RecyclerView.Adapter<DayReportReadAvatarRvAdapter.ViewHolder> {

    public Activity mActivity;

    /**
     * Backing list read directly by getItemCount and onBindViewHolder. Changes made to it outside
     * addData are not shown until the adapter is notified.
     */
    public List<DayReportInfoBean.DayReportInfoSeeUserBean> mSeeUserList = new ArrayList<>();

    public DayReportReadAvatarRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).
                inflate(R.layout.x_day_report_read_avatar_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DayReportInfoBean.DayReportInfoSeeUserBean user = mSeeUserList.get(position);

        // DiskCacheStrategy.ALL makes Glide cache both source and transformed bitmaps on disk. The
        // default avatar shows while loading and again if the load fails.
        Glide.with(mActivity)
                .asBitmap()
                .load(user.getAvatarApp())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.x_new_x_b_default_avatar)
                .error(R.drawable.x_new_x_b_default_avatar)
                .into(holder.avatar);

        // Name and job are written only when non-empty; otherwise the view is cleared.
        if (!StringUtils.isEmpty(user.getUsername())) {
            holder.name.setText(user.getUsername());
        } else {
            holder.name.setText("");
        }

        if (!StringUtils.isEmpty(user.getPositionName())) {
            holder.job.setText(user.getPositionName());
        } else {
            holder.job.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mSeeUserList.size();
    }

    /**
     * Clears before adding, so repeated calls replace entries instead of accumulating them.
     */
    public void addData(List<DayReportInfoBean.DayReportInfoSeeUserBean> data) {
        mSeeUserList.clear();
        mSeeUserList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the row views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView name;
        public TextView job;
        public LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.tv_item_report_read_avatar_root);
            avatar = itemView.findViewById(R.id.civ_item_report_read_avatar);
            name = itemView.findViewById(R.id.tv_item_report_read_avatar_name);
            job = itemView.findViewById(R.id.tv_item_report_read_avatar_job);
        }
    }
}
