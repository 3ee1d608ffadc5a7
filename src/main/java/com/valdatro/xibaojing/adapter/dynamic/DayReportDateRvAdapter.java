/*
 * Lists the days of a daily-report calendar, showing each date and whether its report is finished,
 * and opens that day's report on tap. The host DayReportDateActivity supplies user name and job
 * through its public fields, and addData swaps in the day list. A tap starts DayReportInfoActivity
 * with the user and the date split into parts, then closes the host.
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
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDateBean;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportDateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description:日志日期适配
 */

public class DayReportDateRvAdapter extends RecyclerView.Adapter<DayReportDateRvAdapter.ViewHolder>{
    /**
     * Replaced as a whole by addData, which keeps the caller's list object itself rather than a
     * copy.
     */
    public List<DayReportDateBean.DayReportDateDetailBean> mList = new ArrayList<>();
    /**
     * Must be a DayReportDateActivity: the click handler casts it to read mUserName and mUserJob,
     * and any other Activity type throws ClassCastException on tap.
     */
    public Activity mActivity;

    public DayReportDateRvAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_day_report_date,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DayReportDateBean.DayReportDateDetailBean detailBean = mList.get(position);
        //日期
        holder.date.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.calendarDay));
        //是否填写日志
        if ("y".equals(detailBean.getIsfinish())){
            // Only an isfinish of exactly y reaches here; null or any other value shows the
            // unfinished label.
            holder.finishState.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
            holder.finishState.setText("完成");
        }else {
            holder.finishState.setTextColor(mActivity.getResources().getColor(R.color.color_report_small));
            holder.finishState.setText("未完成");
        }
        //点击事件
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DayReportInfoActivity.class);
                intent.putExtra("UserId",""+detailBean.getUserId());
                intent.putExtra("UserRole",""+detailBean.getXbrole());
                // Name and job are read from the host at tap time and added only when non-empty.
                if (!StringUtils.isEmpty(((DayReportDateActivity)mActivity).mUserName)) {
                    intent.putExtra("UserName", ((DayReportDateActivity)mActivity).mUserName);
                }
                if (!StringUtils.isEmpty(((DayReportDateActivity)mActivity).mUserJob)) {
                    intent.putExtra("UserJob", ((DayReportDateActivity)mActivity).mUserJob);
                }
                // Year and day are sent as formatted, with leading zeros, but the month is parsed
                // and lowered by one, so 05 is sent as 4, a zero-based month.
                String dateText = new SimpleDateFormat("yyyy-MM-dd").format(detailBean.calendarDay);
                String[] split = dateText.split("-");
                intent.putExtra("UserSelectYear",split[0]);
                intent.putExtra("UserSelectMonth",""+(Integer.valueOf(split[1])-1));
                intent.putExtra("UserSelectDay",split[2]);
                mActivity.startActivity(intent);
                // Closing the date list after the start means going back does not return to it.
                mActivity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public TextView date;
        public TextView finishState;
        public ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.tv_adapter_day_report_date_root);
            date = itemView.findViewById(R.id.tv_adapter_day_report_date_date);
            finishState = itemView.findViewById(R.id.tv_adapter_day_report_date_finish);
            arrow = itemView.findViewById(R.id.tv_adapter_day_report_date_arrow);

        }
    }

    public void addData(List<DayReportDateBean.DayReportDateDetailBean> date) {
        this.mList = date;
        notifyDataSetChanged();
    }
}
