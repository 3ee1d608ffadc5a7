/*
 * A RecyclerView adapter that shows one card per customer in a project-file list. onBindViewHolder
 * fills each card from a CustomerListProjectFileDetailBean, clearing or hiding any view whose
 * field is missing so recycled cards carry no old values. The archive-record link opens
 * CustomerUnitAddProjectFileActivity with the customer id plus the project file id and name read
 * from the host CustomerListProjectFileActivity. addData swaps in a whole new list and refreshes
 * every card.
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
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListProjectFileBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerListProjectFileActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitAddProjectFileActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerListProjectFileRvAdapter extends RecyclerView.Adapter<CustomerListProjectFileRvAdapter.ViewHolder> {
    public Activity mActivity;
    /**
     * Layout id of the single card type. onCreateViewHolder inflates the same layout directly
     * regardless of viewType.
     */
    public static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_customer_list_project_file;
    /**
     * Backing rows. addData replaces its contents, and each position indexes it directly with no
     * header offset.
     */
    public List<CustomerListProjectFileBean.CustomerListProjectFileDetailBean> mList = new ArrayList<>();

    public CustomerListProjectFileRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Looks up every card view once at creation so binding only sets text and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public  TextView mUnderline;
        public  TextView mCustomerName;
        public  TextView mCustomerCode;
        public TextView mCustomerMobile;
        public TextView mCustomerLastDate;
        public TextView mCustomerStoreName;
        public TextView mCustomerAreaName;
        public TextView mCustomerLevel;
        public TextView mCustomerCardNumber;
        public ImageView mCustomerCardMore;
        public LinearLayout mSeeProjectFileRecord;
        public  TextView mSeeProjectFileContent;
        public TextView mCustomerCardName;
        public ViewHolder(View itemView) {
            super(itemView);
            mUnderline = itemView.findViewById(R.id.item_list_project_file_bold_underline);
            mCustomerName = itemView.findViewById(R.id.item_list_project_file_customer_name);
            mCustomerCode = itemView.findViewById(R.id.item_list_project_file_account_name);
            mCustomerMobile = itemView.findViewById(R.id.item_list_project_file_customer_phone);
            mCustomerLastDate = itemView.findViewById(R.id.item_list_project_file_customer_date);
            mCustomerStoreName = itemView.findViewById(R.id.item_list_project_file_store_name);
            mCustomerAreaName = itemView.findViewById(R.id.item_list_project_file_area_name);
            mCustomerLevel = itemView.findViewById(R.id.item_list_project_file_consume_index);
            mCustomerCardNumber = itemView.findViewById(R.id.item_list_project_file_card_number);
            mCustomerCardName = itemView.findViewById(R.id.item_list_project_file_card_name);
            mCustomerCardMore =itemView.findViewById(R.id.item_list_project_file_card_more);
            mSeeProjectFileRecord = itemView.findViewById(R.id.item_list_project_file_detail_see);
            mSeeProjectFileContent = itemView.findViewById(R.id.item_list_project_file_see_content);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_customer_list_project_file, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       CustomerListProjectFileBean.CustomerListProjectFileDetailBean detailBean = mList.get(position);
       // The first card hides its top divider; every later card shows it, and the value is reset
       // on each bind for recycled holders.
       if(position == 0){
           holder.mUnderline.setVisibility(View.GONE);
       }else {
           holder.mUnderline.setVisibility(View.VISIBLE);
       }
       // Empty or null fields clear the text, so a recycled row shows no stale data.
       if(!StringUtils.isEmpty(detailBean.getName())){
           holder.mCustomerName.setText(detailBean.getName());
       }else {
           holder.mCustomerName.setText("");
       }
       if(!StringUtils.isEmpty(detailBean.code)){
           // Code and area name are wrapped in parentheses. For example, code "A01" shows "(A01)".
           holder.mCustomerCode.setText("("+detailBean.code+")");
       }else {
           holder.mCustomerCode.setText("");
       }
       if(!StringUtils.isEmpty(detailBean.mobile)){
           // The mobile number is shown through StringUtils.formatMobileHideAreaCode rather than
           // as raw text.
           holder.mCustomerMobile.setText(StringUtils.formatMobileHideAreaCode(detailBean.mobile));
       }else {
           holder.mCustomerMobile.setText("");
       }
       if(detailBean.last_service_time!=null){
           // last_service_time is a timestamp formatted as year, month and day by CalendarUtils.
           holder.mCustomerLastDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.last_service_time));
       }else {
           holder.mCustomerLastDate.setText("");
       }
       if(!StringUtils.isEmpty(detailBean.depart_name)){
           holder.mCustomerStoreName.setText(detailBean.depart_name);
       }else {
           holder.mCustomerStoreName.setText("");
       }
       if(!StringUtils.isEmpty(detailBean.area_name)){
           holder.mCustomerAreaName.setText("("+detailBean.area_name+")");
       }else {
           holder.mCustomerAreaName.setText("");
       }
       if(!StringUtils.isEmpty(detailBean.customer_level)){
           // Level "3" shows "3级".
           holder.mCustomerLevel.setText(detailBean.customer_level+"级");
       }else {
           holder.mCustomerLevel.setText("");
       }
       // cardCount is a numeric string. "2" shows "2张" and the more icon; "1" shows "1张" with the
       // icon hidden. A non-numeric value makes Integer.valueOf throw NumberFormatException.
       if(!StringUtils.isEmpty(detailBean.cardCount)){
           holder.mCustomerCardNumber.setText(detailBean.cardCount+"张");
           if(Integer.valueOf(detailBean.cardCount)>1){
                holder.mCustomerCardMore.setVisibility(View.VISIBLE);
           }else {
               holder.mCustomerCardMore.setVisibility(View.GONE);
           }
       }else {
           holder.mCustomerCardNumber.setText("");
           holder.mCustomerCardMore.setVisibility(View.GONE);
       }
       if(!StringUtils.isEmpty(detailBean.card_no)){
           holder.mCustomerCardName.setText(detailBean.card_no);
       }else {
           holder.mCustomerCardName.setText("");
       }
       // A null archiveCount hides the link. For example, 3 shows the link
       // reading "共有3条档案记录，点击查看"; 0 hides it.
       if(detailBean.archiveCount!=null){
           if (detailBean.archiveCount>0){
               holder.mSeeProjectFileRecord.setVisibility(View.VISIBLE);
                holder.mSeeProjectFileContent.setText("共有"+ detailBean.archiveCount+"条档案记录，点击查看");
           }else {
               holder.mSeeProjectFileRecord.setVisibility(View.GONE);
           }
       }else {
           holder.mSeeProjectFileRecord.setVisibility(View.GONE);
       }
       // The listener is attached on every bind, even when the link is hidden. It casts mActivity,
       // so the adapter must be hosted by CustomerListProjectFileActivity for the click to work.
       holder.mSeeProjectFileRecord.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(mActivity, CustomerUnitAddProjectFileActivity.class);
               intent.putExtra("CustomerIdGoToAddProjectFile",detailBean.getId());
               // projectFileId is turned into a string before being sent as an extra.
               intent.putExtra("ProjectIdGoToProjectFileId",((CustomerListProjectFileActivity)mActivity).projectFileId+"");
               intent.putExtra("ProjectNameGoToAddProjectFile",((CustomerListProjectFileActivity)mActivity).mProjectFileName);
               mActivity.startActivity(intent);
           }
       });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Replaces the list instead of appending, then rebinds every card. The size check only skips
     * clearing an already empty list.
     */
    public void addData(List<CustomerListProjectFileBean.CustomerListProjectFileDetailBean> list){
        if(mList.size()>0){
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
