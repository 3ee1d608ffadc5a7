/*
 * Lists the stores of a day report with their submission rate, split at a rate of 1 into
 * unfinished and finished groups. setData builds mTotalList with unfinished stores first. A
 * divider row separates the two groups when both exist, and onBindViewHolder shifts positions past
 * it to index mTotalList. Each store row shows its rate as a percentage coloured by band, plus a
 * count of submitted staff. Tapping a row opens DayReportStaffListActivity for that store on the
 * date held by the hosting DayReportStoreListActivity.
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
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStaffListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStoreListActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe 日报 门店提交列表
 */
public class DayReportStoreListRvAdapter extends RecyclerView.Adapter<DayReportStoreListRvAdapter.ViewHolder> {

    /**
     * Layout IDs serve as view types and are inflated directly in onCreateViewHolder. The divider
     * layout is the same one the staff list adapter uses.
     */
    public static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_ac_day_report_normal;
    public static final int VIEW_TYPE_UNDERLINE = R.layout.x_adapter_ac_day_report_underline;

    public List<DayReportStoreListBean> mNoFinishList = new ArrayList<>();
    public List<DayReportStoreListBean> mFinishList = new ArrayList<>();
    public List<DayReportStoreListBean> mTotalList = new ArrayList<>();
    /**
     * Percent thresholds for the colour bands chosen in initFinishTextColor.
     */
    private BigDecimal sexty = new BigDecimal(60);
    private BigDecimal eighty = new BigDecimal(80);
    private BigDecimal hundred = new BigDecimal(100);

    public DayReportStoreListActivity mActivity;

    public DayReportStoreListRvAdapter(Activity mActivity) {
        // Casts at construction, so the adapter must be created with a DayReportStoreListActivity.
        // The click handler reads that activity's mCurrentYear, mCurrentMonth and mCurrentDay.
        this.mActivity = (DayReportStoreListActivity) mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Unlike the staff list, the first row always shows the top spacer.
            if (position == 0) {
                holder.margin.setVisibility(View.VISIBLE);
            } else {
                holder.margin.setVisibility(View.GONE);
            }

            // Skips the divider when mapping to mTotalList. With 2 unfinished stores, position 2
            // is the divider and position 3 reads index 2.
            int newPosition = position;
            if (mNoFinishList.size() != 0) {
                if (newPosition > mNoFinishList.size() - 1) {
                    newPosition = newPosition - 1;
                }
            }

            final DayReportStoreListBean listBean = mTotalList.get(newPosition);

            if (!StringUtils.isEmpty(listBean.getName())) {
                holder.storeName.setText(listBean.getName());
            } else {
                holder.storeName.setText("");
            }
            if (!StringUtils.isEmpty(listBean.getAreaName())) {
                holder.storeArea.setText("(" + listBean.getAreaName() + ")");
            } else {
                holder.storeArea.setText("");
            }


            // The rate is a fraction scaled by 100 for display. For example, 0.756 becomes 75.600,
            // which is formatted with FormatNumberFor2 and given a percent sign. With a null rate,
            // the percentage view is not updated.
            if (listBean.getRate() != null) {
                initFinishTextColor(holder, listBean.getRate().multiply(new BigDecimal(100)));
                holder.finishPer.setText(FormatNumberUtils.FormatNumberFor2(listBean.getRate().multiply(new BigDecimal(100))) + "%");
            }

            // The not-submitted count is userNum minus finishNum taken as longs. For example, 8 of
            // 10 gives "提交8人,未提交2人，共10人".
            holder.itemDescription.setText("提交"+ listBean.finishNum+"人,未提交"+(listBean.userNum.longValue() - listBean.finishNum.longValue())+"人，共"+ listBean.userNum +"人");

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DayReportStaffListActivity.class);
                    // Tells DayReportStaffListActivity which screen opened it. The store id and
                    // date are sent as strings.
                    intent.putExtra("GoToDayReportStaffListActivity", "DayReportStoreListActivity");
                    intent.putExtra("DayReportStaffListDepartmentId", listBean.getId() + "");
                    intent.putExtra("DayReportStaffListYear", mActivity.mCurrentYear + "");
                    intent.putExtra("DayReportStaffListMonth", mActivity.mCurrentMonth + "");
                    intent.putExtra("DayReportStaffListDay", mActivity.mCurrentDay + "");

