/*
 * Holder for one calendar month: it finds the month title and the day grid, then gives the grid
 * seven columns. The grid's n-th item lands in row n / 7, column n % 7; for example, item 9 goes
 * to row 1, column 2.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

/**
 * 日历的一个月：月份标题和按星期排成7列的日期格子。
 */
public class MonthTimeViewHolder extends RecyclerView.ViewHolder {

    public TextView plan_time_txt_month;
    public RecyclerView plan_time_recycler_content;

    public MonthTimeViewHolder(View itemView, Context context) {
        super(itemView);
        plan_time_txt_month = itemView.findViewById(R.id.plan_time_txt_month);
        plan_time_recycler_content = itemView.findViewById(R.id.plan_time_recycler_content);
        // 一周7天
        plan_time_recycler_content.setLayoutManager(new GridLayoutManager(context, 7));
    }
}
