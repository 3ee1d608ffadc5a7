/*
 * Fills a fixed ten-row daily report briefing. Each row's label comes from projectName by
 * position. Once addData has supplied exactly ten beans, the row's unit and its today and total
 * figures come from the bean at the same index of list. Tapping a filled row posts a
 * DayReportInfoBus through the default EventBus, carrying the displayed today text and the flag
 * string that getDataBoardTypeFlag picks for that position. With any other list size, rows keep
 * their labels but show blank values and ignore taps.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.eventbus.DayReportInfoBus;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDataBriefingBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe 日报上报
 */
public class DayReportInfoRvAdapter extends RecyclerView.Adapter<DayReportInfoRvAdapter.ViewHolder> {
    /**
     * Beans in display order: index i feeds row i, so the caller's list must follow the order of
     * projectName.
     */
    private List<DayReportDataBriefingBean> list = new ArrayList<>();
    public Activity mActivity;
    /**
     * Row labels. Its length of ten sets the item count and the size list must reach before values
     * appear. Its order must match the cases in onBindViewHolder and getDataBoardTypeFlag.
     */
    public String[] projectName = {"生美项目实操", "项目实操数", "生美项目卡扣", "物品取货", "物品销售", "生美预收","医美预收",
    "客流", "客人", "新客"};

    public DayReportInfoRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_day_report_data_briefing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mProjectName.setText(projectName[position]);
        // Values are bound only when the list lines up one-to-one with the ten labels. An empty or
        // partial list, such as before data arrives, goes to the else branch instead of indexing
        // past its end.
        if (list.size()==10){
            DayReportDataBriefingBean bean = list.get(position);

            // Each case picks a unit and a FormatNumberUtils formatter. Rows 1, 8 and 9 use
            // FormatNumberFor0, row 7 uses FormatNumberFor1, and the rest use FormatNumberFor2.
            switch (position){
                case 0:
                    //生美项目实操
                    holder.mProjectUnit.setText("(元)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor2(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor2(bean.totalMoney));
                    break;
                case 1:
                    //项目实操数
                    holder.mProjectUnit.setText("(个)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.totalMoney));
                    break;
                // Rows 2 to 6 fall through to share the unit and formatting set under case 6.
                case 2:
                    //生美项目卡扣
                case 3:
                    //物品取货
                case 4:
                    //物品销售
                case 5:
                    //生美预收
                case 6:
                    //医美预收
                    holder.mProjectUnit.setText("(元)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor2(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor2(bean.totalMoney));
                    break;
                case 7:
                    //客流
                    holder.mProjectUnit.setText("(位)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor1(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor1(bean.totalMoney));
                    break;
                case 8:
                    //客人
                    holder.mProjectUnit.setText("(位)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.totalMoney));
                    break;
                case 9:
                    //新客
                    holder.mProjectUnit.setText("(位)");
                    holder.mTodayMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.todayMoney));
                    holder.mLastMoney.setText(FormatNumberUtils.FormatNumberFor0(bean.totalMoney));
                    break;
            }

            // A new listener is set on each bind, so the captured position and holder match the
            // row being shown.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The payload is the already formatted text from the view, not the raw bean
                    // value.
                    EventBus.getDefault().post(new DayReportInfoBus(holder.mTodayMoney.getText().toString(),
                            getDataBoardTypeFlag(position)));
                }
            });

        }else {
            // Clearing the text and the listener stops a recycled holder from showing or posting a
            // previous row's values.
            holder.mTodayMoney.setText("");
            holder.mLastMoney.setText("");
            holder.mProjectUnit.setText("");
            holder.llContent.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return projectName.length;
    }

    /**
     * Replaces the contents instead of appending, then redraws every row. A list of other than ten
     * beans leaves all values blank.
     */
    public void addData(List<DayReportDataBriefingBean> dayReportDataList){
        if (list.size()>0){
            list.clear();
        }
        list.addAll(dayReportDataList);
        notifyDataSetChanged();
    }

    /**
     * Maps a row position to a fixed flag string that is not in row order: for example, row 2
     * gives "13" and row 3 gives "12". Positions outside 0 to 9 return an empty string. Reordering
     * projectName needs the same change here.
     */
    private String getDataBoardTypeFlag(int position){
        String flag = "";
        switch (position){
            case 0:
                flag = "10";
                break;
            case 1:
                flag = "11";
                break;
            case 2:
                flag = "13";
                break;
            case 3:
                flag = "12";
                break;
            case 4:
                flag = "9";
                break;
            case 5:
                flag = "6";
                break;
            case 6:
                flag = "7";
                break;
            case 7:
                flag = "2";
                break;
            case 8:
                flag = "3";
                break;
            case 9:
                flag = "4";
                break;
        }

        return flag;
    }

    /**
     * Caches the row's five views, looked up once when the row layout is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mProjectName,mProjectUnit,mTodayMoney,mLastMoney;
        public final LinearLayout llContent;
        public ViewHolder(View itemView) {
            super(itemView);
            mProjectName = itemView.findViewById(R.id.adapter_day_report_today_project_name);
            mProjectUnit = itemView.findViewById(R.id.adapter_day_report_today_project_unit);
            mTodayMoney = itemView.findViewById(R.id.tv_adapter_day_report_today_money);
            mLastMoney = itemView.findViewById(R.id.tv_adapter_day_report_last_money);
            llContent = itemView.findViewById(R.id.ll_content);
        }
    }
}
