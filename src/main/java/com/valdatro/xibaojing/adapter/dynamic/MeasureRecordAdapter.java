/*
 * Lists measurement records one per row, showing date, time, a day/night icon, weight and
 * exception count. Tapping a row opens MeasureResultActivity with that record's measureId. setData
 * replaces the list and addData appends to it. Both also replace the total-count string, which the
 * first row shows and which getItemViewType uses to choose the record or no-data layout for every
 * row. A date label is hidden when the row above has the same MM/dd, so the label marks where each
 * day begins. Times arrive as numeric strings parsed with Long.valueOf.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureRecordBean;
import com.valdatro.xibaojing.ui.view.dynamic.MeasureResultActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MeasureRecordAdapter extends RecyclerView.Adapter<MeasureRecordAdapter.ViewHolder> {
    private Context context;
    private List<MeasureRecordBean.MeasureRecordListBean> measureRecordBeanList=new ArrayList<>();
    /**
     * Overwritten by every bind with that row's minute of the day, so it holds only the last bound
     * row's value.
     */
    private  int minuteOfDay;
    /**
     * 6*60 = 360 and 18*60 = 1080 minutes. With inclusive bounds, 06:00 through 18:00 counts as
     * day.
     */
    final int start = 6 * 60;
    final int end =  18 * 60;
    /**
     * Public, and also replaced by addData and setData. getItemViewType parses it with
     * Integer.valueOf, so it must be empty or an integer string.
     */
    public String mTotalCustomerNumber;
    /**
     * Layout ids serve as view types so onCreateViewHolder can inflate viewType directly.
     */
    private static final int VIEW_TYPE=R.layout.item_record_list;
    private static final int VIEW_TYPE_NO_DATA=R.layout.item_record_nodata;
    public MeasureRecordAdapter(Context context) {
        this.context=context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType,parent,false),viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The record is fetched before the layout check, so even a no-data row needs a list
        // element at this position. getItemCount is the list size.
        MeasureRecordBean.MeasureRecordListBean measureRecordBean = measureRecordBeanList.get(position);
        LogUtils.getInstance().info("position==========" + holder.getLayoutPosition());
        // A no-data holder has no views looked up, so nothing is bound for it.
        if (holder.viewType!=VIEW_TYPE_NO_DATA){
            // The first row carries the total-count header, and its date is always shown.
            if(holder.getLayoutPosition()==0){
                holder.ll_count_root.setVisibility(View.VISIBLE);
                holder.tv_record_num.setText(mTotalCustomerNumber);
                holder.tv_record_date.setVisibility(View.VISIBLE);
            }else {
                holder.ll_count_root.setVisibility(View.GONE);
                // This compares MM/dd with the previous row, so same-day records share one label
                // only when they are adjacent. An empty time on either row keeps the label shown.
                if(!TextUtils.isEmpty(measureRecordBeanList.get(holder.getLayoutPosition()-1).getMeasureTime()) && !TextUtils.isEmpty(measureRecordBean.getMeasureTime())
                        && DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBeanList.get(holder.getLayoutPosition()-1).getMeasureTime()),"MM/dd").equals(DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBean.getMeasureTime()),"MM/dd"))){
                    holder.tv_record_date.setVisibility(View.GONE);
                }else {
                    holder.tv_record_date.setVisibility(View.VISIBLE);
                }
            }
            if(measureRecordBean.isSizeFlag()){
                holder.tv_have_record.setVisibility(View.VISIBLE);
            }else {
                holder.tv_have_record.setVisibility(View.GONE);
            }
            // With an empty time, the date text, time text and icon are not set in this bind.
            if(!TextUtils.isEmpty(measureRecordBean.getMeasureTime())){
                holder.tv_record_date.setText(DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBean.getMeasureTime()),"MM/dd"));
                holder.tv_record_time.setText(DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBean.getMeasureTime()),"HH:mm"));
                // Example: a time formatting to "17" and "30" gives 17*60+30 = 1050, which is
                // within 360..1080, so the day icon shows. 05:59 gives 359, so the night icon
                // shows.
                int minutes = Integer.valueOf(DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBean.getMeasureTime()), "HH")) * 60 + Integer.valueOf(DateTimeUtils.formatDateTime(Long.valueOf(measureRecordBean.getMeasureTime()), "mm"));
                minuteOfDay = minutes;

                if(minuteOfDay>=start && minuteOfDay<=end){
                    holder.img_day_or_night.setImageResource(R.drawable.icon_record_day);
                }else {
                    holder.img_day_or_night.setImageResource(R.drawable.icon_record_night);
                }
            }

            // An empty weight shows as "0kg" and an empty exception count as "0项". Only the number
            // is enlarged, because the span stops before the unit suffix.
            String content_weight = (TextUtils.isEmpty(measureRecordBean.getWeight())? "0":measureRecordBean.getWeight()) +"kg";
            String content_abnormal = (!TextUtils.isEmpty(measureRecordBean.getExceptionNUm())? measureRecordBean.getExceptionNUm():"0")+"项";
            SpannableStringBuilder style_weight=new SpannableStringBuilder(content_weight);
            SpannableStringBuilder style_abnormal=new SpannableStringBuilder(content_abnormal);
            // Example: "62.5kg" has length 6, so the span covers 0..4, which is "62.5" at 20sp.
            // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the size as well.
            style_weight.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(context,20)),0,content_weight.length()-2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_weight.setText(style_weight);
            // The unit here is one character, so "3项" (length 2) enlarges only "3".
            style_abnormal.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(context,20)),0,content_abnormal.length()-1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_weight.setText(style_weight);
            holder.tv_abnormal.setText(style_abnormal);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps within StringUtils' double-click window are ignored, so only
                    // one result screen opens.
                    if(StringUtils.isDoubleClick()){
                        return;
                    }
                    context.startActivity(new Intent(context,MeasureResultActivity.class).putExtra("measureId",measureRecordBean.getMeasureId()));
                }
            });
        }

    }




    /**
     * Appends a page and overwrites the total, then rebinds every row, since row 0 and all view
     * types depend on the total.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<MeasureRecordBean.MeasureRecordListBean> list,String totleCount) {
        mTotalCustomerNumber=totleCount;
        measureRecordBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so the result holds only the given list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MeasureRecordBean.MeasureRecordListBean> list,String totleCount) {
        measureRecordBeanList.clear();
        mTotalCustomerNumber=totleCount;
        measureRecordBeanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return measureRecordBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type. An empty total or "0" switches the whole list to the
        // no-data layout, and a non-integer total throws NumberFormatException.
        if (TextUtils.isEmpty(mTotalCustomerNumber) || Integer.valueOf(mTotalCustomerNumber)==0 ) {
            return VIEW_TYPE_NO_DATA;
        } else {
            return VIEW_TYPE;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public int viewType;
        private TextView tv_record_num;
        private TextView tv_record_date;
        private TextView tv_record_time;
        private TextView tv_weight;
        private TextView tv_abnormal;
        private TextView tv_have_record;
        private LinearLayout ll_count_root;
        private RelativeLayout rl_root;
        private ImageView img_day_or_night;
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.viewType=viewType;
            // A no-data holder leaves all view fields null.
            if (viewType==VIEW_TYPE){
                tv_record_num=itemView.findViewById(R.id.tv_record_num);
                tv_record_date=itemView.findViewById(R.id.tv_record_date);
                tv_record_time=itemView.findViewById(R.id.tv_record_time);
                tv_weight=itemView.findViewById(R.id.tv_weight);
                tv_abnormal=itemView.findViewById(R.id.tv_abnormal);
                tv_have_record=itemView.findViewById(R.id.tv_have_record);
                ll_count_root=itemView.findViewById(R.id.ll_count_root);
                rl_root=itemView.findViewById(R.id.rl_root);
                img_day_or_night=itemView.findViewById(R.id.img_day_or_night);
            }

        }
    }

}
