/*
 * Renders order rows grouped by day, with date headers and dividers set per row rather than as
 * separate view types. onBindViewHolder reads the item at the position and its neighbours in
 * mList. A date header appears on the first row and wherever the day differs from the previous
 * row. The underline shows when the next row falls on the same day. The first row also carries the
 * range header unless the stored user role is "4". setData replaces the list and rebinds
 * everything, while setHeaderData only stores the range text. Tapping a row opens the order
 * detail, and tapping the plan count opens the customer plan screen.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPlanCustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表普通信息
 */
public class OrderFormRvAdapter extends RecyclerView.Adapter<OrderFormRvAdapter.ViewHolder> {
    /**
     * The layout resource id is also the view type, so onCreateViewHolder can inflate it directly
     * without a lookup.
     */
    private static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_rv_order_form_normal;
    public Activity mActivity;
    /**
     * Rows are bound in list order, and grouping compares each row with its neighbours, so orders
     * of the same day must be adjacent for them to share one date header.
     */
    public List<OrderFormBean.OrderFormDetailBean> mList = new ArrayList<>();
    /**
     * Text of the range header on the first row; it keeps this default until setHeaderData
     * replaces it.
     */
    public String range = "管辖范围";

    public OrderFormRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Holds every view of the one row layout, looked up once; the date block and range block are
     * parts of each row that binding shows or hides.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //加上layout，点击之后跳转到详情页面
        public LinearLayout normalGotoOrderInfoActivity;
        //普通布局
        public LinearLayout normalRoot;
        //顾客姓名和订单状态
        public LinearLayout customerNameRoot;
        public TextView customerName;
        public TextView customerAccount;
        public TextView customerStatus;
        //电话
        public LinearLayout phoneRoot;
        public TextView phoneNumber;
        //服务人员或者服务仪器或者服务项目
        public TextView tvType;
        //预约时间
        public LinearLayout subscriberTimeRoot;
        public TextView subscriberTime;
        //服务美容师
        public LinearLayout ServicePersonRoot;
        //服务门店和区域
        public LinearLayout serviceStoreRoot;
        public TextView serviceStoreName;
        public TextView serviceStoreArea;
        //本月共有多少个计划
        public LinearLayout planNumberRoot;
        public TextView planNumberContent;
        //服务备注
        public LinearLayout serviceNoteRoot;
        public TextView serviceNoteContent;
        //服务备注其他
        public LinearLayout serviceNoteOther;
        public TextView serviceNotePerson;
        public TextView serviceNoteJob;
        public TextView serviceNoteDate;
        //顾客信息下划线
        public TextView customerUnderline;

        //日期样式
        public TextView dateUnderline;
        public LinearLayout dateStoreAreaRoot;
        public TextView dateStoreAndArea;
        public LinearLayout rangeDateRoot;
        public TextView dateDate;
        public TextView dateNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            normalGotoOrderInfoActivity = itemView.findViewById(R.id.order_form_normal_container_root_go);
            normalRoot = itemView.findViewById(R.id.ll_adapter_order_form_normal_root);
            customerNameRoot = itemView.findViewById(R.id.order_form_normal_customer_name_root);
            customerName = itemView.findViewById(R.id.order_form_normal_customer_name);
            customerAccount = itemView.findViewById(R.id.order_form_normal_customer_alias_name);
            customerStatus = itemView.findViewById(R.id.order_form_normal_customer_status);
            phoneRoot = itemView.findViewById(R.id.order_form_normal_phone_root);
            phoneNumber = itemView.findViewById(R.id.order_form_normal_phone_number);
            tvType = itemView.findViewById(R.id.tv_type);
            subscriberTimeRoot = itemView.findViewById(R.id.order_form_normal_subscriber_time_root);
            subscriberTime = itemView.findViewById(R.id.order_form_normal_subscriber_time);
            ServicePersonRoot = itemView.findViewById(R.id.order_form_normal_service_beautician_root);

