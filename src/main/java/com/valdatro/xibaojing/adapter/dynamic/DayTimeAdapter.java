/*
 * Renders each day cell of a range-picking calendar and turns taps into a start/stop selection.
 * Each bind reads a DayTimeEntity and disables blank cells (day 0 or -1) and status-100 days. It
 * marks days that match a ProgressDescBean date with a dot, then styles the cell by comparing it
 * with the static CalendarActivity.startDay and stopDay. Taps rewrite those shared static fields
 * in place and post an UpdataCalendar event; the adapter never calls a notify method itself, so
 * redrawing is left to whoever handles that event. A start year of 0 means nothing is chosen, and
 * a stop year of -1 means only a start is chosen.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.eventbus.UpdataCalendar;
import com.valdatro.xibaojing.ui.model.dynamic.DayTimeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;
import com.valdatro.xibaojing.ui.view.dynamic.CalendarActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {

    /**
     * Replaced by the constructor argument. List order is cell order, and each entry carries a
     * monthPosition so range checks can compare cells across months.
     */
    private ArrayList<DayTimeEntity> days = new ArrayList<>();
    private Context context;
    /**
     * Records whose getDate() holds epoch milliseconds as a decimal string; a day gets a dot when
     * any of them formats to the same yyyy-MM-dd text.
     */
    private List<ProgressDescBean> tendencyList;
    /**
     * The layout's own width, reapplied on every bind because the selected-day branches widen a
     * reused cell to 40dp.
     */
    private int dayWidth;

    public DayTimeAdapter(ArrayList<DayTimeEntity> days, Context context, List<ProgressDescBean> list) {
        this.days = days;
        this.context = context;
        tendencyList = list;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, parent, false);
        DayTimeViewHolder holder = new DayTimeViewHolder(view);
        // Read before any bind has changed the params, so it is the width declared in the layout;
        // each new holder overwrites it with that same value.
        dayWidth = holder.select_ly_day.getLayoutParams().width;
        return holder;
    }

    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, final int position) {
        final DayTimeEntity dayTimeEntity = days.get(position);
        // Hidden first so a recycled holder does not keep the dot of the day it showed before.
        holder.select_txt_day_pot.setVisibility(View.INVISIBLE);
        // Day 0 and -1 mark filler cells with no date: they show empty text and are disabled, and
        // they skip the record lookup.
        if (dayTimeEntity.getDay() != 0 && dayTimeEntity.getDay() != -1) {
            // Status 100 days are grey and disabled; status 101 and any other status are
            // selectable and look the same at this point.
            if (dayTimeEntity.getStatus() == 100) {
                holder.select_txt_day.setText(dayTimeEntity.getDay() + "");
                holder.select_ly_day.setEnabled(false);
                holder.select_txt_day.setTextColor(Color.parseColor("#cccccc"));
            } else if (dayTimeEntity.getStatus() == 101) {
                holder.select_txt_day.setText(dayTimeEntity.getDay() + "");
                holder.select_ly_day.setEnabled(true);
            } else {
                holder.select_txt_day.setText(dayTimeEntity.getDay() + "");
                holder.select_ly_day.setEnabled(true);
            }
            // Zero-pads month and day to match the yyyy-MM-dd pattern used below, e.g. month 3 and
            // day 12 become "03" and "12".
            String format = dayTimeEntity.getYear() + "-" +
                    (dayTimeEntity.getMonth() < 10 ? "0" + dayTimeEntity.getMonth() : dayTimeEntity.getMonth()) +
                    "-" +
                    (dayTimeEntity.getDay() < 10 ? "0" + dayTimeEntity.getDay() : dayTimeEntity.getDay());
            // 有记录的日期显示小圆点
            for (int i = 0; i < tendencyList.size(); i++) {
                String mil_time = tendencyList.get(i).getDate();
                // Parses the stored string as milliseconds, so a non-numeric date throws
                // NumberFormatException and the bind fails. The loop does not stop at a match, so
                // every record is compared and logged for every dated cell.
                if (DateTimeUtils.formatDateTime(Long.valueOf(mil_time), "yyyy-MM-dd").equals(format)) {
                    holder.select_txt_day_pot.setVisibility(View.VISIBLE);
                }
                LogUtils.getInstance().info("时间==========" + format);

            }
        } else {
            holder.select_txt_day.setText("");
            holder.select_ly_day.setEnabled(false);
        }
        // A listener is set on every cell, blanks included, but disabled views do not deliver
        // clicks, so only enabled days reach it. position is this bind's index into days and is
        // stored as dayPosition.
        holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection yet: the tapped day becomes the start, and every stop field is set
                // to -1 to mark the stop as unset.
                if (CalendarActivity.startDay.getYear() == 0) {//初始化
                    CalendarActivity.startDay.setDay(dayTimeEntity.getDay());
                    CalendarActivity.startDay.setMonth(dayTimeEntity.getMonth());
                    CalendarActivity.startDay.setYear(dayTimeEntity.getYear());
                    CalendarActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    CalendarActivity.startDay.setDayPosition(position);
                    CalendarActivity.stopDay.setDay(-1);
                    CalendarActivity.stopDay.setMonth(-1);
                    CalendarActivity.stopDay.setYear(-1);
                    CalendarActivity.stopDay.setMonthPosition(-1);
                    CalendarActivity.stopDay.setDayPosition(-1);
                } else if (CalendarActivity.startDay.getYear() > 0 && CalendarActivity.stopDay.getYear() == -1) {
                    // Any later year is accepted as the stop without looking at month or day.
                    if (dayTimeEntity.getYear() > CalendarActivity.startDay.getYear()) {//已选定起始时间，选择时间大于起始时间（年）
                        CalendarActivity.stopDay.setDay(dayTimeEntity.getDay());
                        CalendarActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                        CalendarActivity.stopDay.setYear(dayTimeEntity.getYear());
                        CalendarActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        CalendarActivity.stopDay.setDayPosition(position);
                    } else if (dayTimeEntity.getYear() == CalendarActivity.startDay.getYear()) {//已选定起始时间，选择时间大于起始时间（月）
                        if (dayTimeEntity.getMonth() > CalendarActivity.startDay.getMonth()) {//月
                            CalendarActivity.stopDay.setDay(dayTimeEntity.getDay());
                            CalendarActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                            CalendarActivity.stopDay.setYear(dayTimeEntity.getYear());
                            CalendarActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            CalendarActivity.stopDay.setDayPosition(position);
                        } else if (dayTimeEntity.getMonth() == CalendarActivity.startDay.getMonth()) {
                            // An equal day is accepted, so start and stop can be the same date;
                            // that case is drawn as a single filled circle below.
                            if (dayTimeEntity.getDay() >= CalendarActivity.startDay.getDay()) {//天
                                CalendarActivity.stopDay.setDay(dayTimeEntity.getDay());
                                CalendarActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                                CalendarActivity.stopDay.setYear(dayTimeEntity.getYear());
                                CalendarActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                CalendarActivity.stopDay.setDayPosition(position);
                            } else {
                                // Earlier day in the start's month: selection restarts at the
                                // tapped day.
                                CalendarActivity.startDay.setDay(dayTimeEntity.getDay());
                                CalendarActivity.startDay.setMonth(dayTimeEntity.getMonth());
                                CalendarActivity.startDay.setYear(dayTimeEntity.getYear());
                                CalendarActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                CalendarActivity.startDay.setDayPosition(position);
                                CalendarActivity.stopDay.setDay(-1);
                                CalendarActivity.stopDay.setMonth(-1);
                                CalendarActivity.stopDay.setYear(-1);
                                CalendarActivity.stopDay.setMonthPosition(-1);
                                CalendarActivity.stopDay.setDayPosition(-1);
                            }
                        } else {
                            // Earlier month in the start's year: selection restarts at the tapped
                            // day.
                            CalendarActivity.startDay.setDay(dayTimeEntity.getDay());
                            CalendarActivity.startDay.setMonth(dayTimeEntity.getMonth());
                            CalendarActivity.startDay.setYear(dayTimeEntity.getYear());
                            CalendarActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            CalendarActivity.startDay.setDayPosition(position);
                            CalendarActivity.stopDay.setDay(-1);
                            CalendarActivity.stopDay.setMonth(-1);
                            CalendarActivity.stopDay.setYear(-1);
                            CalendarActivity.stopDay.setMonthPosition(-1);
                            CalendarActivity.stopDay.setDayPosition(-1);
                        }

                    } else {
                        // Earlier year: selection restarts at the tapped day.
                        CalendarActivity.startDay.setDay(dayTimeEntity.getDay());
                        CalendarActivity.startDay.setMonth(dayTimeEntity.getMonth());
                        CalendarActivity.startDay.setYear(dayTimeEntity.getYear());
                        CalendarActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        CalendarActivity.startDay.setDayPosition(position);
                        CalendarActivity.stopDay.setDay(-1);
                        CalendarActivity.stopDay.setMonth(-1);
                        CalendarActivity.stopDay.setYear(-1);
                        CalendarActivity.stopDay.setMonthPosition(-1);
                        CalendarActivity.stopDay.setDayPosition(-1);
                    }
                } else if (CalendarActivity.startDay.getYear() > 0 && CalendarActivity.startDay.getYear() > 1) {//已经同时有两个时间时
                    CalendarActivity.startDay.setDay(dayTimeEntity.getDay());
                    CalendarActivity.startDay.setMonth(dayTimeEntity.getMonth());
                    CalendarActivity.startDay.setYear(dayTimeEntity.getYear());
                    CalendarActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    CalendarActivity.startDay.setDayPosition(position);
                    CalendarActivity.stopDay.setDay(-1);
                    CalendarActivity.stopDay.setMonth(-1);
                    CalendarActivity.stopDay.setYear(-1);
                    CalendarActivity.stopDay.setMonthPosition(-1);
                    CalendarActivity.stopDay.setDayPosition(-1);
                }
                // Posted after every tap, including one that matched none of the branches above.
                EventBus.getDefault().post(new UpdataCalendar());//通知日历刷新
            }
        });

        // Restores the layout width, which the single-day branches below may have widened on a
        // recycled holder.
        ViewGroup.LayoutParams params = holder.select_ly_day.getLayoutParams();
        params.width = dayWidth;
        holder.select_ly_day.setLayoutParams(params);
        // Branches are tried in order and the first match wins. Start equal to stop, or a start
        // with stop day -1, draws a 40dp circle. A bare start or stop match gets its own end-cap
        // background, and every other cell falls through to the range fill.
        if (CalendarActivity.startDay.getYear() == dayTimeEntity.getYear()      //起止时间为同一天
                && CalendarActivity.startDay.getMonth() == dayTimeEntity.getMonth()
                && CalendarActivity.startDay.getDay() == dayTimeEntity.getDay()
                && CalendarActivity.stopDay.getYear() == dayTimeEntity.getYear()
                && CalendarActivity.stopDay.getMonth() == dayTimeEntity.getMonth()
                && CalendarActivity.stopDay.getDay() == dayTimeEntity.getDay()) {
            holder.select_ly_day.setBackgroundResource(R.drawable.calender_pot);
            holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
            holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
            // dip2px turns the fixed 40dp into pixels for this device.
            params.width = DisplayUtils.dip2px(context, 40);
            holder.select_ly_day.setLayoutParams(params);
        } else if (CalendarActivity.startDay.getYear() == dayTimeEntity.getYear()
                && CalendarActivity.startDay.getMonth() == dayTimeEntity.getMonth()
                && CalendarActivity.startDay.getDay() == dayTimeEntity.getDay()
                && CalendarActivity.stopDay.getDay() == -1) {
            holder.select_ly_day.setBackgroundResource(R.drawable.calender_pot);
            holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
            holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
            params.width = DisplayUtils.dip2px(context, 40);
            holder.select_ly_day.setLayoutParams(params);
        } else if (CalendarActivity.startDay.getYear() == dayTimeEntity.getYear()//第一步最先选择（选择起始时间）
                && CalendarActivity.startDay.getMonth() == dayTimeEntity.getMonth()
                && CalendarActivity.startDay.getDay() == dayTimeEntity.getDay()) {
            // The start of a range whose stop is on a different day.
            holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_start);
            holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
            holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
        } else if (CalendarActivity.stopDay.getYear() == dayTimeEntity.getYear()//第二步选择（选择结束时间）
                && CalendarActivity.stopDay.getMonth() == dayTimeEntity.getMonth()
                && CalendarActivity.stopDay.getDay() == dayTimeEntity.getDay()) {
            // The stop of a range.
            holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_stop);
            holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
            holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
        } else if (dayTimeEntity.getMonthPosition() >= CalendarActivity.startDay.getMonthPosition()
                && dayTimeEntity.getMonthPosition() <= CalendarActivity.stopDay.getMonthPosition()) {
            // Reached only when the cell's monthPosition lies between the start's and the stop's.
            // While no stop is set its monthPosition is -1, so no real cell qualifies. When both
            // ends are in the same month, only days strictly between them are filled, e.g. start
            // 10 and stop 14 fill 11 to 13.
            if (dayTimeEntity.getMonthPosition() == CalendarActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() == CalendarActivity.stopDay.getMonthPosition()) {
                if (dayTimeEntity.getDay() > CalendarActivity.startDay.getDay() && dayTimeEntity.getDay() < CalendarActivity.stopDay.getDay()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_status_bar);
                    holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
                    holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
                } else if (dayTimeEntity.getStatus() == 100) {
                    holder.select_txt_day.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    holder.select_txt_day.setTextColor(Color.parseColor("#242424"));
                }

            } else if (CalendarActivity.startDay.getMonthPosition() != CalendarActivity.stopDay.getMonthPosition()) {
                // Across months, four kinds of cell are filled: days after the start day in the
                // start month, days before the stop day in the stop month (filler -1 cells
                // excluded), every cell of the months in between, and filler -1 cells of the start
                // month. E.g. with start at monthPosition 2 day 28 and stop at 4 day 3, every cell
                // of 3 is filled, as are 2/30 and 4/1, but 2/27 is not.
                if (dayTimeEntity.getMonthPosition() == CalendarActivity.startDay.getMonthPosition() && dayTimeEntity.getDay() > CalendarActivity.startDay.getDay()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_status_bar);
                    holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
                    holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
                } else if (dayTimeEntity.getMonthPosition() == CalendarActivity.stopDay.getMonthPosition() && dayTimeEntity.getDay() < CalendarActivity.stopDay.getDay() && dayTimeEntity.getDay() != -1) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_status_bar);
                    holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
                    holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
                } else if (dayTimeEntity.getMonthPosition() != CalendarActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() != CalendarActivity.stopDay.getMonthPosition()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_status_bar);
                    holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
                    holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
                } else if (dayTimeEntity.getMonthPosition() == CalendarActivity.startDay.getMonthPosition() && dayTimeEntity.getDay() == -1) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_status_bar);
                    holder.select_txt_day.setTextColor(Color.parseColor("#ffffff"));
                    holder.select_txt_day_pot.setBackgroundResource(R.drawable.white_pot);
                } else if (dayTimeEntity.getStatus() == 100) {
                    holder.select_txt_day.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    holder.select_txt_day.setTextColor(Color.parseColor("#242424"));
                }

            }
        } else if (dayTimeEntity.getStatus() == 100) {
            // Cells outside the range only get a text color: grey for status 100, dark otherwise.
            holder.select_txt_day.setTextColor(Color.parseColor("#cccccc"));
        } else {
            holder.select_txt_day.setTextColor(Color.parseColor("#242424"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return days != null ? days.size() : 0;
    }


}
