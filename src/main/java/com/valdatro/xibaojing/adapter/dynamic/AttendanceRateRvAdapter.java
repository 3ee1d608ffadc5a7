/*
 * Shows an attendance summary list whose shape depends on the role passed to the constructor. With
 * G_ROLE it renders store data from mStoreBean, and with A_ROLE it renders staff data from
 * mStaffBean. Position 0 is a ring header with active and total counts and a percentage, and each
 * later position maps to list index position - 1 through getPosition. Callers push data with one
 * of the setData overloads and may set the timestamp used in the header date and in the store
 * drill-down intent. View types are layout resource ids, so the type returned by getItemViewType
 * is inflated directly.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStoreBean;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateLookSubordinateActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.progress.CircularMusicProgressBar;
import com.valdatro.xibaojing.widget.progress.OnCircularSeekBarChangeListener;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AttendanceRateRvAdapter extends RecyclerView.Adapter<AttendanceRateRvAdapter.ViewHolder> {

    /**
     * View types double as layout ids: the three values are distinct resources, so getItemViewType
     * can return them, onCreateViewHolder can inflate them and the holder can switch on them.
     */
    private static final int VIEW_TYPE_ROTATE_RING = R.layout.x_item_attendance_rate_rotate_ring;
    private static final int VIEW_TYPE_NORMAL = R.layout.x_item_attendance_rate_normal;
    private static final int VIEW_TYPE_NORMAL_NEXT = R.layout.x_item_attendance_rate_normal_next;
    /**
     * Compared against roleType. Any other value falls into the non-G branch of getItemCount and
     * getItemViewType but matches neither branch of onBindViewHolder, so its rows are counted but
     * never bound.
     */
    public static final int A_ROLE = 1;
    public static final int G_ROLE = 0;

    /**
     * Resolved once in the constructor and used only as the text color of the unscheduled label in
     * staff rows.
     */
    private final int  mBOneColor;

    /**
     * Starts as MyApplication.getCurrentTime() at construction, and setTimeStamp replaces it. It
     * is formatted into the staff header date and sent as a string extra when a store row is
     * clicked.
     */
    public Long mTimeStamp = MyApplication.getCurrentTime();
    /**
     * Both beans start as fresh empty objects, so the adapter can exist before data arrives.
     * getItemCount reports zero while the relevant list field is null or empty.
     */
    public AttendanceRateStaffBean mStaffBean = new AttendanceRateStaffBean();
    public AttendanceRateStoreBean mStoreBean = new AttendanceRateStoreBean();

    public Activity mActivity;
    public int roleType;

    /**
     * Indexed by ranking: ranking 0 and 1 both use index 0, 2 uses index 1, 3 uses index 2, and 4
     * or more use index 3, the fourth color added here.
     */
    public List<Integer> colorMap = new ArrayList<>();

    public AttendanceRateRvAdapter(Activity activity, int roleType) {
        this.mActivity = activity;
        this.roleType = roleType;
        colorMap.add(activity.getResources().getColor(R.color.color_report_small));
        colorMap.add(activity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(activity.getResources().getColor(R.color.color_report_big));
        colorMap.add(activity.getResources().getColor(R.color.color_gray6));

        mBOneColor = mActivity.getResources().getColor(R.color.color_gray_b1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType. It is inflated as-is without attaching to
        // parent, and also handed to the holder so it knows which views to look up.
        return new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The two role checks are independent. Within each, only that role's view types are bound,
        // and a holder of any other type is left untouched.
        if (roleType == G_ROLE) {

            if (holder.viewType == VIEW_TYPE_ROTATE_RING) {
                holder.mRotateSubscriberLayout.setVisibility(View.GONE);
                holder.mRotateRingDate.setVisibility(View.GONE);
                holder.mRotateRingSeat.setVisibility(View.VISIBLE);

                // Store header: the counts and rate text come straight from mStoreBean, and the
                // same dttendance value is converted to a float to set the ring.
                holder.mRotateRingWorkNumber.setText(mStoreBean.active_count + "");
                holder.mRotateRingTotalNumber.setText(mStoreBean.total_count + "");
                holder.mRotateRingNumberRate.setText(mStoreBean.dttendance + "%");
                float onProgressChanged = Float.valueOf(mStoreBean.dttendance);
                holder.mRotateRingCircleProgress.setValue(onProgressChanged);

                initProgressListener(holder);
            }


            if (holder.viewType == VIEW_TYPE_NORMAL) {

                // Position 0 is the header, so a row at position 3 reads list index 2.
                final int listIndex = getPosition(position);

                if (!StringUtils.isEmpty(mStoreBean.list.get(listIndex).dept_name)) {
                    holder.mNormalStoreName.setText(mStoreBean.list.get(listIndex).getDept_name());
                } else {
                    holder.mNormalStoreName.setText("");
                }

                if (!StringUtils.isEmpty(mStoreBean.list.get(listIndex).dept_district)) {
                    holder.mNormalAreaName.setText("(" + mStoreBean.list.get(listIndex).getDept_district() + ")");
                } else {
                    holder.mNormalAreaName.setText("");
                }

                holder.mNormalRate.setText(mStoreBean.list.get(listIndex).getAttendance() + "%");


                // Example: ranking 1 gives colorMap index 0, ranking 3 gives index 2, and ranking
                // 7 is capped to index 3.
                int ranking = mStoreBean.list.get(listIndex).ranking;
                if (ranking >= 4) {
                    holder.mNormalRate.setTextColor(colorMap.get(3));
                }else {

                    if (ranking == 0) {
                        holder.mNormalRate.setTextColor(colorMap.get(ranking));
                    }else{
                        holder.mNormalRate.setTextColor(colorMap.get(ranking - 1));
                    }
                }

                // The click handler captures listIndex from this bind. The store id is looked up
                // in mStoreBean.list when the click happens, not when the row is bound.
                holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The timestamp is read from the field when the click happens, so a
                        // setTimeStamp after binding still changes what the drill-down screen
                        // receives.
                        Intent intent = new Intent(mActivity, AttendanceRateLookSubordinateActivity.class);
                        intent.putExtra("attendanceRateTimeStamp", "" + mTimeStamp);
                        intent.putExtra("attendanceRateStoreId", "" + mStoreBean.list.get(listIndex).getDept_id());
                        mActivity.startActivity(intent);
                    }
                });
            }
        }

        if (roleType == A_ROLE) {

            if (holder.viewType == VIEW_TYPE_ROTATE_RING) {
                // Unlike the store header, the staff header shows the subscriber layout. The date
                // view stays hidden in both roles.
                holder.mRotateSubscriberLayout.setVisibility(View.VISIBLE);
                holder.mRotateRingDate.setVisibility(View.GONE);
                holder.mRotateRingSeat.setVisibility(View.VISIBLE);
                holder.mRotateRingDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mTimeStamp));
                holder.mRotateRingWorkNumber.setText(mStaffBean.active_count + "");
                holder.mRotateRingTotalNumber.setText(mStaffBean.total_count + "");

                // The staff rate is computed here rather than read from the bean: active divided
                // by total to 4 decimal places with half-up rounding, then times 100. For example,
                // 7 of 9 gives 0.7778 and then 77.7800 before FormatNumberUtils.FormatNumberFor2
                // turns it into text.
                BigDecimal activeCount = new BigDecimal(mStaffBean.active_count);
                if (mStaffBean.total_count > 0) {
                    BigDecimal totalCount = new BigDecimal(mStaffBean.total_count);
                    BigDecimal hundred = new BigDecimal("100");
                    BigDecimal ratio = activeCount.divide(totalCount, 4, BigDecimal.ROUND_HALF_UP);
                    String rateText = FormatNumberUtils.FormatNumberFor2(ratio.multiply(hundred));
                    holder.mRotateRingNumberRate.setText(rateText + "%");
                    // The formatted text is parsed back with Float.parseFloat for the ring, so
                    // that text has to stay a plain decimal number or the parse throws.
                    holder.mRotateRingCircleProgress.setValue(Float.parseFloat(rateText));
                } else {
                    holder.mRotateRingNumberRate.setText("100%");
                    holder.mRotateRingCircleProgress.setValue(100);
                }
                initProgressListener(holder);
            }


            if (holder.viewType == VIEW_TYPE_NORMAL_NEXT) {
                // Same header offset as store rows: position 1 reads staff list index 0.
                int listIndex = getPosition(position);

                if (!StringUtils.isEmpty(mStaffBean.list.get(listIndex).username)) {
                    holder.mNextPersonName.setText(mStaffBean.list.get(listIndex).getUsername());
                } else {
                    holder.mNextPersonName.setText("");
                }

                if (!StringUtils.isEmpty(mStaffBean.list.get(listIndex).position)) {
                    holder.mNextJobName.setText("(" + mStaffBean.list.get(listIndex).getPosition() + ")");
                } else {
                    holder.mNextJobName.setText("");
                }

                // An empty day_zero_count or the value -1 marks a person with no schedule. A fixed
                // label is shown in mBOneColor instead of a number.
                if (StringUtils.isEmpty(mStaffBean.list.get(listIndex).day_zero_count) || "-1".equals(mStaffBean.list.get(listIndex).day_zero_count)) {
                    holder.mNextSubscriberNumber.setText("未排班");
                    holder.mNextSubscriberNumber.setTextColor(mBOneColor);
                } else {
                    if (StringUtils.isEmpty(mStaffBean.list.get(listIndex).day_zero_count)) {
                        holder.mNextSubscriberNumber.setText("");
                        holder.mNextSubscriberNumber.setTextColor(colorMap.get(3));
                    } else {
                        // Otherwise the count text is shown colored by ranking, using the same
                        // mapping as store rows.
                        int ranking = mStaffBean.list.get(listIndex).ranking;
                        if (ranking >= 4) {
                            holder.mNextSubscriberNumber.setTextColor(colorMap.get(3));
                        }else {
                            if (ranking == 0) {
                                holder.mNextSubscriberNumber.setTextColor(colorMap.get(ranking));
                            }else{
                                holder.mNextSubscriberNumber.setTextColor(colorMap.get(ranking - 1));
                            }
                        }
                        holder.mNextSubscriberNumber.setText(mStaffBean.list.get(listIndex).day_zero_count);
                    }
                }
            }
        }
    }

    /**
     * Runs on every header bind and installs fresh listeners on the ring. Both the bar's own
     * callbacks and plain view clicks have empty bodies, so touching the ring triggers no action.
     */
    private void initProgressListener(ViewHolder holder) {
        holder.mRotateRingCircleProgress.setOnCircularBarChangeListener(new OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularMusicProgressBar circularBar, int progress, boolean fromUser) {
            }

            @Override
            public void onClick(CircularMusicProgressBar circularBar) {

            }

            @Override
            public void onLongPress(CircularMusicProgressBar circularBar) {
            }
        });


        holder.mRotateRingCircleProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {

        // Example: 5 stores give 6 items. A null or empty list gives 0, so the header ring
        // disappears along with the rows.
        if (roleType == G_ROLE) {
            // one extra item for the ring header
            if (mStoreBean.list != null && mStoreBean.list.size() > 0) {
                return mStoreBean.list.size()+1;
            }
            return 0;
        } else {
            if (mStaffBean.list != null && mStaffBean.list.size() > 0) {
                return mStaffBean.list.size()+1;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position is a store row for G_ROLE or a staff
        // row otherwise, which must stay in step with the +1 in getItemCount and the -1 in
        // getPosition.
        if (roleType == G_ROLE) {
            if (position == 0) {
                return VIEW_TYPE_ROTATE_RING;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        } else {
            if (position == 0) {
                return VIEW_TYPE_ROTATE_RING;
            } else {
                return VIEW_TYPE_NORMAL_NEXT;
            }
        }
    }


    /**
     * Only stores the value; rows already on screen are not rebound.
     */
    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    /**
     * Replaces the staff bean as a whole and redraws every row. It only affects the display when
     * roleType is not G_ROLE.
     */
    public void setData(AttendanceRateStaffBean data) {
        mStaffBean = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the store bean as a whole and redraws every row. It only affects the display when
     * roleType is G_ROLE.
     */
    public void setData(AttendanceRateStoreBean data) {
        this.mStoreBean = data;
        notifyDataSetChanged();
    }


    /**
     * Holds view references for one of the three layouts. Only the fields of its own layout are
     * looked up and the rest stay null, which is why binding checks viewType first.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public int viewType;

        public LinearLayout mNormalRoot;

        public TextView mNormalStoreName;
        public TextView mNormalAreaName;
        public TextView mNormalRate;
        public ImageView mNormalArrow;


        public LinearLayout mNextRoot;

        public TextView mNextPersonName;
        public TextView mNextJobName;
        public TextView mNextSubscriberNumber;

        //圆圈


        public TextView mRotateRingTotalNumber;
        public TextView mRotateRingNumberRate;
        public TextView mRotateRingWorkNumber;
        public TextView  mRotateRingDate;
        public TextView  mRotateRingSeat;
        public CircularMusicProgressBar mRotateRingCircleProgress;
        public TextView  mRotateSubscriberLayout;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Any type other than the ring or the store row is treated as the staff row layout.
            if (viewType == VIEW_TYPE_ROTATE_RING) {
                mRotateRingDate = itemView.findViewById(R.id.attendance_rate_rotate_ring_date);
                mRotateRingSeat = itemView.findViewById(R.id.attendance_rate_rotate_ring_seat);
                mRotateRingCircleProgress = itemView.findViewById(R.id.attendance_rate_rotate_ring_circle_progress);
                mRotateRingWorkNumber = itemView.findViewById(R.id.attendance_rate_rotate_ring_work_number);
                mRotateRingTotalNumber = itemView.findViewById(R.id.attendance_rate_rotate_ring_total_number);
                mRotateRingNumberRate = itemView.findViewById(R.id.attendance_rate_rotate_ring_number_rate);
                mRotateSubscriberLayout = itemView.findViewById(R.id.attendance_rate_rotate_ring_subscriber_layout);
            } else if (viewType == VIEW_TYPE_NORMAL) {
                mNormalRoot = itemView.findViewById(R.id.attendance_rate_normal_store_list_root);
                mNormalStoreName = itemView.findViewById(R.id.attendance_rate_normal_store_name_to);
                mNormalAreaName = itemView.findViewById(R.id.attendance_rate_normal_area_name_to);
                mNormalRate = itemView.findViewById(R.id.attendance_rate_normal_rate_to);
                mNormalArrow = itemView.findViewById(R.id.attendance_rate_normal_arrow_to);
            } else {
                mNextRoot = itemView.findViewById(R.id.attendance_rate_normal_next_root_do);
                mNextPersonName = itemView.findViewById(R.id.attendance_rate_normal_next_person_name);
                mNextJobName = itemView.findViewById(R.id.attendance_rate_normal_next_job_name);
                mNextSubscriberNumber = itemView.findViewById(R.id.attendance_rate_normal_next_subscriber_number);
            }
        }

    }



    /**
     * Turns an adapter position into a list index by skipping the header at position 0.
     */
    private int getPosition(int position) {
        return position - 1;
    }
}