            serviceStoreRoot = itemView.findViewById(R.id.order_form_normal_service_store_root);
            serviceStoreName = itemView.findViewById(R.id.order_form_normal_service_store_name);
            serviceStoreArea = itemView.findViewById(R.id.order_form_normal_service_store_area);

            planNumberRoot = itemView.findViewById(R.id.order_form_normal_plan_number_root);
            planNumberContent = itemView.findViewById(R.id.order_form_normal_plan_number_content);

            serviceNoteRoot = itemView.findViewById(R.id.order_form_normal_service_note_root);
            serviceNoteContent = itemView.findViewById(R.id.order_form_normal_service_note_content);
            serviceNoteOther = itemView.findViewById(R.id.order_form_normal_name_job_date);
            serviceNotePerson = itemView.findViewById(R.id.order_form_normal_service_note_person);
            serviceNoteJob = itemView.findViewById(R.id.order_form_normal_service_note_job);
            serviceNoteDate = itemView.findViewById(R.id.order_form_normal_service_date_a);

            customerUnderline = itemView.findViewById(R.id.order_form_normal_customer_long_underline);
            dateUnderline = itemView.findViewById(R.id.tv_adapter_order_form_date_underline);
            dateStoreAreaRoot = itemView.findViewById(R.id.order_form_date_store_and_root);
            dateStoreAndArea = itemView.findViewById(R.id.tv_adapter_order_form_store_name);
            rangeDateRoot = itemView.findViewById(R.id.order_form_range_date_root_go);
            dateDate = itemView.findViewById(R.id.tv_adapter_order_form_date_date);
            dateNumber = itemView.findViewById(R.id.tv_adapter_order_form_date_number);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, used here as the resource to
        // inflate.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Initial underline state; for every row but the last, the same-day check below overwrites
        // it.
        if (position == mList.size() - 1) {
            holder.customerUnderline.setVisibility(View.GONE);
        } else {
            holder.customerUnderline.setVisibility(View.VISIBLE);
        }

        //第一条且角色不是4时显示管辖范围
        if (position == 0 && !UserTableDao.getInstance(mActivity).getUserTable().getXbrole().equals("4")) {
            holder.dateUnderline.setVisibility(View.GONE);
            holder.dateStoreAreaRoot.setVisibility(View.VISIBLE);
            holder.dateStoreAndArea.setText(range);
        } else {
            holder.dateStoreAreaRoot.setVisibility(View.GONE);
        }

        final OrderFormBean.OrderFormDetailBean detailBean = mList.get(position);

