/*
 * Shows one assistant task's appointment list for a single tab and sends taps on each row to
 * follow-up screens. onBindViewHolder copies each AssistantPageDetailBean from mList into a shared
 * row layout. A date header appears only where a row begins a new day, and the bottom button's
 * label comes from commitButtonContent, indexed by task type and tab. Both indices are fixed in
 * the constructor and copied into every ViewHolder. Each bind stores the bean in the holder so
 * that later clicks can read its ids. Button clicks are routed first by task type and then by tab
 * to an Activity. Clicks on the plan-count text open that customer's plan list.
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
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantConnectCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPlanCustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRecordInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRecordServiceActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRemindInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantServiceNoteActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantVisitingCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantVisitingInfoActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class AssistantPageRvAdapter extends RecyclerView.Adapter<AssistantPageRvAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load button backgrounds and start the follow-up Activities; every
     * ViewHolder gets the same reference.
     */
    public Activity mActivity;
    // 装在数据,通过传输过来的数据
    public List<AssistantPageBean.AssistantPageDetailBean> mList = new ArrayList<>();
    //布局id
    private static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_rv_assistant_page_normal;
    //我的底部评论的type position
    public Integer tabPosition;
    //我的底部 类型：提醒客户，记录服务，回访客户，添加备注
    public Integer assistantPageType;
    //commit_button_content
    public static String[][] commitButtonContent = {
            {"马上提醒", "提醒详情", "提醒过期"},
            {"马上记录", "记录详情", "记录过期"},
            {"马上回访", "回访详情", "回访过期"},
            {"马上备注", null, "备注过期"},
    };

    /**
     * assistantPageType picks the row of commitButtonContent (0 to 3) and tabPosition picks the
     * column (0 to 2). Both are unboxed when each holder is created, so a null value throws there.
     */
    public AssistantPageRvAdapter(Activity activity, Integer assistantPageType, Integer tabPosition) {
        mActivity = activity;
        this.assistantPageType = assistantPageType;
        this.tabPosition = tabPosition;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType says, because getItemViewType is not
        // overridden.
        View view = LayoutInflater.from(mActivity).inflate(VIEW_TYPE_NORMAL, parent, false);
        // The holder gets its own copy of the task type and tab, so its click handlers can choose
        // a target Activity without reaching back into the adapter.
        return new ViewHolder(view, mActivity, assistantPageType, tabPosition);
    }

    /**
     * 数据和view绑定的时候
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is stored on every rebind, so a click always refers to the row currently shown
        // rather than one the recycled holder showed before.
        AssistantPageBean.AssistantPageDetailBean assistantPageDetailBean = mList.get(position);
        holder.holderBean = assistantPageDetailBean;
        // order_start_time is parsed as a long timestamp and compared with the previous row's. For
        // example, if rows 0 and 1 share a day and row 2 is the next day, rows 0 and 2 show the
        // header with theDayTotalNumber while row 1 hides it. Grouping only works when same-day
        // rows sit next to each other in mList. A non-numeric value throws NumberFormatException.
        if (!StringUtils.isEmpty(assistantPageDetailBean.order_start_time)) {
            //当此条数据的日期与上条数据的日期相等的话，则悬浮窗不显示
            if (position == 0 || StringUtils.isEmpty(mList.get(position - 1).order_start_time) ||
                    !CalendarUtils.judgeIsSameDayByTwoTimeStamp(Long.parseLong(assistantPageDetailBean.order_start_time),
                            Long.parseLong(mList.get(position - 1).order_start_time))) {
                holder.dateRoot.setVisibility(View.VISIBLE);
                holder.dateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.parseLong(assistantPageDetailBean.order_start_time)));
                holder.dateNumber.setText("(共" + assistantPageDetailBean.theDayTotalNumber + "条)");
                // A row that starts a new day shows the header instead of the customer underline,
                // so the two separators never show together.
                holder.customerUnderline.setVisibility(View.GONE);
            } else {
                holder.dateRoot.setVisibility(View.GONE);
                holder.customerUnderline.setVisibility(View.VISIBLE);
            }
        } else {
            holder.dateRoot.setVisibility(View.GONE);
            holder.customerUnderline.setVisibility(View.VISIBLE);
        }

        //首行不显示下划线
        if (position == 0) {
            holder.dateUnderline.setVisibility(View.GONE);
            holder.customerUnderline.setVisibility(View.GONE);
        } else {
            holder.dateUnderline.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(assistantPageDetailBean.customer_name)) {
            holder.customerName.setText(assistantPageDetailBean.customer_name);
        } else {
            holder.customerName.setText("");
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.customer_code)) {
            holder.customerAccount.setText("(" + assistantPageDetailBean.customer_code + ")");
        } else {
            holder.customerAccount.setText("");
        }
        // Codes 1 to 4 map to status labels. Any other non-empty code hits the default branch,
        // which leaves the view's current text unchanged.
        if (!StringUtils.isEmpty(assistantPageDetailBean.service_status)) {
            switch (assistantPageDetailBean.service_status) {
                case "1":
                    holder.customerStatus.setText("待服务");
                    break;
                case "2":
                    holder.customerStatus.setText("服务中");
                    break;
                case "3":
                    holder.customerStatus.setText("已服务");
                    break;
                case "4":
                    holder.customerStatus.setText("已取消");
                    break;
                default:
                    break;
            }
        } else {
            holder.customerStatus.setText("");
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.mobile)) {
            holder.phoneNumber.setText(StringUtils.formatMobileHideAreaCode(assistantPageDetailBean.mobile));
        } else {
            holder.phoneNumber.setText("");
        }
        // Builds the time range: the start formatted by getTimeDotInTimeStamp, then a dash and the
        // end as hour and minute. With only an end time the text starts with the dash; with
        // neither it is empty.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(assistantPageDetailBean.order_start_time)) {
            builder.append(CalendarUtils.getTimeDotInTimeStamp(Long.parseLong(assistantPageDetailBean.order_start_time)));
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.order_end_time)) {
            builder.append("-");
            builder.append(CalendarUtils.getHourMinuteInTimeStamp(Long.parseLong(assistantPageDetailBean.order_end_time)));
        }
        holder.subscriberTime.setText(builder.toString());

        //服务人员或者仪器或项目
        if ("0".equals(assistantPageDetailBean.schedule_type)) {
            holder.tvScheduleType.setText("服务人员:");
        } else if ("1".equals(assistantPageDetailBean.schedule_type)) {
            holder.tvScheduleType.setText("服务仪器:");
        } else if ("2".equals(assistantPageDetailBean.schedule_type)) {
            holder.tvScheduleType.setText("服务项目:");
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.user_name)) {
            holder.ServicePersonName.setText(assistantPageDetailBean.user_name);
        } else {
            holder.ServicePersonName.setText("");
        }
        // The bracketed job title is shown only when schedule_type is 0, so instrument and project
        // rows never carry a position.
        if (!StringUtils.isEmpty(assistantPageDetailBean.user_position) && "0".equals(assistantPageDetailBean.schedule_type)) {
            holder.ServicePersonJob.setText("(" + assistantPageDetailBean.user_position + ")");
        } else {
            holder.ServicePersonJob.setText("");
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.depart_name)) {
            holder.serviceStoreName.setText(assistantPageDetailBean.depart_name);
        } else {
            holder.serviceStoreName.setText("");
        }
        if (!StringUtils.isEmpty(assistantPageDetailBean.area_name)) {
            holder.serviceStoreArea.setText("(" + assistantPageDetailBean.area_name + ")");
        } else {
            holder.serviceStoreArea.setText("");
        }
        // plan_count is a boxed number. Null, zero or a negative count hides the plan row, which
        // is also the tap target that opens the plan list.
        if (assistantPageDetailBean.plan_count != null && assistantPageDetailBean.plan_count > 0) {
            holder.planNumberRoot.setVisibility(View.VISIBLE);
            holder.planNumberContent.setText("本月共有" + assistantPageDetailBean.plan_count + "个计划，点击查看");
        } else {
            holder.planNumberRoot.setVisibility(View.GONE);
        }
        // The note author, position and time are filled only when a description exists; otherwise
        // the whole block is hidden and those fields keep their old text.
        if (!StringUtils.isEmpty(assistantPageDetailBean.service_description)) {
            holder.serviceNoteRoot.setVisibility(View.VISIBLE);
            holder.serviceNoteContent.setText(assistantPageDetailBean.service_description);
            if (!StringUtils.isEmpty(assistantPageDetailBean.note_username)) {
                holder.serviceNotePerson.setText(assistantPageDetailBean.note_username);
            } else {
                holder.serviceNotePerson.setText("");
            }
            if (!StringUtils.isEmpty(assistantPageDetailBean.position)) {
                holder.serviceNoteJob.setText("(" + assistantPageDetailBean.position + ")");
            } else {
                holder.serviceNoteJob.setText("");
            }
            if (!StringUtils.isEmpty(assistantPageDetailBean.note_time)) {
                // note_time is parsed as a long timestamp, so a non-numeric value throws
                // NumberFormatException here.
                holder.serviceNoteDate.setText(CalendarUtils.getTimeDotInTimeStamp(Long.parseLong(assistantPageDetailBean.note_time)));
            } else {
                holder.serviceNoteDate.setText("");
            }
        } else {
            holder.serviceNoteRoot.setVisibility(View.GONE);
        }

        //底部评论不一样
        initCommitButton(holder);

        // The listener is attached on every bind. The holder's onClick reads the holderBean
        // assigned above to build its Intent.
        if (holder.planNumberContent != null) {
            holder.planNumberContent.setOnClickListener(holder);
        }
    }

    //底部评论类型转换
    private void initCommitButton(ViewHolder holder) {
        // For example, type 1 with tab 0 shows the first label of the second row, while type 3
        // with tab 1 holds null and hides the button. An index outside the table throws
        // ArrayIndexOutOfBoundsException.
        if (commitButtonContent[assistantPageType][tabPosition] == null) {
            holder.commitButton.setVisibility(View.GONE);
        } else {
            holder.commitButton.setVisibility(View.VISIBLE);
            holder.commitButton.setText(commitButtonContent[assistantPageType][tabPosition]);
        }
        // Tab 2 gets a different background and never receives a click listener, so in this
        // adapter its button does nothing when tapped. Other tabs make the holder's onClick start
        // a follow-up screen.
        if (tabPosition == 2) {//已过期
            holder.commitButton.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.x_login_shape_yellow_da));
        } else {
            holder.commitButton.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
            holder.commitButton.setOnClickListener(holder);
        }
    }

    /**
     * 列表长度
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 添加数据
     */
    public void addData(List<AssistantPageBean.AssistantPageDetailBean> list) {
        // The new list replaces the rows rather than extending them: old rows are cleared, the new
        // ones copied in, and the whole list redrawn. A null list throws from addAll after the
        // clear has already run.
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Holds the row's views plus the task type, tab and current bean needed to react to clicks. It
     * acts as the click listener for both the bottom button and the plan text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Integer tabPosition;
        public Integer assistantPageType;
        public AssistantPageBean.AssistantPageDetailBean holderBean;//内部数据Bean

        //顶部模块区
        public LinearLayout dateRoot;
        public TextView dateUnderline;
        public TextView dateDate;
        public TextView dateNumber;

        public LinearLayout normalRoot;
        //提醒客户或已提醒，只有一开始的提醒姓名
        public LinearLayout customerNameRoot;
        public TextView customerName;
        public TextView customerAccount;
        public TextView customerStatus;
        //联系电话
        public LinearLayout phoneRoot;
        public TextView phoneNumber;
        //预约时间
        public LinearLayout subscriberTimeRoot;
        public TextView subscriberTime;
        //服务人员相关
        public LinearLayout ServicePersonRoot;
        //服务商品或人员或项目
        public TextView tvScheduleType;
        public TextView ServicePersonName;
        public TextView ServicePersonJob;
        //服务门店相关
        public LinearLayout serviceStoreRoot;
        public TextView serviceStoreName;
        public TextView serviceStoreArea;
        //计划的数目
        public LinearLayout planNumberRoot;
        public TextView planNumberContent;
        //服务备注
        public LinearLayout serviceNoteRoot;
        public TextView serviceNoteContent;
        public TextView serviceNotePerson;
        public TextView serviceNoteJob;
        public TextView serviceNoteDate;
        //评论按钮
        public TextView commitButton;
        public TextView customerUnderline;

        public Activity activity;

        /**
         * Each view is looked up once here so binding does no findViewById; an id missing from the
         * layout leaves its field null.
         */
        public ViewHolder(View view, Activity activity, int assistantPageType, int tabPosition) {
            super(view);
            this.activity = activity;
            this.assistantPageType = assistantPageType;
            this.tabPosition = tabPosition;
            dateRoot = view.findViewById(R.id.ll_adapter_assistant_page_date_root);
            dateUnderline = view.findViewById(R.id.tv_adapter_assistant_page_date_underline);
            dateDate = view.findViewById(R.id.tv_adapter_assistant_page_date_date);
            dateNumber = view.findViewById(R.id.tv_adapter_assistant_page_date_number);

            normalRoot = view.findViewById(R.id.ll_adapter_assistant_page_normal_root);
            customerNameRoot = view.findViewById(R.id.assistant_page_normal_customer_name_root);
            customerName = view.findViewById(R.id.assistant_page_normal_customer_name);
            customerAccount = view.findViewById(R.id.assistant_page_normal_customer_alias_name);
            customerStatus = view.findViewById(R.id.assistant_page_normal_customer_status);
            phoneRoot = view.findViewById(R.id.assistant_page_normal_phone_root);
            phoneNumber = view.findViewById(R.id.assistant_page_normal_phone_number);
            subscriberTimeRoot = view.findViewById(R.id.assistant_page_normal_subscriber_time_root);
            subscriberTime = view.findViewById(R.id.assistant_page_normal_subscriber_time);
            ServicePersonRoot = view.findViewById(R.id.assistant_page_normal_service_person_root);
            //服务商品或仪器或项目
            tvScheduleType = view.findViewById(R.id.tv_schedule_type);
            ServicePersonName = view.findViewById(R.id.assistant_page_normal_service_person_name);
            ServicePersonJob = view.findViewById(R.id.assistant_page_normal_service_person_job);
            serviceStoreRoot = view.findViewById(R.id.assistant_page_normal_service_store_root);
            serviceStoreName = view.findViewById(R.id.assistant_page_normal_service_store_name);
            serviceStoreArea = view.findViewById(R.id.assistant_page_normal_service_store_area);
            planNumberRoot = view.findViewById(R.id.assistant_page_normal_plan_number_root);
            planNumberContent = view.findViewById(R.id.assistant_page_normal_plan_number_content);
            serviceNoteRoot = view.findViewById(R.id.assistant_page_normal_service_note_root);
            serviceNoteContent = view.findViewById(R.id.assistant_page_normal_service_note_content);
            serviceNotePerson = view.findViewById(R.id.assistant_page_normal_service_note_person);
            serviceNoteJob = view.findViewById(R.id.assistant_page_normal_service_note_job);
            serviceNoteDate = view.findViewById(R.id.assistant_page_normal_service_note_date);
            commitButton = view.findViewById(R.id.assistant_page_normal_commit_button);
            customerUnderline = view.findViewById(R.id.assistant_page_normal_customer_underline);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on view id because this one holder listens to two different views.
            switch (v.getId()) {
                case R.id.assistant_page_normal_commit_button://底部评论按钮
                    startCommitButtonTypeActivity();
                    // Logs the button's current label after the target Activity has been started.
                    LogUtils.getInstance().error("commit_button" + commitButton.getText().toString());
                    break;
                case R.id.assistant_page_normal_plan_number_content://查看计划条目
                    Intent planInfoIntent = new Intent(activity, AssistantPlanCustomerInfoActivity.class);
                    // customer_id and, below, order_start_time are concatenated onto an empty
                    // string, so a null value is sent as the text "null" rather than as a missing
                    // extra.
                    planInfoIntent.putExtra("CustomerId", "" + holderBean.customer_id);
                    if (!StringUtils.isEmpty(holderBean.customer_name)) {
                        planInfoIntent.putExtra("CustomerName", holderBean.customer_name);
                    } else {
                        planInfoIntent.putExtra("CustomerName", "");
                    }
                    if (!StringUtils.isEmpty(holderBean.customer_code)) {
                        planInfoIntent.putExtra("CustomerCode", holderBean.customer_code);
                    } else {
                        planInfoIntent.putExtra("CustomerCode", "");
                    }
                    planInfoIntent.putExtra("TimeStamp", "" + holderBean.order_start_time);
                    activity.startActivity(planInfoIntent);
                    break;
                default:
                    break;
            }
        }

        /**
         * 底部评论按钮点击启动的类型
         */
        private void startCommitButtonTypeActivity() {
            // assistantPageType is unboxed here; any value outside 0 to 3 starts nothing.
            switch (assistantPageType) {
                case 0://提醒客户
                    remindCustomerType();
                    break;
                case 1://记录服务
                    RecordServiceType();
                    break;
                case 2://回访客户
                    visitingCustomerType();
                    break;
                case 3://添加备注
                    serviceNoteType();
                    break;
                default:
                    break;
            }
        }

        private void remindCustomerType() {
            // Tab 0 opens the contact screen with the customer's details, and tab 1 opens the
            // record's detail screen with only its id. Any other tab starts nothing.
            if (tabPosition == 0) {
                Intent intent = new Intent(activity, AssistantConnectCustomerActivity.class);
                // A missing mobile is sent as an empty string, while name, code and customer id
                // are passed as they are, including null.
                if (holderBean.mobile != null && !StringUtils.isEmpty(holderBean.mobile)) {
                    intent.putExtra("CustomerMobile", holderBean.mobile);
                } else {
                    intent.putExtra("CustomerMobile", "");
                }
                intent.putExtra("CustomerId", holderBean.customer_id);
                intent.putExtra("CustomerName", holderBean.customer_name);
                intent.putExtra("CustomerCode", holderBean.customer_code);
                // AssistantId is always sent as a string, built by concatenation.
                intent.putExtra("AssistantId", holderBean.id + "");
                activity.startActivity(intent);
            } else if (tabPosition == 1) {
                Intent intent = new Intent(activity, AssistantRemindInfoActivity.class);
                intent.putExtra("AssistantId", holderBean.id + "");
                activity.startActivity(intent);
            }
        }


        private void RecordServiceType() {
            // Tab 0 also passes the service id (as the projectFileId string) and the schedule
            // type, so the record screen knows what was served. Tab 1 passes only the two ids.
            if (tabPosition == 0) {
                Intent intent = new Intent(activity, AssistantRecordServiceActivity.class);
                intent.putExtra("CustomerId", holderBean.customer_id);
                intent.putExtra("AssistantId", holderBean.id + "");
                intent.putExtra("projectFileId", holderBean.service_id + "");
                intent.putExtra("scheduleType", holderBean.schedule_type);
                activity.startActivity(intent);
            } else if (tabPosition == 1) {
                Intent intent = new Intent(activity, AssistantRecordInfoActivity.class);
                intent.putExtra("CustomerId", holderBean.customer_id);
                intent.putExtra("AssistantId", holderBean.id + "");
                activity.startActivity(intent);
            }
        }

        private void visitingCustomerType() {
            // Same shape as remindCustomerType, but it targets the visiting screens.
            if (tabPosition == 0) {
                Intent intent = new Intent(activity, AssistantVisitingCustomerActivity.class);
                if (holderBean.mobile != null && !StringUtils.isEmpty(holderBean.mobile)) {
                    intent.putExtra("CustomerMobile", holderBean.mobile);
                } else {
                    intent.putExtra("CustomerMobile", "");
                }
                intent.putExtra("CustomerId", holderBean.customer_id);
                intent.putExtra("CustomerName", holderBean.customer_name);
                intent.putExtra("CustomerCode", holderBean.customer_code);
                intent.putExtra("AssistantId", holderBean.id + "");
                activity.startActivity(intent);
            } else if (tabPosition == 1) {
                Intent intent = new Intent(activity, AssistantVisitingInfoActivity.class);
                intent.putExtra("AssistantId", holderBean.id + "");
                activity.startActivity(intent);
            }
        }


        private void serviceNoteType() {
            // Only tab 0 starts anything, which matches the null label that hides the button for
            // tab 1. The extras here use lower-case keys, unlike the other handlers.
            if (tabPosition == 0) {
                Intent intent = new Intent(activity, AssistantServiceNoteActivity.class);
                intent.putExtra("assistantId", holderBean.id + "");
                intent.putExtra("customerId", holderBean.customer_id + "");
                activity.startActivity(intent);
            }
        }

    }
}
