/*
 * Shows an attendance summary. Position 0 is a ring row with a date, the active and total counts,
 * and the active-to-total percentage drawn on a circular progress bar. Each later position shows
 * one entry from mStaffBean.list: its name, its job position, and its day_zero_count colored by
 * ranking. setTimeStamp only stores the date, while setData replaces the data and rebinds. Calling
 * setTimeStamp before setData therefore makes the new date appear without a separate notify. An
 * empty or null list produces no rows at all, not even the ring row.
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
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.progress.CircularMusicProgressBar;
import com.valdatro.xibaojing.widget.progress.OnCircularSeekBarChangeListener;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 *   描述:一共两种布局，一种是带有转环的，一种是纯文本
 *   注意:position == 0 and position != 0
 *   注意:颜色值必须正确，否则会报错  @List<Integer> colorMap = new ArrayList<>();
 */
public class AttendanceRateLSAdapter extends RecyclerView.Adapter<AttendanceRateLSAdapter.ViewHolder> {

    public Activity mActivity;

    /**
     * Defaults to the application's current time at construction, and is shown as the ring date
     * until setTimeStamp replaces it.
     */
    public Long mTimeStamp = MyApplication.getCurrentTime();
    public AttendanceRateStaffBean mStaffBean = new AttendanceRateStaffBean();


