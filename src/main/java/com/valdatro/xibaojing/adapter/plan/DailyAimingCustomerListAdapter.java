/*
 * Binds the daily plan customer list, whose labels, operation button and empty text switch on
 * queryType. Each row has a completion checkbox, and taps on it or its description go to
 * OnItemCheckListener with the state the row should change to. An appointment button opens one
 * lazily built MakeAppointmentPopUpWindow, placed below or above the row depending on the space
 * left on screen. Taps on the operation area go through BaseAdapter's setOnItemChildClick.
 */
package com.valdatro.xibaojing.adapter.plan;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.view.plan.view.MakeAppointmentPopUpWindow;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.lang.ref.WeakReference;

public class DailyAimingCustomerListAdapter extends BaseAdapter<DailyPlanCustomerListBean.DailyCustomerPlanBean> {

    /**
     * 1 selects the responsible-person label, the detail button and the no_plan_today empty text,
     * and any other value the beautician label, go_make_plan and no_schedule_today. Only 2 hides
     * the completion warning.
     */
    private int queryType = 1;

    private OnItemCheckListener onItemCheckListener;

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    /**
     * Kept weak so the adapter does not hold the activity alive; generateOptionWindow passes
     * whatever get() returns at that moment.
     */
    private WeakReference<Activity> activityRef;

    private boolean isAllowedToAddPlan;

    public interface OnItemCheckListener {
        void onItemCheckBoxClick(boolean isSelect, int position);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public DailyAimingCustomerListAdapter(boolean enableLoadMore, Activity activity, boolean isAllowedToAddPlan) {
        super(enableLoadMore);
        activityRef = new WeakReference<>(activity);
        this.isAllowedToAddPlan = isAllowedToAddPlan;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        DailyPlanCustomerListBean.DailyCustomerPlanBean customerBean = getData().get(position);
        holder.setText(R.id.tv_customer_name, customerBean.getCustomerName());
        holder.setText(R.id.tv_person_responsible, (queryType == 1 ? "责任人：" : "预约美容师：") + customerBean.getUserName());
        holder.setText(R.id.tv_appointment_label, customerBean.isReservation() ? StringUtils.getString(R.string.reserved_already) : StringUtils.getString(R.string.no_reserved));
        holder.setGone(R.id.ll_plan_complete_warning, queryType == 2);
        holder.setText(R.id.tv_operation, StringUtils.getString(queryType == 1 ? R.string.detail : R.string.go_make_plan));
        // The operation button is hidden only when queryType is 2 and adding plans is not allowed.
        holder.setGone(R.id.tv_operation, queryType == 2 && !isAllowedToAddPlan);
        ImageView ivCheckbox = holder.getView(R.id.checkbox);
        // A completeStatus of 1 counts as complete, and any other value shows the unchecked image.
        boolean isComplete = customerBean.getCompleteStatus() == 1;
        ivCheckbox.setImageResource(isComplete ? R.drawable.icon_checked_yellow : R.drawable.icon_unchecked);
        holder.getView(R.id.ll_operation_area).setOnClickListener(v -> setOnItemChildClick(v, position));

        // The adapter never changes completeStatus itself; it passes the opposite of the current
        // state and the holder's current adapter position, and the image changes only when the row
        // is bound again.
        holder.getView(R.id.checkbox).setOnClickListener(view -> {
            if(onItemCheckListener == null) {
                return;
            }
            boolean isComplete1 = customerBean.getCompleteStatus() == 1;
            onItemCheckListener.onItemCheckBoxClick(!isComplete1, holder.getAdapterPosition());
        });

        holder.getView(R.id.tv_checkbox_desc).setOnClickListener(view -> {
            if(onItemCheckListener == null) {
                return;
            }
            boolean isComplete1 = customerBean.getCompleteStatus() == 1;
            onItemCheckListener.onItemCheckBoxClick(!isComplete1, holder.getAdapterPosition());
        });

        holder.getView(R.id.iv_make_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's top in window coordinates is subtracted from the screen height. With a
                // 2000px screen, a row top at 1850 and 96dp at 288px, 150px remains, which is not
                // enough, so the popup opens above with a -117dp offset instead of below at 8dp.
                int[] mLocation = new int[2];
                holder.itemView.getLocationInWindow(mLocation);//获取在当前窗口内的绝对坐标
                int rootViewHeight = ScreenUtils.getScreenHeight(holder.getContext());
                int bottomSpareHeight = rootViewHeight - mLocation[1]; // 底部预留高度

                if(bottomSpareHeight > SizeUtil.dp2px(96)) {
                    showPopWindow(customerBean.getMobile(), view,SizeUtil.dp2px(8), true);
                } else {
                    showPopWindow(customerBean.getMobile(), view,-SizeUtil.dp2px(117), false);
                }
            }
        });

        // Rebinds the appointment label set earlier, adding its color and background, and hides
        // the appointment button once a reservation exists.
        boolean isReservation = customerBean.isReservation();
        holder.setGone(R.id.iv_make_appointment, isReservation);

        TextView appointmentLabel = holder.getView(R.id.tv_appointment_label);
        appointmentLabel.setText(isReservation ? StringUtils.getString(R.string.reserved_already) : StringUtils.getString(R.string.no_reserved));
        appointmentLabel.setTextColor(ColorUtils.getColor(isReservation ? R.color.color_FFFF8630 : R.color.color_FF666666));
        appointmentLabel.setBackground(ContextCompat.getDrawable(holder.getContext(), isReservation ? R.drawable.bg_fffce1e4_round_corner_4 : R.drawable.bg_fff5f5f5_round_corner_4));
    }

    @Override
    public void onBindEmptyViewHolder(BaseViewHolder holder, int position) {
        // The empty row's text follows queryType just like the normal rows do.
        holder.setText(R.id.tv_empty_content, StringUtils.getString(queryType == 1 ? R.string.no_plan_today : R.string.no_schedule_today));
    }

    private MakeAppointmentPopUpWindow popupWindow;

    /**
     * The window is built on the first call and reused for every row, and only the customer mobile
     * is replaced before each show.
     */
    public void showPopWindow(String customerMobile, View view,int y, boolean isScrollDown) {
        if (popupWindow == null) {
            popupWindow = generateOptionWindow();
        }
        popupWindow.setCustomerMobile(customerMobile);
        // Shifts the popup left by the anchor's x in its parent plus 12dp. For example, an x of
        // 600 with 12dp at 36px gives -636. The last argument is the anchor's x plus half of 38dp.
        int x = (int) (-(view.getX() + SizeUtil.dp2px(12)));
        popupWindow.showAsDropDown(view, x, y, isScrollDown, (int)view.getX() + SizeUtil.dp2px(38)/2);
    }

    public MakeAppointmentPopUpWindow generateOptionWindow() {
        return new MakeAppointmentPopUpWindow(activityRef.get());
    }


    @Override
    public int getEmptyLayoutResource() {
        return R.layout.layout_empty_layout;
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_plan_daily_aiming;
    }
}
