/*
 * Shows order search results as a count header at adapter position 0 followed by one row per
 * order. getItemViewType returns the header layout id for position 0 and the row layout id
 * otherwise, and each holder records that id and looks up only the views of its own layout. For
 * rows, getPosition subtracts one to turn the adapter position into an index in mList.
 * getItemCount returns 0 for an empty list, so no header shows without results. setData replaces
 * the results and the total count together before a full rebind, and tapping a row opens the order
 * detail.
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
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索功能对应的Adapter
 */
public class OrderFormSearchRvAdapter extends RecyclerView.Adapter<OrderFormSearchRvAdapter.ViewHolder> {
    /**
     * Layout resource ids serve as view types, so onCreateViewHolder inflates the view type
     * directly.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.x_valdatro_school_search_rv_header;
    private static final int VIEW_TYPE_NORMAL = R.layout.x_order_form_search_rv_normal;
    public Activity mActivity;
    public ArrayList<OrderFormBean.OrderFormDetailBean> mList = new ArrayList<>();
    /**
     * Total count shown in the header row; set only through setData.
     */
    public String totalNumber = "";

    public OrderFormSearchRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * One holder class serves both layouts; the fields that belong to the other layout stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //记录是那个布局
        public int viewType;
        //头部的订单总数
        public TextView headerNumber;
        //分割线
        public TextView underline;
        public LinearLayout normalRoot;
        //顾客姓名和订单状态
        public LinearLayout customerNameRoot;
        public TextView customerName;
        public TextView customerAccount;
        public TextView customerStatus;
        //电话
        public LinearLayout phoneRoot;
        public TextView phoneNumber;
        //预约时间
        public LinearLayout subscriberTimeRoot;
        public TextView subscriberTime;
        //服务美容师
        public LinearLayout ServicePersonRoot;
        public LinearLayout ServicePersonList;
        //服务门店和区域
        public LinearLayout serviceStoreRoot;
        public TextView serviceStoreName;
        public TextView serviceStoreArea;
        //服务人员或者服务仪器或者项目

        public TextView tvType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // The type is stored so onBindViewHolder can branch on it without calling
            // getItemViewType again.
            this.viewType = viewType;
            if (viewType == R.layout.x_valdatro_school_search_rv_header) {
                headerNumber = itemView.findViewById(R.id.tv_ac_valdatro_search_data_number);
            } else {
                underline = itemView.findViewById(R.id.order_form_search_normal_underline_item);
                normalRoot = itemView.findViewById(R.id.ll_order_form_search_normal_root);
                customerNameRoot = itemView.findViewById(R.id.order_form_search_normal_name_root);
                customerName = itemView.findViewById(R.id.order_form_search_normal_customer_name);
                customerAccount = itemView.findViewById(R.id.order_form_search_normal_alias_name);
                customerStatus = itemView.findViewById(R.id.order_form_search_normal_order_status);
                phoneRoot = itemView.findViewById(R.id.order_form_search_normal_phone_root);
                phoneNumber = itemView.findViewById(R.id.order_form_search_normal_phone_number);
                subscriberTimeRoot = itemView.findViewById(R.id.order_form_search_normal_time_root);
                subscriberTime = itemView.findViewById(R.id.order_form_search_normal_subscriber_time);
                ServicePersonRoot = itemView.findViewById(R.id.order_form_search_normal_person_root);
                ServicePersonList = itemView.findViewById(R.id.order_form_search_normal_person_list);
                serviceStoreRoot = itemView.findViewById(R.id.order_form_search_normal_store_root);
                serviceStoreName = itemView.findViewById(R.id.order_form_search_normal_store_name);
                serviceStoreArea = itemView.findViewById(R.id.order_form_search_normal_store_area);
                tvType = itemView.findViewById(R.id.tv_type);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header text is set only when totalNumber is non-empty. Example: "12" gives
        // "共12条相关订单".
        if (holder.viewType == R.layout.x_valdatro_school_search_rv_header) {
            //在这里设置头部的信息
            if (!StringUtils.isEmpty(totalNumber)) {
                holder.headerNumber.setText("共" + totalNumber + "条相关订单");
            }
        }
        if (holder.viewType == R.layout.x_order_form_search_rv_normal) {
            // Example: adapter position 1 maps to index 0, the first result.
            final int getPosition = getPosition(position);
            final OrderFormBean.OrderFormDetailBean detailBean = mList.get(getPosition);
            //第一条不显示分割线
            if (getPosition == 0) {
                holder.underline.setVisibility(View.GONE);
            } else {
                holder.underline.setVisibility(View.VISIBLE);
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
                // These labels differ from the ones in the normal order list for codes "3" and
                // "4". Unknown codes leave the label empty.
                if ("1".equals(detailBean.service_status)) {
                    holder.customerStatus.setText("待服务");
                } else if ("2".equals(detailBean.service_status)) {
                    holder.customerStatus.setText("服务中");
                } else if ("3".equals(detailBean.service_status)) {
                    holder.customerStatus.setText("服务完成");
                } else if ("4".equals(detailBean.service_status)) {
                    holder.customerStatus.setText("服务取消");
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

            // Labels here use an ASCII colon; values other than "0" to "2" set no text.
            if ("0".equals(detailBean.schedule_type)){
                holder.tvType.setText("服务人员:");
            }else if ("1".equals(detailBean.schedule_type)){
                holder.tvType.setText("服务仪器:");
            }else if ("2".equals(detailBean.schedule_type)){
                holder.tvType.setText("服务项目:");
            }

            // 服务美容师列表
            if (holder.ServicePersonList.getChildCount() > 0) {
                holder.ServicePersonList.removeAllViews();
            }
            //userList
            for (int i = 0; i < detailBean.user_list.size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                if (!StringUtils.isEmpty(detailBean.user_list.get(i).username)) {
                    TextView userName = view.findViewById(R.id.order_form_normal_service_person_name);
                    userName.setText(detailBean.user_list.get(i).username);
                }
                if (!StringUtils.isEmpty(detailBean.user_list.get(i).position_name)) {
                    TextView userJob = view.findViewById(R.id.order_form_normal_service_person_job);
                    userJob.setText("(" + detailBean.user_list.get(i).position_name + ")");
                }
                holder.ServicePersonList.addView(view);
            }

            //门店名称
            if (!StringUtils.isEmpty(detailBean.depart_name)) {
                holder.serviceStoreName.setText(detailBean.depart_name);
            }
            //门店区域
            if (!StringUtils.isEmpty(detailBean.area_name)) {
                holder.serviceStoreArea.setText("(" + detailBean.area_name + ")");
            }

            // The listener is replaced on every bind so the row opens this result's service_code.
            holder.normalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, OrderFormInfoActivity.class);
                    intent.putExtra("OrderFormId", detailBean.service_code);
                    mActivity.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // An empty list gives 0 items, so the header is not shown at all. Otherwise one item is
        // added for the header; 5 results give 6 items.
        if (mList.size() == 0) {
            return 0;
        } else {
            return mList.size() + 1;
        }
    }

    /**
     * List and total are replaced together, and the full notify also rebinds the header.
     */
    public void setData(List<OrderFormBean.OrderFormDetailBean> beanList, String totalNumber) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(beanList);
        this.totalNumber = totalNumber;
        notifyDataSetChanged();
    }

    /**
     * 获取当前position 不包括header
     *
     * @param position position 包括header的参数
     * @return position
     */
    private int getPosition(int position) {
        // Only called for row positions, which start at 1, so the result is never negative.
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        //因为只有一种普通布局和头部，所以只需要用position来判断即可
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }
}
