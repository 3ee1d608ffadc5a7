/*
 * Shows one day's schedule for a department in a centred dialog, with a separate list for each of
 * the early, middle and late shifts. setSchedulingData fills the header texts and splits each
 * shift's entries into rows of three. It also puts an empty entry first, which each shift's
 * adapter renders as that shift's header row. Typical use chains the static init factory,
 * setSchedulingData and show; the views exist as soon as the constructor has run.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.SpecificDayScheduleBean;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SchedulingViewDialog extends Dialog {
    private RecyclerView rvEarly;
    private RecyclerView rvMiddle;
    private RecyclerView rvLate;
    private ImageView ivClose;
    private TextView tvDepartName;
    private TextView tvDate;
    /**
     * One adapter per shift; the constant passed at construction decides which title and icon its
     * header row shows.
     */
    private SchedulingListAdapter earlyAdapter;
    private SchedulingListAdapter middleAdapter;
    private SchedulingListAdapter lateAdapter;

    public SchedulingViewDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // Inflated without a parent and then set as the whole content view; every view lookup
        // below runs on this inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scheduling_view, null);
        rvEarly = view.findViewById(R.id.rv_early);
        rvMiddle = view.findViewById(R.id.rv_middle);
        rvLate = view.findViewById(R.id.rv_late);
        ivClose = view.findViewById(R.id.iv_close);
        tvDepartName = view.findViewById(R.id.tv_depart_name);
        tvDate = view.findViewById(R.id.tv_date);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        rvEarly.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMiddle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLate.setLayoutManager(new LinearLayoutManager(getContext()));
        earlyAdapter = new SchedulingListAdapter(false, SchedulingListAdapter.SCHEDULE_TIME_EARLY);
        middleAdapter = new SchedulingListAdapter(false, SchedulingListAdapter.SCHEDULE_TIME_MIDDLE);
        lateAdapter = new SchedulingListAdapter(false, SchedulingListAdapter.SCHEDULE_TIME_LATE);

        rvEarly.setAdapter(earlyAdapter);
        rvMiddle.setAdapter(middleAdapter);
        rvLate.setAdapter(lateAdapter);
        setContentView(view);
    }

    @Override
    public void show() {
        // The window width is set just before showing so it matches the current screen. For
        // example, a 1080px screen at 3px per dp gives 1080 - 144 = 936px.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - SizeUtil.dp2px(48);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame colour.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.show();
    }

    /**
     * Factory that returns a dialog cancelable with the back key; callers chain setSchedulingData
     * and then show on the result.
     */
    public static SchedulingViewDialog init(Context context) {
        SchedulingViewDialog dialog = new SchedulingViewDialog(context);
        dialog.setCancelable(true);
        return dialog;
    }



    /**
     * Returns this to allow chaining. A shift with no entries passes null to its adapter, because
     * splitScheduleList returns null for empty input.
     */
    public SchedulingViewDialog setSchedulingData(SpecificDayScheduleBean scheduleBean) {
        tvDepartName.setText(scheduleBean.getDepartName());
        tvDate.setText(scheduleBean.getDate());
        List<SpecificDayScheduleBean.ScheduleBean> early = scheduleBean.getEarly();
        List<SpecificDayScheduleBean.ScheduleBean> middle = scheduleBean.getMiddle();
        List<SpecificDayScheduleBean.ScheduleBean> late = scheduleBean.getLate();

        List<List<SpecificDayScheduleBean.ScheduleBean>> earlySplitList = splitScheduleList(early);
        List<List<SpecificDayScheduleBean.ScheduleBean>> middleSplitList = splitScheduleList(middle);
        List<List<SpecificDayScheduleBean.ScheduleBean>> lateSplitList = splitScheduleList(late);

        earlyAdapter.setData(earlySplitList);
        middleAdapter.setData(middleSplitList);
        lateAdapter.setData(lateSplitList);

        return this;
    }

    /**
     * Cuts the list into consecutive pages of up to three and then adds an empty page at index 0
     * as the header slot. For 7 entries, pageCount = 7/3 + 1 = 3, the pages cover indices 0-2, 3-5
     * and 6, and the result holds 4 elements. Null or empty input returns null, not a header-only
     * list.
     */
    public List<List<SpecificDayScheduleBean.ScheduleBean>> splitScheduleList(List<SpecificDayScheduleBean.ScheduleBean> scheduleBeanList) {
        if (scheduleBeanList == null || scheduleBeanList.isEmpty()) {
            return null;
        }
        int pageSize = 3;
        int pageCount = scheduleBeanList.size() / pageSize + (scheduleBeanList.size() % pageSize > 0 ? 1 : 0);

        List<List<SpecificDayScheduleBean.ScheduleBean>> pages = new ArrayList<>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            // Pages are subList views of the input list, not copies of it.
            pages.add(scheduleBeanList.subList(i * pageSize, Math.min(i * pageSize + pageSize, scheduleBeanList.size())));
        }
        // The header slot must be at position 0, because getItemType treats only that position as
        // the header row.
        pages.add(0, new ArrayList<>());

        return pages;
    }


    public static class SchedulingListAdapter extends BaseAdapter<List<SpecificDayScheduleBean.ScheduleBean>> {
        public static final int SCHEDULE_TIME_EARLY = 0x01;
        public static final int SCHEDULE_TIME_MIDDLE = 0x02;
        public static final int SCHEDULE_TIME_LATE = 0x03;

        /**
         * 1-早班
         * 2-中班
         * 3-晚班
         */
        private int scheduleTime;

        /**
         * View types shared by getItemType and getLayoutResource.
         */
        final int VIEW_TYPE_HEADER = 0;
        final int VIEW_TYPE_NORMAL = 1;

        public SchedulingListAdapter(boolean hasMore, int scheduleTime) {
            super(hasMore);
            this.scheduleTime = scheduleTime;
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            // Logs every bound position.
            LogUtils.getInstance().debug("排班---------" + position);
            List<SpecificDayScheduleBean.ScheduleBean> schedules = dataList.get(position);
            if (getItemType(position) == VIEW_TYPE_HEADER) {
                // Any scheduleTime other than early or middle falls through to the late title and
                // icon.
                holder.setText(R.id.tv_schedule_header_title, scheduleTime == SCHEDULE_TIME_EARLY ? "早班" : scheduleTime == SCHEDULE_TIME_MIDDLE ? "中班" : "晚班");
                holder.setImageResource(R.id.iv_schedule_header_label, scheduleTime == SCHEDULE_TIME_EARLY ? R.drawable.icon_schedule_early : scheduleTime == SCHEDULE_TIME_MIDDLE ? R.drawable.icon_schedule_middle : R.drawable.icon_schedule_late);
            } else {
                // All three slots are cleared first for two reasons: a recycled row may still hold
                // text from an earlier bind, and the last page can have fewer than three entries.
                holder.setText(R.id.tv_customer_name1, "");
                holder.setText(R.id.tv_schedule_time1, "");
                holder.setText(R.id.tv_customer_name2, "");
                holder.setText(R.id.tv_schedule_time2, "");
                holder.setText(R.id.tv_customer_name3, "");
                holder.setText(R.id.tv_schedule_time3, "");
                // Fills one slot per entry, up to three; splitScheduleList's page size of three
                // keeps each page within that limit.
                for (int i = 0; i < schedules.size(); i++) {
                    SpecificDayScheduleBean.ScheduleBean scheduleBean = schedules.get(i);
                    if (i == 0) {
                        holder.setText(R.id.tv_customer_name1, scheduleBean.getCustomer_name());
                        holder.setText(R.id.tv_schedule_time1, scheduleBean.getOrder_times());
                    } else if (i == 1) {
                        holder.setText(R.id.tv_customer_name2, scheduleBean.getCustomer_name());
                        holder.setText(R.id.tv_schedule_time2, scheduleBean.getOrder_times());
                    } else if (i == 2) {
                        holder.setText(R.id.tv_customer_name3, scheduleBean.getCustomer_name());
                        holder.setText(R.id.tv_schedule_time3, scheduleBean.getOrder_times());
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public int getItemType(int position) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            return VIEW_TYPE_NORMAL;
        }

        @Override
        public int getLayoutResource(int viewType) {
            // The header at position 0 uses its own layout, and every other row uses the
            // three-slot layout.
            if (viewType == VIEW_TYPE_HEADER) {
                return R.layout.item_schedule_header;
            }
            return R.layout.item_schedule_normal;
        }
    }
}