                    if (!StringUtils.isEmpty(listBean.getName())) {
                        intent.putExtra("DayReportStaffListStoreName", listBean.getName());
                    }
                    if (!StringUtils.isEmpty(listBean.getAreaName())) {
                        intent.putExtra("DayReportStaffListAreaName", listBean.getAreaName());
                    }

                    mActivity.startActivity(intent);

                }
            });

        } else {
            holder.underline.setText("完成分割线");
        }
    }

    /**
     * Picks the colour by band of the scaled rate: below 60, below 80, below 100, or 100 and
     * above. For example, 75 is not below 60 but is below 80, so it gets color_report_middle.
     * BigDecimal.compareTo ignores scale, so 100.00 falls in the last band.
     */
    private void initFinishTextColor(ViewHolder holder, BigDecimal finishPer) {
        if (finishPer.compareTo(sexty) == -1) {
            holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_report_small));
        } else if (finishPer.compareTo(eighty) == -1) {
            holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_report_middle));
        } else if (finishPer.compareTo(hundred) == -1) {
            holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_report_big));
        } else {
            holder.finishPer.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
        }
    }

    @Override
    public int getItemCount() {
        // A divider row is counted only when both groups are non-empty.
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
        // The divider's position equals the unfinished count. For example, 2 unfinished stores put
        // it at position 2.
        if (position == mNoFinishList.size() && mNoFinishList.size() != 0) {
            return VIEW_TYPE_UNDERLINE;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    public void setData(List<DayReportStoreListBean> storeList) {

        if (mTotalList.size() > 0) {
            mTotalList.clear();
        }

        if (mFinishList.size() > 0) {
            mFinishList.clear();
        }

        if (mNoFinishList.size() > 0) {
            mNoFinishList.clear();
        }

        int size = storeList.size();
        for (int i = 0; i < size; i++) {
            // Rates below 1 go to the unfinished group, and 1 or more, in any scale such as 1.00,
            // counts as finished. Every store passed in must carry a non-null rate, since each one
            // is compared here.
            if (storeList.get(i).getRate().compareTo(new BigDecimal(1)) == -1) {
                mNoFinishList.add(storeList.get(i));
            } else {
                mFinishList.add(storeList.get(i));
            }
        }

        // Unfinished stores come first, and input order is kept within each group.
        mTotalList.addAll(mNoFinishList);
        mTotalList.addAll(mFinishList);

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int viewType;

        //VIEW_TYPE_NORMAL
        public LinearLayout root;
        public TextView storeName;
        public TextView storeArea;
        public TextView finishPer;
        public TextView itemDescription;
        public TextView margin;

        //VIEW_TYPE_UNDERLINE
        public TextView underline;

        /**
         * Looks up only the views of the inflated layout; the other layout's fields stay null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            if (viewType == VIEW_TYPE_NORMAL) {
                root = itemView.findViewById(R.id.ll_adapter_day_report_item_root);
                storeName = itemView.findViewById(R.id.tv_adapter_day_report_store_name);
                storeArea = itemView.findViewById(R.id.tv_adapter_day_report_store_area);
                finishPer = itemView.findViewById(R.id.tv_adapter_day_report_finish_per);
                itemDescription = itemView.findViewById(R.id.tv_adapter_day_report_item_description);
                margin = itemView.findViewById(R.id.tv_adapter_day_report_distance);
            } else {
                underline = itemView.findViewById(R.id.tv_adapter_day_report_underline);
            }

        }
    }
}
