/*
 * Lists the staff of a day report in two groups. setData sorts beans into unfinished and finished
 * lists and lays them out in mTotalList, unfinished first. When both groups are present a divider
 * row sits between them, so getItemCount, getItemViewType and the index shift in onBindViewHolder
 * must agree on where it is. Tapping a staff row opens DayReportInfoActivity with that user's
 * details and the date held by the hosting DayReportStaffListActivity.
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
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStaffListActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 日报 员工提交列表
 */
public class DayReportStaffListRvAdapter extends RecyclerView.Adapter<DayReportStaffListRvAdapter.ViewHolder> {

    /**
     * Layout resource IDs double as view types, so onCreateViewHolder can inflate the viewType
     * value directly.
     */
    public static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_day_report_store_normal;
    public static final int VIEW_TYPE_UNDERLINE = R.layout.x_adapter_ac_day_report_underline;

    public List<DayReportStaffListBean> mNoFinishList = new ArrayList<>();
    public List<DayReportStaffListBean> mFinishList = new ArrayList<>();
    public List<DayReportStaffListBean> mTotalList = new ArrayList<>();

    public Activity mActivity;
    /**
     * Supplied by the caller. When it is zero, the top spacer on the first row stays hidden.
     */
    public int type;

    public DayReportStaffListRvAdapter(Activity mActivity, int type) {
        this.mActivity = mActivity;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Only the very first row shows the spacer view, and only when type is non-zero.
            if (position == 0&&type!=0) {
                holder.margin.setVisibility(View.VISIBLE);
            } else {
                holder.margin.setVisibility(View.GONE);
            }

            // Maps the adapter position to an mTotalList index by skipping the divider. With 3
            // unfinished and 2 finished, positions 0 to 2 map to 0 to 2, position 3 is the
            // divider, and positions 4 and 5 map to 3 and 4. With no unfinished entries there is
            // no divider and no shift.
            int newPosition = position;
            if (mNoFinishList.size() != 0) {
                if (newPosition > mNoFinishList.size() - 1) {
                    newPosition = newPosition - 1;
                }
            }
            final DayReportStaffListBean listBean = mTotalList.get(newPosition);
            if (!StringUtils.isEmpty(listBean.getUsername())) {
                holder.storeName.setText(listBean.getUsername());
            } else {
                holder.storeName.setText("");
            }

            if (!StringUtils.isEmpty(listBean.getPositionName())) {
                holder.storeArea.setText("(" + listBean.getPositionName() + ")");
            } else {
                holder.storeArea.setText("");
            }

            // Only the exact string "y" counts as finished, matching the split in setData.
            if ("y".equals(listBean.getIsfinish())) {
                holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.finishPer.setText("完成");
            } else {
                holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_report_small));
                holder.finishPer.setText("未完成");
            }

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Name and job are added only when non-empty. Role and id are always sent as
                    // strings, built by appending "" to the values.
                    Intent intent = new Intent(mActivity, DayReportInfoActivity.class);

                    if (!StringUtils.isEmpty(listBean.getUsername())) {
                        intent.putExtra("UserName", listBean.getUsername());
                    }

                    intent.putExtra("UserRole", listBean.getXbrole() + "");

                    if (!StringUtils.isEmpty(listBean.getPositionName())) {
                        intent.putExtra("UserJob", listBean.getPositionName());
                    }

                    intent.putExtra("UserId", listBean.getUser_id() + "");

                    // Casts the host to DayReportStaffListActivity to read the selected date. The
                    // adapter must therefore be created with that activity, or the tap throws
                    // ClassCastException.
                    intent.putExtra("UserSelectYear", ((DayReportStaffListActivity) mActivity).mCurrentYear + "");
                    intent.putExtra("UserSelectMonth", ((DayReportStaffListActivity) mActivity).mCurrentMonth + "");
                    intent.putExtra("UserSelectDay", ((DayReportStaffListActivity) mActivity).mCurrentDay + "");
                    mActivity.startActivity(intent);
                }
            });

        } else {
            holder.underline.setText("完成分割线");
        }
    }

    @Override
    public int getItemCount() {
        // The divider row is counted only when both groups are non-empty. For example, 3
        // unfinished and 2 finished give 6 rows.
        if (mFinishList.size() == 0) {
            return mNoFinishList.size();
        } else if (mNoFinishList.size() == 0) {
            return mFinishList.size();
        } else {
            return mNoFinishList.size() + mFinishList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The divider sits right after the last unfinished row. With no unfinished entries,
        // position 0 stays a normal row.
        if (position == mNoFinishList.size() && mNoFinishList.size() != 0) {
            return VIEW_TYPE_UNDERLINE;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Rebuilds all three lists from scratch, so each call replaces the previous data. Input order
     * is kept within each group.
     */
    public void setData(List<DayReportStaffListBean> storeList) {

        if (mTotalList.size() > 0) {
            mTotalList.clear();
        }

        if (mFinishList.size() > 0) {
            mFinishList.clear();
        }

        if (mNoFinishList.size() > 0) {
            mNoFinishList.clear();
        }

        for (DayReportStaffListBean listBean : storeList) {
            if ("y".equals(listBean.getIsfinish())) {
                mFinishList.add(listBean);
            } else {
                mNoFinishList.add(listBean);
            }
        }

        mTotalList.addAll(mNoFinishList);
        // Inserting at mNoFinishList.size() places the finished entries after the unfinished ones.
        mTotalList.addAll(mNoFinishList.size(), mFinishList);

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int viewType;

        //VIEW_TYPE_NORMAL
        public LinearLayout root;
        public TextView storeName;
        public TextView storeArea;
        public TextView finishPer;
        public TextView margin;

        //VIEW_TYPE_UNDERLINE
        public TextView underline;

        /**
         * Only the views of the inflated layout are looked up, and the other layout's fields stay
         * null, so they are read only after checking viewType.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            if (viewType == VIEW_TYPE_NORMAL) {
                root = itemView.findViewById(R.id.ll_adapter_day_report_store_root);
                storeName = itemView.findViewById(R.id.adapter_day_report_store_store_name);
                storeArea = itemView.findViewById(R.id.adapter_day_report_store_store_area);
                finishPer = itemView.findViewById(R.id.adapter_day_report_store_finish_per);
                margin = itemView.findViewById(R.id.tv_adapter_day_report_store_distance);
            } else {
                underline = itemView.findViewById(R.id.tv_adapter_day_report_underline);
            }

        }
    }
}