        //把日期cell也整理出来,条件是：
        // 1，进来的第一个cell是日期cell
        // 2，第一条是普通cell后面的时间和之前的时间不一样，用之前的cell和时间比较，如果不一样则显示，并且显示原本的日期cell，要是一样则不显示
        if (position == 0) {
            if (position == 0) {
                holder.dateUnderline.setVisibility(View.GONE);
            } else {
                holder.dateUnderline.setVisibility(View.VISIBLE);
            }
            holder.rangeDateRoot.setVisibility(View.VISIBLE);
            holder.dateDate.setVisibility(View.VISIBLE);
            holder.dateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.service_start_time));
            holder.dateNumber.setText("(共" + detailBean.time_count + "条" + ")");
        } else {
            // Compares with the previous row's start time. Example: previous at 09:00 and this at
            // 14:00 on the same day hides the header; previous on an earlier day shows it. Both
            // branches set every visibility because a recycled holder keeps the last row's state.
            if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(detailBean.service_start_time, mList.get(position - 1).service_start_time)) {
                //和前面的时间是在同一天不用显示cell日期
                holder.rangeDateRoot.setVisibility(View.GONE);
                holder.dateDate.setVisibility(View.GONE);
                holder.dateUnderline.setVisibility(View.GONE);
            } else {
                //和前面的时间不是在同一天，应该显示cell日期
                holder.rangeDateRoot.setVisibility(View.VISIBLE);
                holder.dateDate.setVisibility(View.VISIBLE);
                holder.dateUnderline.setVisibility(View.VISIBLE);
                holder.dateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.service_start_time));
                holder.dateNumber.setText("(共" + detailBean.time_count + "条" + ")");
            }
        }

        //判断是否在同一天的下划线
        if (position < mList.size() - 1) {
            // The underline separates rows within one day; it is hidden on the last row of a day
            // because the next row starts with its own date header.
            if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(detailBean.service_start_time, mList.get(position + 1).service_start_time)) {
                //在同一天显示下划线
                holder.customerUnderline.setVisibility(View.VISIBLE);
            } else {
                //不在同一天不显示下划线
                holder.customerUnderline.setVisibility(View.GONE);
            }
        }

        //顾客姓名
        holder.customerName.setText("");
        if (!StringUtils.isEmpty(detailBean.customer_name)) {
            holder.customerName.setText(detailBean.customer_name);
        }
        //顾客别名
        holder.customerAccount.setText("");
        if (!StringUtils.isEmpty(detailBean.customer_code)) {
            holder.customerAccount.setText("(" + detailBean.customer_code + ")");
        }
        //订单状态
        holder.customerStatus.setText("");
        if (!StringUtils.isEmpty(detailBean.service_status)) {
            // Status codes "1" to "5" map to labels. Any other code leaves the label empty.
            if ("1".equals(detailBean.service_status)) {
                holder.customerStatus.setText("待服务");
            } else if ("2".equals(detailBean.service_status)) {
                holder.customerStatus.setText("服务中");
            } else if ("3".equals(detailBean.service_status)) {
                holder.customerStatus.setText("已服务");
            } else if ("4".equals(detailBean.service_status)) {
                holder.customerStatus.setText("已取消");
            } else if ("5".equals(detailBean.service_status)) {
                holder.customerStatus.setText("待确认");
            }
        }
        //电话号码
        holder.phoneNumber.setText("");
        if (!StringUtils.isEmpty(detailBean.mobile)) {
            holder.phoneNumber.setText(StringUtils.formatMobileHideAreaCode(detailBean.mobile));
        }
        //预约时间
        StringBuilder builder = new StringBuilder();
        if (detailBean.service_start_time != null) {
            builder.append(CalendarUtils.getTimeDotInTimeStamp(detailBean.service_start_time));
            builder.append("-");
        }
        if (detailBean.service_end_time != null) {
            builder.append(CalendarUtils.getHourMinuteInTimeStamp(detailBean.service_end_time));
        }
        holder.subscriberTime.setText(builder.toString());

        // 根据schedule_type的值判断服务项目
        holder.tvType.setText("");
        if ("0".equals(detailBean.schedule_type)){
            holder.tvType.setText("服务人员：");
        }else if ("1".equals(detailBean.schedule_type)){
            holder.tvType.setText("服务仪器：");
        }else if ("2".equals(detailBean.schedule_type)){
            holder.tvType.setText("服务项目：");
        }

        // 服务人员列表
        if (holder.ServicePersonRoot.getChildCount() > 0) {
            holder.ServicePersonRoot.removeAllViews();
        }
        // user_list is iterated without a null check, so every bean needs a list, possibly empty.
        for (int i = 0; i < detailBean.user_list.size(); i++) {
            // With a null parent the item's root layout attributes are not applied; addView below
            // gives it the container's default layout params.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
            // A blank name or job leaves that text view at its layout default.
            if (!StringUtils.isEmpty(detailBean.user_list.get(i).username)) {
                TextView userName = view.findViewById(R.id.order_form_normal_service_person_name);
                userName.setText(detailBean.user_list.get(i).username);
            }
            if (!StringUtils.isEmpty(detailBean.user_list.get(i).position_name)) {
                TextView userJob = view.findViewById(R.id.order_form_normal_service_person_job);
                userJob.setText("(" + detailBean.user_list.get(i).position_name + ")");
            }
            holder.ServicePersonRoot.addView(view);
        }

        //门店名称
        holder.serviceStoreName.setText("");
        holder.serviceStoreArea.setText("");
        if (!StringUtils.isEmpty(detailBean.depart_name)) {
            holder.serviceStoreName.setText(detailBean.depart_name);
        }
        //门店区域
        if (!StringUtils.isEmpty(detailBean.area_name)) {
            holder.serviceStoreArea.setText("(" + detailBean.area_name + ")");
        }
        //本月有多少个添加计划数
        if (detailBean.planCount != null && detailBean.planCount > 0) {
            holder.planNumberRoot.setVisibility(View.VISIBLE);
            holder.planNumberContent.setText("本月共有" + detailBean.planCount + "个计划" + "，点击查看");
        } else {
            //如果没有计划，则不显示
            holder.planNumberRoot.setVisibility(View.GONE);
        }

        //判断是否有备注
        if (!StringUtils.isEmpty(detailBean.is_note) && "y".equals(detailBean.is_note)) {
            holder.serviceNoteRoot.setVisibility(View.VISIBLE);
            holder.serviceNoteRoot.setVisibility(View.VISIBLE);
            holder.serviceNoteContent.setText("");
            holder.serviceNotePerson.setText("");
            holder.serviceNoteJob.setText("");
            holder.serviceNoteDate.setText("");
            if (!StringUtils.isEmpty(detailBean.note_description)) {
                holder.serviceNoteContent.setText(detailBean.note_description);
            }

            if (!StringUtils.isEmpty(detailBean.note_username)) {
                holder.serviceNotePerson.setText(detailBean.note_username);
            }
            if (!StringUtils.isEmpty(detailBean.note_position_name)) {
                holder.serviceNoteJob.setText("(" + detailBean.note_position_name + ")");
            }
            if (!StringUtils.isEmpty(detailBean.note_time)) {
                // note_time is a numeric string parsed to a long; a non-numeric value makes
                // parseLong throw NumberFormatException.
                holder.serviceNoteDate.setText(CalendarUtils.getTimeDotInTimeStamp(Long.parseLong(detailBean.note_time)));
            }
        } else {
            holder.serviceNoteRoot.setVisibility(View.GONE);
            holder.serviceNoteRoot.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind so a recycled holder opens this row's order;
        // detailBean is final so the anonymous class can capture it.
        holder.normalGotoOrderInfoActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OrderFormInfoActivity.class);
                // The detail screen receives the order's service_code under the "OrderFormId" key.
                intent.putExtra("OrderFormId", detailBean.service_code);
                mActivity.startActivity(intent);
            }
        });
        holder.planNumberRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AssistantPlanCustomerInfoActivity.class);
                // customer_id is turned into a String by concatenation with an empty string.
                intent.putExtra("CustomerId", "" + detailBean.customer_id);
                // A blank name or code is sent as an empty string, so both extras are always
                // present.
                if (!StringUtils.isEmpty(detailBean.customer_name)) {
                    intent.putExtra("CustomerName", detailBean.customer_name);
                } else {
                    intent.putExtra("CustomerName", "");
                }
                if (!StringUtils.isEmpty(detailBean.customer_code)) {
                    intent.putExtra("CustomerCode", detailBean.customer_code);
                } else {
                    intent.putExtra("CustomerCode", "");
                }
                mActivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        //先只考虑普通样式
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list; a full notify is
     * needed because headers and underlines depend on neighbouring rows.
     */
    public void setData(List<OrderFormBean.OrderFormDetailBean> beanList) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(beanList);
        notifyDataSetChanged();
    }

    /**
     * Only stores the text and does not notify, so it appears the next time position 0 is bound.
     */
    public void setHeaderData(String range) {
        this.range = range;
    }
}
