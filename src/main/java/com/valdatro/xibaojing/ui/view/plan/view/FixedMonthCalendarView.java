/*
 * Builds a single-month calendar with a weekday header row and one row per week, plus a horizontal
 * strip of last month's visit records and a button that opens the monthly promotion screen.
 * setInitDate stores the month, planned dates and promotion dates, then initMonthData pads the
 * month's days into full weeks and hands them to the inner adapter. The adapter colours each cell
 * from three shared lists: selectedDateList, originalSelectedDate and the planned list. Cell taps
 * either report a planned date or change the selection, and all of this state lives on the outer
 * view.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.LastMonthScheduleBean;
import com.valdatro.xibaojing.ui.view.plan.MonthlyPromotionActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FixedMonthCalendarView extends LinearLayout {
    private TextView tvMonth;
    private RecyclerView calendarRecyclerView;
    private RecyclerView rvLastMonthData;
    private LinearLayout lastMonthRootView;
    private TextView tvLastMonthTitle;
    private TextView tvCheckMonthActivity;

    private FixedMonthCalendarAdapter calendarAdapter;
    private LastMonthDataAdapter lastMonthDataAdapter;
    private OnDateOperatedListener listener;
    /**
     * Chosen in setInitDate; when true, taps toggle up to 8 dates, and when false, a tap replaces
     * the single selection.
     */
    boolean isMultiChoice = false;
    /**
     * Dates handed in through updateSelectedDateList; in multi-choice mode the cell click handler
     * hands these to the listener for removal rather than deselecting them itself.
     */
    private List<DateTimeUtils.CalendarDayBean> originalSelectedDate = new ArrayList<>();
    /**
     * Live selection shared with the adapter; getSelectedDate returns this same list, so callers
     * see and sort the list the cells are drawn from.
     */
    private List<DateTimeUtils.CalendarDayBean> selectedDateList = new ArrayList<>();
    /**
     * Dates that already have a plan; a bean counts as planned when List.contains finds an equal
     * bean here, which also decides the planId copied onto it.
     */
    private List<DateTimeUtils.CalendarDayBean> withPlanDateBeanList;
    private List<DateTimeUtils.CalendarDayBean> promotionDateBeanList;
    private String currentDate;
    private String departId;
    private String departName;

    public FixedMonthCalendarView(Context context) {
        this(context, null);
    }

    public FixedMonthCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedMonthCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // attachToRoot is true, so the inflated layout's children hang directly under this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_fixed_month_calendar, this, true);
        tvMonth = findViewById(R.id.tv_month);
        lastMonthRootView = findViewById(R.id.ll_last_month_root);
        calendarRecyclerView = findViewById(R.id.rv_calendar);
        rvLastMonthData = findViewById(R.id.rv_last_month_data);
        tvLastMonthTitle = findViewById(R.id.tv_last_month);
        tvCheckMonthActivity = findViewById(R.id.tv_check_month_activity);
        rvLastMonthData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        calendarAdapter = new FixedMonthCalendarAdapter();
        lastMonthDataAdapter = new LastMonthDataAdapter(true);
        // Adapters are attached on the next message-queue pass, after the view is laid out; data
        // set earlier through setDataList or setData is kept in the adapters and shown once they
        // attach.
        post(() -> {
            calendarRecyclerView.setAdapter(calendarAdapter);
            rvLastMonthData.setAdapter(lastMonthDataAdapter);
        });
        tvCheckMonthActivity.setOnClickListener(v -> {
            // The launched screen receives the month's date string and the department id as
            // extras; either is null if setInitDate has not run yet.
            getContext().startActivity(new Intent(getContext(), MonthlyPromotionActivity.class)
                    .putExtra("currentDate", currentDate).putExtra("departId", departId));
        });
    }

    /**
     * true shows the last-month block and false removes it from layout (GONE, not INVISIBLE).
     */
    public void setLastMonthRootViewVisibility(boolean hideLayoutShowLastMonth) {
        lastMonthRootView.setVisibility(hideLayoutShowLastMonth ? View.VISIBLE : View.GONE);
    }

    public FixedMonthCalendarView setOnDateOperatedListener(OnDateOperatedListener listener) {
        this.listener = listener;
        return this;
    }

    public FixedMonthCalendarView setLastMonthScheduleList(List<LastMonthScheduleBean> jkdCustomerLastMonthListBeanList) {
        lastMonthDataAdapter.setData(jkdCustomerLastMonthListBeanList);
        return this;
    }

    public List<DateTimeUtils.CalendarDayBean> getSelectedDate() {
        // Returns null rather than an empty list when nothing is chosen.
        List<DateTimeUtils.CalendarDayBean> selectedDate = calendarAdapter.getSelectedDate();
        if (selectedDate == null || selectedDate.isEmpty())
            return null;
        // Sorts the shared selection list in place, oldest date first; beans with a null date get
        // timestamp 0 and so sort to the front.
        Collections.sort(selectedDate, (o1, o2) -> {
            long time1 = o1.date != null ? DateTimeUtils.getTimeStamp(o1.date, "yyyy-MM-dd") : 0;
            long time2 = o2.date != null ? DateTimeUtils.getTimeStamp(o2.date, "yyyy-MM-dd") : 0;
            if (time1 > time2)
                return 1;
            if (time1 < time2)
                return -1;
            return 0;
        });
        return selectedDate;
    }

    /**
     * dayBeans must not be null. A copy of the list is kept as the preselected set, and
     * selectedDateList takes another copy. In multi-choice mode, tapping a preselected date calls
     * onDeleteSelectedDate instead of deselecting it.
     */
    public void updateSelectedDateList(List<DateTimeUtils.CalendarDayBean> dayBeans) {
        this.originalSelectedDate = new ArrayList<>(dayBeans);
        this.selectedDateList.clear();
        this.selectedDateList.addAll(this.originalSelectedDate);
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Call this before the calendar is shown, because initMonthData reads currentDate and the
     * adapter reads the planned and promotion lists stored here.
     */
    public FixedMonthCalendarView setInitDate(String currentDate, List<DateTimeUtils.CalendarDayBean> withPlanDateBeanList, boolean isMultiChoice,
                                              String departId, List<DateTimeUtils.CalendarDayBean> promotionDateBeanList) {
        this.isMultiChoice = isMultiChoice;
        this.currentDate = currentDate;
        this.departId = departId;
        this.withPlanDateBeanList = withPlanDateBeanList;
        this.promotionDateBeanList = promotionDateBeanList;
        tvMonth.setText(DateTimeUtils.formatTimeString(currentDate, "yyyy年MM月"));
        // 标题展示上一月的到店情况
        tvLastMonthTitle.setText(String.format("%s到店情况", DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(DateTimeUtils.getLastMonth(DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"), "yyyyMM")), "yyyyMM"), "MM月")));
        initMonthData();
        return this;
    }

    public void initMonthData() {
        List<List<DateTimeUtils.CalendarDayBean>> weeksDataList = new ArrayList<>();
        List<DateTimeUtils.CalendarDayBean> currentMonthDays = DateTimeUtils.getCurrentMonthDays(DateTimeUtils.formatTimeString(currentDate, "yyyy-MM"));
        // If no day list comes back, the adapter keeps whatever weeks it had before.
        if (currentMonthDays == null) return;
        int dayOfWeekOfFirstDay = currentMonthDays.get(0).dayOfWeek;
        // Columns run Monday to Sunday, so a first day with dayOfWeek 3 needs 3 - 1 = 2 blank
        // cells before it, and a last day with dayOfWeek 5 needs 7 - 5 = 2 after it.
        int fillDaysStart = dayOfWeekOfFirstDay - 1;
        int fillDaysEnd = 7 - currentMonthDays.get(currentMonthDays.size() - 1).dayOfWeek;
        List<DateTimeUtils.CalendarDayBean> fillDays = new ArrayList<>();
        for (int i = 0; i < fillDaysStart; i++) {
            fillDays.add(new DateTimeUtils.CalendarDayBean());
        }
        List<DateTimeUtils.CalendarDayBean> fillEndDays = new ArrayList<>();
        for (int i = 0; i < fillDaysEnd; i++) {
            fillEndDays.add(new DateTimeUtils.CalendarDayBean());
        }
        // Leading blanks go in at index 0 and trailing blanks at the end, so the list length
        // becomes a multiple of 7; for example, 2 + 31 + 2 = 35 cells.
        currentMonthDays.addAll(0, fillDays);
        currentMonthDays.addAll(currentMonthDays.size(), fillEndDays);
        for (DateTimeUtils.CalendarDayBean day :
                currentMonthDays) {
            System.out.println(day.date + "----" + day.dayOfWeek);
        }
        // Integer division: 35 cells give 5 week rows of 7.
        for (int i = 0; i < currentMonthDays.size() / 7; i++) {
            // subList returns views onto currentMonthDays, so each week row shares its beans with
            // the padded list.
            weeksDataList.add(currentMonthDays.subList(i * 7, i * 7 + 7));
        }
        calendarAdapter.setDataList(weeksDataList);
    }

    /**
     * Position 0 is the weekday header row; position n shows week n - 1 of dataList.
     */
    class FixedMonthCalendarAdapter extends RecyclerView.Adapter<FixedMonthCalendarAdapter.CalendarViewHolder> {

        public static final int ITEM_TYPE_HEADER = 0;
        public static final int ITEM_TYPE_NORMAL = 1;
        public List<List<DateTimeUtils.CalendarDayBean>> dataList = new ArrayList<>();

        public void setDataList(List<List<DateTimeUtils.CalendarDayBean>> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public List<DateTimeUtils.CalendarDayBean> getSelectedDate() {
            return selectedDateList;
        }

        @NonNull
        @Override
        public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
            View view = itemType != ITEM_TYPE_HEADER ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixed_month_calendar_normal, parent, false) :
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixed_month_calendar_header, parent, false);
            return new CalendarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
            // The header row has fixed content, so there is nothing to bind.
            if (position == 0)
                return;
            List<DateTimeUtils.CalendarDayBean> weekDataList = dataList.get(position - 1);
            for (int i = 0; i < weekDataList.size(); i++) {
                DateTimeUtils.CalendarDayBean calendarDayBean = weekDataList.get(i);
                // Membership uses the beans' equals method, so a fresh bean from the month list
                // can match a separately built planned bean.
                boolean hasPlanned = withPlanDateBeanList != null ? withPlanDateBeanList.contains(calendarDayBean) : false;
                if (hasPlanned) {
                    // Copies the matching planned bean's planId onto the displayed bean, so the
                    // click handler can pass it to onSelectPlannedDate.
                    calendarDayBean.planId = withPlanDateBeanList.get(withPlanDateBeanList.indexOf(calendarDayBean)).planId;
                }
                boolean activityDay = promotionDateBeanList != null ? promotionDateBeanList.contains(calendarDayBean) : false;
                // Selection takes priority over the planned background; selected and plain days
                // share the normal background and are told apart by setSelected and the white
                // text.
                if (selectedDateList.contains(calendarDayBean)) {
                    holder.tvDaysList.get(i).setBackgroundResource(R.drawable.bg_fixed_calendar_day_normal);
                } else if (hasPlanned) {
                    holder.tvDaysList.get(i).setBackgroundResource(R.drawable.bg_fixed_calendar_day_planned);
                } else {
                    holder.tvDaysList.get(i).setBackgroundResource(R.drawable.bg_fixed_calendar_day_normal);
                }
                holder.specialSignList.get(i).setVisibility(activityDay ? View.VISIBLE : View.GONE);
                holder.tvDaysList.get(i).setText(calendarDayBean.day);
                holder.tvDaysList.get(i).setSelected(selectedDateList.contains(calendarDayBean));
                // White text for selected days; otherwise the status-bar colour for planned days
                // and dark grey for the rest.
                holder.tvDaysList.get(i).setTextColor(selectedDateList.contains(calendarDayBean) ? Color.WHITE : getResources().getColor(hasPlanned ? R.color.color_status_bar : R.color.color_FF333333));
                // Copied into a final local so the anonymous click listener can capture it.
                final boolean finalHasPlanned = hasPlanned;
                holder.tvDaysList.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank padding cells do nothing when tapped.
                        if (calendarDayBean.date == null)
                            return;
                        // Planned days are never added to the selection; the tap is only forwarded
                        // with the date and the planId copied earlier.
                        if (finalHasPlanned) {
                            if (listener != null)
                                listener.onSelectPlannedDate(calendarDayBean.date, calendarDayBean.planId);
                            return;
                        }
                        if (isMultiChoice) {
                            if (selectedDateList.contains(calendarDayBean)) {
                                // Dates from updateSelectedDateList are left for the listener to
                                // remove; only dates picked in this view are deselected here.
                                if (originalSelectedDate.contains(calendarDayBean)) {
                                    if (listener != null)
                                        listener.onDeleteSelectedDate(calendarDayBean);
                                } else {
                                    selectedDateList.remove(calendarDayBean);
                                }
                            } else {
                                // The check runs before adding, so with 8 dates already chosen a
                                // ninth tap shows the limit toast and changes nothing.
                                if (selectedDateList.size() >= 8) {
                                    ToastUtils.showToast(getContext(), "一次最多可选8天");
                                    return;
                                }
                                selectedDateList.add(calendarDayBean);
                            }
                        } else {
                            // In single-choice mode, tapping the date that is already selected
                            // does nothing; any other date replaces it.
                            if (selectedDateList.contains(calendarDayBean))return;
                            selectedDateList.clear();
                            selectedDateList.add(calendarDayBean);
                        }
                        // Rebinds every row so backgrounds and text colours match the changed
                        // selection.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the header row.
            return dataList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
        }

        /**
         * Index i of both lists matches column i of a week row, with 0 for Monday and 6 for
         * Sunday, the same order initMonthData pads for.
         */
        public class CalendarViewHolder extends RecyclerView.ViewHolder {
            List<TextView> tvDaysList = new ArrayList<>();
            List<View> specialSignList = new ArrayList<>();

            public CalendarViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDaysList.add(itemView.findViewById(R.id.tv_monday));
                tvDaysList.add(itemView.findViewById(R.id.tv_tuesday));
                tvDaysList.add(itemView.findViewById(R.id.tv_wednesday));
                tvDaysList.add(itemView.findViewById(R.id.tv_thursday));
                tvDaysList.add(itemView.findViewById(R.id.tv_friday));
                tvDaysList.add(itemView.findViewById(R.id.tv_saturday));
                tvDaysList.add(itemView.findViewById(R.id.tv_sunday));
                specialSignList.add(itemView.findViewById(R.id.view_monday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_tuesday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_wednesday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_thursday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_friday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_saturday_sign));
                specialSignList.add(itemView.findViewById(R.id.view_sunday_sign));
            }
        }
    }

    /**
     * Horizontal strip of last month's records; the base adapter is built with its empty-view
     * option set to true, which uses item_last_month_empty as the empty layout.
     */
    static class LastMonthDataAdapter extends BaseAdapter<LastMonthScheduleBean> {

        public LastMonthDataAdapter(boolean isShowEmptyView) {
            super(isShowEmptyView);
        }

        @Override
        public int getEmptyLayoutResource() {
            return R.layout.item_last_month_empty;
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_last_month_data;
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            // Each record's date string is parsed as yyyy-MM-dd and shown as the day of month plus
            // its weekday name.
            long time = DateTimeUtils.getTimeStamp(dataList.get(position).getDate(), "yyyy-MM-dd");
            holder.setText(R.id.tv_date, DateTimeUtils.formatDate(time, "dd日"));
            holder.setText(R.id.tv_weekday, DateTimeUtils.getWeek(time));
        }
    }

    /**
     * Callbacks for the two taps the calendar does not handle on its own: removing a preselected
     * date and opening a day that already has a plan.
     */
    public interface OnDateOperatedListener {
        void onDeleteSelectedDate(DateTimeUtils.CalendarDayBean calendarDayBean);

        void onSelectPlannedDate(String date, String planId);
    }
}
