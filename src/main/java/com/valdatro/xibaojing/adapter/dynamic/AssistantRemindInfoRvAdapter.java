/*
 * Shows a list of reminder records, each with its content, the person who applied, that person's
 * position in parentheses, a formatted creation time, and one icon for the reminder method.
 * addData replaces the whole list and redraws it. Each row is bound from mList by its position,
 * and there is only one layout.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ describe 提醒信息适配器
 */
public class AssistantRemindInfoRvAdapter extends RecyclerView.Adapter<AssistantRemindInfoRvAdapter.ViewHolder> {

    public Activity mActivity;

    /**
     * Holds the reminders in display order. It is filled only by addData, which copies the given
     * items.
     */
    public List<AssistantRemindInfoBean> mList = new ArrayList<>();

    public AssistantRemindInfoRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_assistant_remind_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The first row hides its upper connecting line, so the line runs only between records.
        if (position == 0) { //去掉最上面第一条横线
            holder.mMatch.setVisibility(View.GONE);
        } else {
            holder.mMatch.setVisibility(View.VISIBLE);
        }
        AssistantRemindInfoBean infoBean = mList.get(position);
        if (!StringUtils.isEmpty(infoBean.content)){
            holder.mContent.setText(infoBean.content);
        } else {
            holder.mContent.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.applyer)){
            holder.mRemindPersonName.setText(infoBean.applyer);
        } else {
            holder.mRemindPersonName.setText("");
        }
        if (!StringUtils.isEmpty(infoBean.position)){
            // The position is wrapped in parentheses after the name. An empty value clears the
            // text rather than showing "()".
            holder.mRemindPersonJob.setText("(" + infoBean.position + ")");
        } else {
            holder.mRemindPersonJob.setText("");
        }
        if (infoBean.createtime != null){
            // createtime is checked only for null before being formatted by
            // CalendarUtils.getTimeDotInTimeStamp. Without a value the date is cleared.
            holder.mDate.setText(CalendarUtils.getTimeDotInTimeStamp(infoBean.createtime));
        } else {
            holder.mDate.setText("");
        }
        // All four method icons are hidden first, so a reused row never keeps the previous row's
        // icon. A way_value outside 1 to 4 then shows no icon at all.
        holder.mCallChat.setVisibility(View.GONE);
        holder.mCallPhone.setVisibility(View.GONE);
        holder.mSendMessage.setVisibility(View.GONE);
        holder.mSendWeChat.setVisibility(View.GONE);
        if (infoBean.way_value == 1){ //打电话 + 微信
            holder.mCallChat.setVisibility(View.VISIBLE);
        } else if (infoBean.way_value == 2){ //打电话
            holder.mCallPhone.setVisibility(View.VISIBLE);
        } else if (infoBean.way_value == 3){ //发短信
            holder.mSendMessage.setVisibility(View.VISIBLE);
        } else if (infoBean.way_value == 4){ //发微信
            holder.mSendWeChat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list contents rather than appending, then rebinds every row. The argument must
     * be non-null, because addAll rejects null.
     */
    public void addData(List<AssistantRemindInfoBean> list) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the divider that onBindViewHolder hides for the first row.
         */
        public TextView mMatch;  //用来消除当前第一条数据旁边的线
        public TextView mContent;
        public TextView mRemindPersonName;
        public TextView mRemindPersonJob;
        public TextView mDate;
        public ImageView mCallChat;   //提醒方式   打电话+微信
        public ImageView mCallPhone;   //提醒方式   打电话
        public ImageView mSendMessage; //提醒方式   发短信
        public ImageView mSendWeChat; //提醒方式   发微信

        public ViewHolder(View itemView) {
            super(itemView);
            mMatch = itemView.findViewById(R.id.ac_assistant_remind_info_match_view);
            mContent = itemView.findViewById(R.id.ac_assistant_remind_info_content);
            mRemindPersonName = itemView.findViewById(R.id.ac_assistant_remind_info_person_name);
            mRemindPersonJob = itemView.findViewById(R.id.ac_assistant_remind_info_person_job);
            mDate = itemView.findViewById(R.id.ac_assistant_remind_info_date);
            mCallChat = itemView.findViewById(R.id.ac_assistant_remind_info_call_chat);
            mCallPhone = itemView.findViewById(R.id.ac_assistant_remind_info_call_phone);
            mSendMessage = itemView.findViewById(R.id.ac_assistant_remind_info_call_message);
            mSendWeChat = itemView.findViewById(R.id.ac_assistant_remind_info_company_we_chat);
        }
    }

}