    public AttendanceRateLSAdapter(Activity activity) {

        this.mActivity = activity;
        // colorMap is declared below the constructor, but field initializers run before the
        // constructor body, so the list already exists here. The four colors must stay in this
        // order, because onBindViewHolder indexes them by ranking.
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));
        colorMap.add(mActivity.getResources().getColor(R.color.color_gray6));
        // Color used only for the "未排班" text. It is final, so it is assigned once here.
        mBOneColor = mActivity.getResources().getColor(R.color.color_gray_b1);

    }

    public List<Integer> colorMap = new ArrayList<>();
    private final int mBOneColor;

    /**
     * The layout ids double as view types, and onCreateViewHolder inflates the view type directly.
     */
    private static final int VIEW_TYPE_ROTATE_RING = R.layout.x_item_attendance_rate_rotate_ring;
    private static final int VIEW_TYPE_NORMAL = R.layout.x_item_attendance_rate_normal_next;

    @Override
    public AttendanceRateLSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AttendanceRateLSAdapter.ViewHolder holder, int position) {

        //转环
        if (holder.viewType == VIEW_TYPE_ROTATE_RING) {
            // Visibility is set on every bind, so a recycled ring holder always shows the
            // subscriber layout and the date, with the seat view hidden.
            holder.mRotateSubscriberLayout.setVisibility(View.VISIBLE);
            holder.mRotateRingDate.setVisibility(View.VISIBLE);
            holder.mRotateRingSeat.setVisibility(View.GONE);
            //日期
            holder.mRotateRingDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mTimeStamp));
            //排班人数
            holder.mRotateRingWorkNumber.setText(mStaffBean.active_count + "");
            //全员人数
            holder.mRotateRingTotalNumber.setText(mStaffBean.total_count + "");
            //排班率

            BigDecimal activeCount = new BigDecimal(mStaffBean.active_count);
            if (mStaffBean.total_count > 0) { //不为0， 正常显示
                BigDecimal totalCount = new BigDecimal(mStaffBean.total_count);
                BigDecimal number = new BigDecimal("100");
                // The division keeps 4 decimals with ROUND_HALF_DOWN before scaling by 100. For
                // example, active 2 and total 3 gives 0.6667, which becomes 66.6700 before
                // formatting.
                BigDecimal ratePercent = activeCount.divide(totalCount, 4, BigDecimal.ROUND_HALF_DOWN).multiply(number);
                String rateText = FormatNumberUtils.FormatNumberFor2(ratePercent);
                holder.mRotateRingNumberRate.setText(rateText + "%");
                // The formatted label is parsed back to a float for the bar, so FormatNumberFor2
                // must return a plain decimal string. Otherwise parseFloat throws
                // NumberFormatException.
                holder.mRotateRingCircleProgress.setValue(Float.parseFloat(rateText));
            } else { //总数为0时不能相除
                // A total of 0 always shows 100%, whatever the active count is.
                holder.mRotateRingNumberRate.setText("100%");
                holder.mRotateRingCircleProgress.setValue(100);
            }
            initProgressListener(holder);

        }

        //纯文本
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Row 0 is the ring, so staff rows are shifted by one: position 1 reads list[0].
            // getItemCount guarantees the index stays in range.
            int listIndex = getPosition(position);
            if (!StringUtils.isEmpty(mStaffBean.list.get(listIndex).username)) {
                //人名
                holder.mNextPersonName.setText(mStaffBean.list.get(listIndex).getUsername());
            } else {
                // The else branches clear the text so a recycled holder does not keep the previous
                // entry's name or job position.
                holder.mNextPersonName.setText("");
            }
            if (!StringUtils.isEmpty(mStaffBean.list.get(listIndex).position)) {
                //岗位
                holder.mNextJobName.setText("(" + mStaffBean.list.get(listIndex).getPosition() + ")");
            } else {
                holder.mNextJobName.setText("");
            }
            //排班值
            if ("-1".equals(mStaffBean.list.get(listIndex).day_zero_count)) {
                //未排班显示特殊颜色
                holder.mNextSubscriberNumber.setText("未排班");
                holder.mNextSubscriberNumber.setTextColor(mBOneColor);
            } else {
                //正常排班
                int rk = mStaffBean.list.get(listIndex).ranking;
                // Ranking maps to colors as follows: 0 and 1 use colorMap[0], 2 uses [1], 3 uses
                // [2], and 4 or more use [3]. A negative ranking gives a negative index and
                // throws, so ranking must be 0 or more.
                if (rk >= 4) {
                    holder.mNextSubscriberNumber.setTextColor(colorMap.get(3));
                } else if (rk == 0) {
                    holder.mNextSubscriberNumber.setTextColor(colorMap.get(rk));
                } else {
                    holder.mNextSubscriberNumber.setTextColor(colorMap.get(rk - 1));
                }
                holder.mNextSubscriberNumber.setText(mStaffBean.list.get(listIndex).day_zero_count);
            }


        }

    }

    private void initProgressListener(ViewHolder holder) {
        // This runs on every bind and replaces any listeners set on the recycled bar, but all
        // callbacks here do nothing.
        holder.mRotateRingCircleProgress.setOnCircularBarChangeListener(new OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularMusicProgressBar circularSeekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onClick(CircularMusicProgressBar circularSeekBar) {
            }

            @Override
            public void onLongPress(CircularMusicProgressBar circularSeekBar) {

            }
        });
        // Setting a click listener also marks the bar as clickable.
        holder.mRotateRingCircleProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {

        // An empty or null list gives 0 rows, so even the ring row is hidden. Otherwise the count
        // is one ring row plus one row per entry, so 5 entries give 6 rows.
        if (mStaffBean.list == null || mStaffBean.list.size() <= 0) {
            return 0;
        } else {
            return (1 + mStaffBean.list.size());
        }
    }

    /**
     * Stores the timestamp without notifying, so the new date shows only when position 0 is next
     * bound, for example after setData.
     */
    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    /**
     * Replaces the whole bean and rebinds all rows. A null bean would make getItemCount throw.
     */
    public void setData(AttendanceRateStaffBean staffBean) {
        this.mStaffBean = staffBean;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public int viewType;

        public LinearLayout mNextRoot;
        public TextView mNextJobName;
        public TextView mNextPersonName;
        public TextView mNextSubscriberNumber;

        public CircularMusicProgressBar mRotateRingCircleProgress;
        public TextView mRotateSubscriberLayout;
        public TextView mRotateRingTotalNumber;
        public TextView mRotateRingNumberRate;
        public TextView mRotateRingWorkNumber;
        public TextView mRotateRingDate;
        public TextView mRotateRingSeat;

        /**
         * Only the views of the holder's own layout are looked up, so the other group's fields
         * stay null. Binding checks viewType before using them.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            //转环
            if (viewType == VIEW_TYPE_ROTATE_RING) {
                mRotateRingDate = itemView.findViewById(R.id.attendance_rate_rotate_ring_date);
                mRotateRingSeat = itemView.findViewById(R.id.attendance_rate_rotate_ring_seat);
                mRotateRingCircleProgress = itemView.findViewById(R.id.attendance_rate_rotate_ring_circle_progress);
                mRotateRingWorkNumber = itemView.findViewById(R.id.attendance_rate_rotate_ring_work_number);
                mRotateRingTotalNumber = itemView.findViewById(R.id.attendance_rate_rotate_ring_total_number);
                mRotateRingNumberRate = itemView.findViewById(R.id.attendance_rate_rotate_ring_number_rate);
                mRotateSubscriberLayout = itemView.findViewById(R.id.attendance_rate_rotate_ring_subscriber_layout);
            } else {
                //纯文本操作
                mNextRoot = itemView.findViewById(R.id.attendance_rate_normal_next_root_do);
                mNextPersonName = itemView.findViewById(R.id.attendance_rate_normal_next_person_name);
                mNextJobName = itemView.findViewById(R.id.attendance_rate_normal_next_job_name);
                mNextSubscriberNumber = itemView.findViewById(R.id.attendance_rate_normal_next_subscriber_number);
            }

        }

    }

    /**
     * Maps an adapter position to a list index by skipping the ring row at position 0.
     */
    private int getPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the ring layout; every other position is a plain text staff row.
        if (position == 0) {
            return VIEW_TYPE_ROTATE_RING;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

}
