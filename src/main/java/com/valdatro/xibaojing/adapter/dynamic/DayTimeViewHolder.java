/*
 * Looks up the three views of one calendar day cell once, so the adapter can style the container,
 * the day number and the record dot without repeated findViewById calls.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

public class DayTimeViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout select_ly_day;
    public TextView select_txt_day;
    public TextView select_txt_day_pot;

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        select_ly_day = itemView.findViewById(R.id.select_ly_day);
        select_txt_day = itemView.findViewById(R.id.select_txt_day);
        select_txt_day_pot = itemView.findViewById(R.id.select_txt_day_pot);
    }
}
