/*
 * Feeds a RecyclerView with rows whose layout depends on the role type given at construction. For
 * G_ROLE, position 0 is a ring summary built from the store bean's zero_count and active_total.
 * Each later position shows one entry of that bean's list, offset by one. Tapping such an entry
 * opens a subordinate-view activity with the timestamp, department id and day count. For any other
 * role, every position shows one staff bean from a separate list. Callers swap data through the
 * two setData overloads, which rebind every row; setTimeStamp changes the value sent on later
 * taps.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberLookSubordinateActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.progress.CircularMusicProgressBar;
import com.valdatro.xibaojing.widget.progress.OnCircularSeekBarChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ZeroSubscriberRvAdapter extends RecyclerView.Adapter<ZeroSubscriberRvAdapter.ViewHolder> {
    //老板和店长
    public static final int G_ROLE = 0;
    //助理和美容师
    public static final int A_ROLE = 1;
    //跳转到查看下级画面时使用此时间戳
    public Long mTimeStamp;
    /**
     * Only G_ROLE is checked anywhere; any other value, A_ROLE included, selects the staff-list
     * layout.
     */
    public int roleType;
    public Activity mActivity;
    //不可监管店铺里包含 环形progress和 普通
    public ZeroSubscriberStoreBean bossAndManagerBean;
    //可监管店铺下所包含的 助理和美容师
    public List<ZeroSubscriberStaffBean> assistantAndBeauticianList;
    /**
     * Rank colors at indexes 0 to 3, filled in the constructor; index 3 serves every rank of four
     * or more, and index 0 serves both rank 1 and rank 0.
     */
    public List<Integer> colorMap;
    private final int mStatusColor;
    private final int mSixColor;
    private final int mBOneColor;
    /**
     * View types are layout resource ids, so onCreateViewHolder inflates the view type directly
     * and the holder compares against the same ids.
     */
    private static final int VIEW_TYPE_ROTATE_RING = R.layout.x_item_zara_subscriber_rotate_ring;
    private static final int VIEW_TYPE_NORMAL = R.layout.x_item_zara_subscriber_normal;
    private static final int VIEW_TYPE_NORMAL_NEXT = R.layout.x_item_zara_subscriber_normal_next;

    public ZeroSubscriberRvAdapter(Activity aty, int roleType) {
        // Captured once here and sent with every tap unless setTimeStamp replaces it.
        mTimeStamp = MyApplication.getCurrentTime();
        // Empty bean and list let getItemCount answer before any setData: with G_ROLE and no list
        // the count is 1, so only the ring row shows.
        bossAndManagerBean = new ZeroSubscriberStoreBean();
        assistantAndBeauticianList = new ArrayList<>();
        colorMap = new ArrayList<>();
        mActivity = aty;
        this.roleType = roleType;
        // Order of adds matters because ranks 1 to 3 look up index rank minus one.
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));  //第一名
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));  //第二名
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));  //第三名
        colorMap.add(mActivity.getResources().getColor(R.color.color_gray6));   //第四名或更多
        mStatusColor = mActivity.getResources().getColor(R.color.color_status_bar);  //预约项颜色
        mSixColor = mActivity.getResources().getColor(R.color.color_gray6);
        mBOneColor = mActivity.getResources().getColor(R.color.color_gray_b1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.viewType == VIEW_TYPE_ROTATE_RING) {
            if (bossAndManagerBean.zero_count != null) {
                holder.mRotateRingZaraSubscriberNumber.setText(bossAndManagerBean.zero_count + "");
            }
            if (bossAndManagerBean.active_total != null) {
                holder.mRotateRingWorkNumber.setText(bossAndManagerBean.active_total + "");
            }
            // The ratio is computed only when both counts exist and active_total is positive,
            // which avoids dividing by zero; otherwise the ring is set full at 100.
            if (bossAndManagerBean.zero_count != null && bossAndManagerBean.active_total != null && bossAndManagerBean.active_total > 0) {
                BigDecimal zeroCount = new BigDecimal(bossAndManagerBean.zero_count.longValue());
                BigDecimal activeTotal = new BigDecimal(bossAndManagerBean.active_total.longValue());
                BigDecimal hundred = new BigDecimal("100");
                // Example: zero_count 3 and active_total 8 give 3/8 = 0.3750 at four decimals,
                // times 100 = 37.5000, which is formatted and parsed back to a float for the ring.
                String rateText = FormatNumberUtils.FormatNumberFor2(zeroCount.divide(activeTotal, 4, BigDecimal.ROUND_HALF_DOWN).multiply(hundred));
                holder.mRotateRingProgress.setValue(Float.parseFloat(rateText));
            } else {
                holder.mRotateRingProgress.setValue(100);
            }
            // Runs on every bind of the ring row, replacing the listeners set on the earlier bind.
            initProgressListener(holder);
        }
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Position 0 is the ring row, so adapter position 3 reads list index 2; the rest of
            // this branch uses the shifted index.
            position = getPosition(position);
            // An empty name leaves whatever text the reused view already holds; the same holds for
            // each null or empty check below.
            if (!StringUtils.isEmpty(bossAndManagerBean.list.get(position).getDept_name())) {
                holder.mNormalStoreName.setText(bossAndManagerBean.list.get(position).getDept_name());
            }
            if (!StringUtils.isEmpty(bossAndManagerBean.list.get(position).getDept_district())) {
                holder.mNormalAreaName.setText("(" + bossAndManagerBean.list.get(position).getDept_district() + ")");
            }
            if (bossAndManagerBean.list.get(position).getDay_zero_count() != null) {
                holder.mNormalTodayZSNumber.setText(bossAndManagerBean.list.get(position).getDay_zero_count() + "");
            }
            if (bossAndManagerBean.list.get(position).getMonth_zero_count() != null) {
                holder.mNormalMonthZSNumber.setText(bossAndManagerBean.list.get(position).getMonth_zero_count() + "");
            }
            int mRanking = bossAndManagerBean.list.get(position).ranking;
            holder.mNormalSerialNumber.setText(mRanking + "");
            //如果名次大于或等于4 则统一设置为第四名的颜色
            if (mRanking >= 4) {
                // Rank 5 clamps to index 3, rank 2 reads index 1, and rank 0 reads index 0, the
                // same color as first place.
                mRanking = 3;
                holder.mNormalSerialNumber.setTextColor(colorMap.get(mRanking));
            } else if (mRanking == 0) {
                holder.mNormalSerialNumber.setTextColor(colorMap.get(mRanking));
            } else {
                holder.mNormalSerialNumber.setTextColor(colorMap.get(mRanking - 1));
            }
            // The listener reads the list at tap time with this index, so data set by setData
            // after binding is what the tap sends.
            int intentPosition = position;
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent zeroSubscriberNewIntent = new Intent(mActivity, ZeroSubscriberLookSubordinateActivity.class);
                    // All extras are passed as strings built by concatenation, so a null id or
                    // count arrives as the text "null".
                    zeroSubscriberNewIntent.putExtra("zeroSubscriberTimeStamp", mTimeStamp + "");
                    zeroSubscriberNewIntent.putExtra("zeroSubscriberStoreId", bossAndManagerBean.list.get(intentPosition).getDept_id() + "");
                    zeroSubscriberNewIntent.putExtra("zeroSubscriberNumber", bossAndManagerBean.list.get(intentPosition).getDay_zero_count() + "");
                    mActivity.startActivity(zeroSubscriberNewIntent);
                }
            });
        }
        if (holder.viewType == VIEW_TYPE_NORMAL_NEXT) {
            // The label view is shown only on the first staff row and hidden on every other, since
            // reused holders may carry either state.
            if (position == 0) {
                holder.seatTextView.setVisibility(View.VISIBLE);
            } else {
                holder.seatTextView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(assistantAndBeauticianList.get(position).getUsername())) {
                holder.mNextPersonName.setText(assistantAndBeauticianList.get(position).getUsername());
            }
            if (!StringUtils.isEmpty(assistantAndBeauticianList.get(position).getPosition())) {
                holder.mNextJobName.setText("(" + assistantAndBeauticianList.get(position).getPosition() + ")");
            }
            if (assistantAndBeauticianList.get(position).getDay_zero_count() != null) {
                // Day count 0 shows "0预约" in the status color, -1 shows "未排班" in the b1 gray, and
                // any other number shows the count plus "预约" in gray6; a null count leaves the
                // text untouched.
                if (assistantAndBeauticianList.get(position).getDay_zero_count() == 0) {
                    holder.mNextSubscriberNumber.setTextColor(mStatusColor);
                    holder.mNextSubscriberNumber.setText("0预约");
                } else if (assistantAndBeauticianList.get(position).getDay_zero_count() == -1) {
                    holder.mNextSubscriberNumber.setTextColor(mBOneColor);
                    holder.mNextSubscriberNumber.setText("未排班");
                } else {
                    holder.mNextSubscriberNumber.setTextColor(mSixColor);
                    holder.mNextSubscriberNumber.setText(assistantAndBeauticianList.get(position).getDay_zero_count() + "预约");
                }
            }
            if (assistantAndBeauticianList.get(position).getMonth_zero_count() != null) {
                // A null month count leaves the previous text in place.
                holder.mNextTotalNumber.setText(assistantAndBeauticianList.get(position).getMonth_zero_count() + "");
            }
        }
    }

    /**
     * Every callback attached here has an empty body, so taps and presses on the ring do nothing
     * beyond replacing earlier listeners.
     */
    private void initProgressListener(final ViewHolder holder) {
        holder.mRotateRingProgress.setOnCircularBarChangeListener(new OnCircularSeekBarChangeListener() {
                                                                      @Override
                                                                      public void onProgressChanged(CircularMusicProgressBar circularBar, int progress, boolean fromUser) {
                                                                      }

                                                                      @Override
                                                                      public void onClick(CircularMusicProgressBar circularBar) {
                                                                      }

                                                                      @Override
                                                                      public void onLongPress(CircularMusicProgressBar circularBar) {

                                                                      }
                                                                  }
        );
        holder.mRotateRingProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // G_ROLE counts the list plus one ring row, giving 1 when the list is null or empty; other
        // roles count the staff list alone, giving 0 when it is null or empty.
        if (roleType == G_ROLE) {
            if (bossAndManagerBean.list == null || bossAndManagerBean.list.size() == 0) {
                return 1;
            } else {
                return bossAndManagerBean.list.size() + 1;
            }
        } else {
            if (assistantAndBeauticianList == null || assistantAndBeauticianList.size() == 0) {
                return 0;
            } else {
                return assistantAndBeauticianList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (roleType == G_ROLE) {
            // Must agree with getItemCount and getPosition: the ring occupies position 0 and list
            // rows follow.
            if (position == 0) {
                return VIEW_TYPE_ROTATE_RING;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        } else {
            return VIEW_TYPE_NORMAL_NEXT;
        }
    }

    /**
     * Only the fields for the holder's own view type are looked up; fields of the other layouts
     * stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int viewType;

        //rotate ring
        public CircularMusicProgressBar mRotateRingProgress;
        public TextView mRotateRingZaraSubscriberNumber;
        public TextView mRotateRingWorkNumber;

        //不可监管店铺
        public LinearLayout mNormalRoot;
        public TextView mNormalSerialNumber;
        public TextView mNormalStoreName;
        public TextView mNormalAreaName;
        public TextView mNormalTodayZSNumber;
        public TextView mNormalMonthZSNumber;
        public ImageView mNormalArrow;

        //可监管店铺包含的美容师和助理
        public LinearLayout mNextRoot;
        public TextView seatTextView;//seat
        public TextView mNextPersonName;
        public TextView mNextJobName;
        public TextView mNextSubscriberNumber;
        public TextView mNextTotalNumber;


        /**
         * The view type decides which ids are searched, so each lookup happens once per holder
         * rather than on every bind.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_ROTATE_RING) {
                mRotateRingProgress = itemView.findViewById(R.id.zara_subscriber_rotate_ring_circle_progress);
                mRotateRingZaraSubscriberNumber = itemView.findViewById(R.id.zara_subscriber_rotate_ring_subscriber_number);
                mRotateRingWorkNumber = itemView.findViewById(R.id.zara_subscriber_rotate_ring_work_number);
            }
            if (viewType == VIEW_TYPE_NORMAL) {
                mNormalRoot = itemView.findViewById(R.id.zara_subscriber_normal_root_h);
                mNormalSerialNumber = itemView.findViewById(R.id.zara_subscriber_normal_serial_number);
                mNormalStoreName = itemView.findViewById(R.id.zara_subscriber_normal_store_name_h);
                mNormalAreaName = itemView.findViewById(R.id.zara_subscriber_normal_area_name_h);
                mNormalTodayZSNumber = itemView.findViewById(R.id.zara_subscriber_normal_today_subscriber_number);
                mNormalMonthZSNumber = itemView.findViewById(R.id.zara_subscriber_normal_month_subscriber_number);
                mNormalArrow = itemView.findViewById(R.id.iv_zara_subscriber_normal_arrow_h);
            }
            if (viewType == VIEW_TYPE_NORMAL_NEXT) {
                mNextRoot = itemView.findViewById(R.id.zara_subscriber_normal_next_root_k);
                seatTextView = itemView.findViewById(R.id.zara_subscriber_normal_next_assistant_type);
                mNextPersonName = itemView.findViewById(R.id.zara_subscriber_normal_next_person_name);
                mNextJobName = itemView.findViewById(R.id.zara_subscriber_normal_next_job_name);
                mNextSubscriberNumber = itemView.findViewById(R.id.zara_subscriber_normal_next_subscriber_number);
                mNextTotalNumber = itemView.findViewById(R.id.zara_subscriber_normal_next_total_number);
            }
        }
    }

    private int getPosition(int position) {
        // Undoes the one-row offset added by the ring in getItemCount.
        return position - 1;
    }


    public void setTimeStamp(Long mTimeStamp) {
        // Already bound rows pick up the new value too, since their tap listeners read this field
        // when clicked.
        this.mTimeStamp = mTimeStamp;
    }

    //设置不可监管店铺数据
    public void setData(ZeroSubscriberStoreBean bossAndManagerBean) {
        // Replacing the bean and calling notifyDataSetChanged rebinds every row, the ring summary
        // included.
        this.bossAndManagerBean = bossAndManagerBean;
        notifyDataSetChanged();
    }

    //设置可监管店铺数据
    public void setData(List<ZeroSubscriberStaffBean> assistantAndBeauticianList) {
        this.assistantAndBeauticianList = assistantAndBeauticianList;
        // The adapter keeps the caller's list reference; notifyDataSetChanged then rebinds every
        // staff row.
        notifyDataSetChanged();
    }

}
