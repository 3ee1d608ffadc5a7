/*
 * Shows a list of staff appointment counts. Row 0 is a date header taken from the first data item,
 * and each later row maps to list index position minus one. Layout resource ids serve as view
 * types, so onCreateViewHolder inflates viewType directly. The ViewHolder looks up only the views
 * for its type. Colors are resolved once, in the constructor.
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
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：零客预约列表，首项为日期头部
 */


public class ZeroSubscriberLSRvAdapter extends RecyclerView.Adapter<ZeroSubscriberLSRvAdapter.ViewHolder> {


    public Activity mActivity;
    public List<ZeroSubscriberStaffBean> list = new ArrayList<>();
    /**
     * These layout ids double as view-type values, which is why onCreateViewHolder passes viewType
     * straight to inflate.
     */
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_zara_subscriber_ls_header;
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_zara_subscriber_normal_next;

    private final int mStatusColor;
    private final int mSixColor;
    private final int mBOneColor;

    /**
     * The three count colors are read once here rather than on each bind.
     */
    public ZeroSubscriberLSRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mStatusColor = mActivity.getResources().getColor(R.color.color_status_bar);
        mSixColor = mActivity.getResources().getColor(R.color.color_gray6);
        mBOneColor = mActivity.getResources().getColor(R.color.color_gray_b1);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.viewType == VIEW_TYPE_HEADER) {
            // The header's date and order count both come from the first list element, which also
            // appears again as the first normal row.
            holder.mHeaderDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(list.get(0).getTimeStamp()));
            holder.mHeaderZaraOrderNumber.setText("（0单：" + list.get(0).getZeroSubscriberNumber() + "次）");
        }
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // The assistant-type label is always hidden in this list.
            holder.seatTextView.setVisibility(View.GONE);
            final int dataPosition = getPosition(position);
            // Both text fields are cleared when empty, so a recycled row keeps no text from an
            // earlier item.
            if (!StringUtils.isEmpty(list.get(dataPosition).getUsername())) {
                holder.mNextPersonName.setText(list.get(dataPosition).getUsername());
            } else {
                holder.mNextPersonName.setText("");
            }
            if (!StringUtils.isEmpty(list.get(dataPosition).getPosition())) {
                holder.mNextJobName.setText("(" + list.get(dataPosition).getPosition() + ")");
            } else {
                holder.mNextJobName.setText("");
            }

            // A daily count of 0 shows in the status color, and -1 is a marker for "not scheduled"
            // shown in light gray. Any other value, for example 3, shows as that number with the
            // appointment suffix in gray6. A null count leaves the view unchanged.
            if (list.get(dataPosition).getDay_zero_count() != null) {
                if (list.get(dataPosition).getDay_zero_count() == 0) {
                    holder.mNextSubscriberNumber.setTextColor(mStatusColor);
                    holder.mNextSubscriberNumber.setText("0预约");

                } else if (list.get(dataPosition).getDay_zero_count() == -1) {
                    holder.mNextSubscriberNumber.setTextColor(mBOneColor);
                    holder.mNextSubscriberNumber.setText("未排班");
                } else {
                    holder.mNextSubscriberNumber.setTextColor(mSixColor);
                    holder.mNextSubscriberNumber.setText(list.get(dataPosition).getDay_zero_count() + "预约");
                }

            }
            // The monthly count is shown as a bare number, and null leaves the view untouched.
            if (list.get(dataPosition).getMonth_zero_count() != null) {
                holder.mNextTotalNumber.setText(list.get(dataPosition).getMonth_zero_count() + "");
            }

        }


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no header appears. Otherwise there is one extra
        // row for the header, so 5 staff give 6 rows.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size() + 1;

    }

    public void setData(List<ZeroSubscriberStaffBean> data) {

        // The passed list becomes the backing list, and the whole adapter is refreshed.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a normal row.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    // 列表首项为头部，数据下标需减一
    private int getPosition(int position) {
        // For example, adapter position 1 reads list index 0.
        return position - 1;
    }

    /**
     * Keeps the view type it was built for, and only that type's views are looked up, so the other
     * type's fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * onBindViewHolder branches on this value rather than on the position.
         */
        public int viewType;

        public TextView mHeaderDate;
        public TextView mHeaderZaraOrderNumber;

        public LinearLayout mNextRoot;
        public TextView seatTextView;
        public TextView mNextPersonName;
        public TextView mNextJobName;
        public TextView mNextSubscriberNumber;
        public TextView mNextTotalNumber;


        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_HEADER) {
                mHeaderDate = itemView.findViewById(R.id.zara_subscriber_ls_header_date_l);
                mHeaderZaraOrderNumber = itemView.findViewById(R.id.zara_subscriber_ls_header_order_number);
            }

            if (viewType == VIEW_TYPE_NORMAL) {
                mNextRoot = itemView.findViewById(R.id.zara_subscriber_normal_next_root_k);
                seatTextView = itemView.findViewById(R.id.zara_subscriber_normal_next_assistant_type);
                mNextPersonName = itemView.findViewById(R.id.zara_subscriber_normal_next_person_name);
                mNextJobName = itemView.findViewById(R.id.zara_subscriber_normal_next_job_name);
                mNextSubscriberNumber = itemView.findViewById(R.id.zara_subscriber_normal_next_subscriber_number);
                mNextTotalNumber = itemView.findViewById(R.id.zara_subscriber_normal_next_total_number);

            }
        }
    }

}
