/*
 * Lays out a scrolling calendar in which each item is one month. The days of that month are built
 * into a list of DayTimeEntity cells and handed to a nested DayTimeAdapter. The grid runs Sunday
 * to Saturday and is padded with filler cells before the first day and after the last. The
 * progress list given to setList is shared by every month's day adapter, and only the last month
 * marks its days against CalendarActivity.today.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.DayTimeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.MonthTimeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;
import com.valdatro.xibaojing.ui.view.dynamic.CalendarActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {

    private ArrayList<MonthTimeEntity> datas;
    private Context context;
    /**
     * Starts empty so month items can bind before setList is called.
     */
    private List<ProgressDescBean> tendencyList = new ArrayList();


    public MonthTimeAdapter(ArrayList<MonthTimeEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the shared list and rebinds every month, since each bind builds its day adapter
     * from the current list.
     */
    public void setList(List<ProgressDescBean> tendencyList) {
        this.tendencyList = tendencyList;
        notifyDataSetChanged();
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充子view
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_timeplan, parent, false);
        return new MonthTimeViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        //设置子view内容
        MonthTimeEntity entity = datas.get(position);
        //给月份指标赋值
        holder.plan_time_txt_month.setText(entity.getYear() + "年" + entity.getMonth() + "月");
        //render days
        Calendar c = Calendar.getInstance();
        //设置年份
        c.set(Calendar.YEAR, entity.getYear());
        //设置月份
        c.set(Calendar.MONTH, entity.getMonth() - 1);
        //设置为该月第一天
        c.set(Calendar.DAY_OF_MONTH, 1);
        //获取月第一天的星期
        int first = c.get(Calendar.DAY_OF_WEEK);//星期天1,星期一2

        //给dayList赋值
        ArrayList<DayTimeEntity> dayList = new ArrayList<>();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month that starts on
        // Wednesday (4) gets 3 leading cells with day 0.
        for (int i = 0; i < first - 1; i++) {
            dayList.add(new DayTimeEntity(0, entity.getMonth(), entity.getYear(), position));
        }
        // Moving to the first of the next month and back one day lands on this month's last day,
        // whose DAY_OF_MONTH is the loop bound.
        c.add(Calendar.MONTH, 1);//加一个月
        c.add(Calendar.DATE, -1);//最后一天
        for (int i = 1; i <= c.get(Calendar.DAY_OF_MONTH); i++) {
            // Only the last month item splits its days by CalendarActivity.today: later days get
            // code 100, today gets 101, and earlier days get neither.
            if (position == datas.size() - 1) {
                if (i > CalendarActivity.today) {
                    DayTimeEntity dayTimeEntity = new DayTimeEntity(i, entity.getMonth(), entity.getYear(), position, 100);
                    dayList.add(dayTimeEntity);
                } else if (i == CalendarActivity.today) {
                    DayTimeEntity dayTimeEntity = new DayTimeEntity(i, entity.getMonth(), entity.getYear(), position, 101);
                    dayList.add(dayTimeEntity);
                } else {
                    dayList.add(new DayTimeEntity(i, entity.getMonth(), entity.getYear(), position));
                }
            } else {
                dayList.add(new DayTimeEntity(i, entity.getMonth(), entity.getYear(), position));
            }
        }
        c.set(Calendar.YEAR, entity.getYear());
        c.set(Calendar.MONTH, entity.getMonth() - 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        int end = c.get(Calendar.DAY_OF_WEEK);
        // Pads the final week out to Saturday: a last day on Thursday (5) adds 2 cells with day
        // -1, and a month ending on Saturday adds none.
        for (int i = end; i < 7; i++) {
            dayList.add(new DayTimeEntity(-1, entity.getMonth(), entity.getYear(), position));
        }
        holder.plan_time_recycler_content.setAdapter(new DayTimeAdapter(dayList, context, tendencyList));
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


}
