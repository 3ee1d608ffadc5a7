/*
 * Lists customer search results as a header row with the total count, followed by one row per
 * customer. The mode passed to the constructor (mType) decides what each row shows and what a tap
 * does. Mode 0 opens PlanEditActivity with add-plan extras and finishes the screen. Mode 1 shows
 * visit-gap badges and an AI record section, and a tap opens CustomerInfoActivity. Mode 2 posts a
 * SubscirbeCustomerBus event. The header takes adapter position 0, so getPosition shifts each
 * index down by one to reach mList. An empty list yields no rows at all, header included. addData
 * replaces both the list and the total and then redraws.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.eventbus.SubscirbeCustomerBus;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanEditActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.popupWindow.CustomerAiPopupWindow;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerUnitSearchRvAdapter extends RecyclerView.Adapter<CustomerUnitSearchRvAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Adapter positions are this list's indices plus one because of the header row.
     */
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    /**
     * Shown verbatim in the header row. It is set only through addData together with the list.
     */
    public String mTotalCustomerNumber;
    /**
     * Indexed 0 to 2 to match the one-, two- and three-month visit-gap tips. It is filled in that
     * order in the constructor.
     */
    public List<Integer> colorMap = new ArrayList<>();
    /**
     * Background shapes parallel to colorMap, one per tip level at the same index.
     */
    public List<Drawable> shapeMap = new ArrayList<>();
    public static final int VIEW_TYPE_HEADER = R.layout.x_valdatro_school_search_rv_header;
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_normal_customer_unit_search;

    /**
     * Static, so every instance shares one mode. The most recently constructed adapter sets it;
     * each instance binds rows and handles taps by its own mType.
     */
    public static int type;
    /**
     * Per-instance copy of the mode. All binding and tap decisions read this field, not the static
     * one.
     */
    private final int mType;

    public CustomerUnitSearchRvAdapter(Activity activity,  int type) {
        this.mActivity = activity;
        // Writes the static field shared by every instance, so the last adapter constructed wins
        // there.
        this.type = type;
        this.mType = type;
        // Insertion order sets the tip level: index 0 is small, 1 is middle and 2 is big, and
        // onBindViewHolder relies on that.
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));

        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is a layout id, so it is inflated directly.
        View v = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index) {
        if (holder.viewType == VIEW_TYPE_HEADER) {
            // For example, a total of "12" reads "共12位相关顾客".
            holder.headerItemNumber.setText("共" + mTotalCustomerNumber + "位相关顾客");
        }
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Shifts past the header, so adapter index 1 reads mList[0].
            int position = getPosition(index);
            CustomerListBean.CustomerListInfoBean  infoBean = mList.get(position);
            //每一项的title开始
            if (position == 0) {
                // The first customer row hides the separator that sits above every later row.
                holder.mNormalUnderline.setVisibility(View.GONE);
            } else {
                holder.mNormalUnderline.setVisibility(View.VISIBLE);
            }
            //顾客姓名和医疗记录编号
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else holder.customerName.setText("");
            if (!StringUtils.isEmpty(infoBean.getCode())) {
                holder.accountName.setText("(" + infoBean.getCode() + ")");
            } else holder.accountName.setText("");
            //手机号
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                // The mobile number is passed through StringUtils.formatMobileHideAreaCode before
                // display.
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else holder.customerPhone.setText("");
            //到店时间
            if (infoBean.last_service_time != null) {
                // A non-null timestamp is formatted as year, month and day; null shows "--".
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }
            // Only mode 1 shows the visit-gap badge and the AI section.
            if (mType == 1) {
                //未到时间
                if ("1个月未到店".equals(infoBean.last_service_time_tip)) {
                    holder.noStoreTime.setVisibility(View.VISIBLE);
                    holder.noStoreTime.setText(infoBean.last_service_time_tip);
                    holder.noStoreTime.setTextColor(colorMap.get(0));
                    holder.noStoreTime.setBackgroundDrawable(shapeMap.get(0));
                } else if ("2个月未到店".equals(infoBean.last_service_time_tip)) {
                    holder.noStoreTime.setVisibility(View.VISIBLE);
                    holder.noStoreTime.setText(infoBean.last_service_time_tip);
                    holder.noStoreTime.setTextColor(colorMap.get(1));
                    holder.noStoreTime.setBackgroundDrawable(shapeMap.get(1));
                } else if ("3个月未到店".equals(infoBean.last_service_time_tip)) {
                    holder.noStoreTime.setVisibility(View.VISIBLE);
                    holder.noStoreTime.setText(infoBean.last_service_time_tip);
                    holder.noStoreTime.setTextColor(colorMap.get(2));
                    holder.noStoreTime.setBackgroundDrawable(shapeMap.get(2));
                } else holder.noStoreTime.setVisibility(View.GONE);

                //共有条记录
                if (!StringUtils.isEmpty(infoBean.aiServiceRecord)) {
                    holder.tvAIRecordNum.setText(infoBean.aiServiceRecord + "条记录");
                }
                // aiTab is checked by substring. A value of "12" shows both the recharge and
                // consume labels, while "2" shows only consume.
                if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                    holder.tvAIRecharge.setVisibility(View.VISIBLE);
                } else holder.tvAIRecharge.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                    holder.tvAIConsume.setVisibility(View.VISIBLE);
                } else holder.tvAIConsume.setVisibility(View.GONE);
                holder.llCustomerAi.setVisibility(View.VISIBLE);
                holder.llCustomerAi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a popup for this row's customer, passing the id as a
                        // string, and shows it centred on the screen.
                        CustomerAiPopupWindow customerAiPopupWindow = new CustomerAiPopupWindow(mActivity, infoBean.id + "");
                        if (customerAiPopupWindow.isShowing()) {
                            customerAiPopupWindow.dismiss();
                        } else {
                            customerAiPopupWindow.showAtLocation(customerAiPopupWindow.mView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
            } else {
                // In modes other than 1, both the badge and the AI section are hidden, so a holder
                // recycled from mode 1 data does not show them.
                holder.noStoreTime.setVisibility(View.GONE);
                holder.llCustomerAi.setVisibility(View.GONE);
            }
            //下面的内容
            if (!StringUtils.isEmpty(infoBean.depart_name)) {
                holder.storeName.setText(infoBean.depart_name);
            } else holder.storeName.setText("");
            if (!StringUtils.isEmpty(infoBean.area_name)) {
                holder.areaName.setText("(" + infoBean.area_name + ")");
            } else holder.areaName.setText("");
            // When customer_level is empty, the level text is not touched.
            if (!StringUtils.isEmpty(infoBean.customer_level)) {
                holder.consumeIndex.setText(infoBean.customer_level + "级");
            }
            // A null cardCount clears the card count. The "more" icon appears only
            // for more than one card.
            if (infoBean.cardCount != null) {
                holder.memberCardNumber.setText(infoBean.cardCount + "张");
                if (infoBean.cardCount > 1) {
                    holder.memberCardMore.setVisibility(View.VISIBLE);
                } else holder.memberCardMore.setVisibility(View.GONE);
            } else {
                holder.memberCardNumber.setText("");
                holder.memberCardMore.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(infoBean.card_no)) {
                holder.memberCardName.setText(infoBean.card_no);
            } else holder.memberCardName.setText("");
            // The listener is set again on every bind so that it captures this row's infoBean
            // rather than one from a recycled position.
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 0 opens the plan editor as a new plan for this customer and finishes
                    // the search screen, so Back does not return to it.
                    if (mType == 0) {
                        Intent go = new Intent(mActivity, PlanEditActivity.class);
                        go.putExtra("isAddPlan", true);
                        go.putExtra("projectName", infoBean.name);
                        go.putExtra("customerCode", infoBean.code);
                        go.putExtra("projectId", infoBean.getId() + "");
                        mActivity.startActivity(go);
                        mActivity.finish();
                    }
                    // Mode 1 opens the customer detail screen with the id as a string and likewise
                    // finishes the current activity.
                    if (mType == 1) {
                        Intent go = new Intent(mActivity, CustomerInfoActivity.class);
                        go.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                        mActivity.startActivity(go);
                        mActivity.finish();
                    }
                    // Mode 2 stays on the screen and broadcasts the chosen id and name through the
                    // default EventBus.
                    if (mType == 2) {
                        EventBus.getDefault().post(new SubscirbeCustomerBus(String.valueOf(infoBean.id), infoBean.name));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no customers the header is suppressed too. Otherwise there is one extra row, so 5
        // customers give 6 rows.
        if (mList.size() == 0){
            return 0;
        }
        return mList.size() + 1;
    }

    public void addData(List<CustomerListBean.CustomerListInfoBean> bean, String totalNumber) {
        // The caller's list object is stored as is, and the total is updated along with it.
        this.mList = bean;
        this.mTotalCustomerNumber = totalNumber;
        notifyDataSetChanged();
    }

    private int getPosition(int index) {
        // Converts an adapter index to a list index by removing the header offset.
        return index - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and every other position is a customer row.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    /**
     * Holds either the header count view or the customer row views, depending on viewType; the
     * fields for the other type stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public TextView headerItemNumber;

        public LinearLayout mNormalRoot;
        public TextView mNormalUnderline;
        public LinearLayout arrowGo;
        public TextView customerName;
        public TextView accountName;
        public TextView customerPhone;
        public TextView lastConsumeDate;
        public TextView noStoreTime;
        public TextView storeName;
        public TextView areaName;
        public TextView consumeIndex;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public TextView memberCardNumber;
        public TextView memberCardName;
        public ImageView memberCardMore;
        public LinearLayout llCustomerAi;
        public LinearLayout llAIRoot;
        public TextView tvAIRecordNum;
        public TextView tvAIRecharge;
        public TextView tvAIConsume;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            // The header layout has only the count view. Every non-header type gets the full
            // customer row lookup.
            if (viewType == VIEW_TYPE_HEADER) {
                headerItemNumber = itemView.findViewById(R.id.tv_ac_valdatro_search_data_number);
            } else {
                mNormalRoot = itemView.findViewById(R.id.item_customer_unit_search_root);
                mNormalUnderline = itemView.findViewById(R.id.item_customer_unit_search_bold_underline);
                arrowGo = itemView.findViewById(R.id.item_customer_unit_search_customer_root);
                customerName = itemView.findViewById(R.id.item_customer_unit_search_customer_name);
                accountName = itemView.findViewById(R.id.item_customer_unit_search_account_name);
                customerPhone = itemView.findViewById(R.id.item_customer_unit_search_customer_phone);
                lastConsumeDate = itemView.findViewById(R.id.item_customer_unit_search_customer_date);
                noStoreTime = itemView.findViewById(R.id.adapter_customer_plan_no_store_time);
                storeName = itemView.findViewById(R.id.item_customer_unit_search_store_name);
                areaName = itemView.findViewById(R.id.item_customer_unit_search_area_name);
                consumeIndex = itemView.findViewById(R.id.item_customer_unit_search_consume_index);
                consumeLabelOne = itemView.findViewById(R.id.item_customer_unit_search_label_one);
                consumeLabelTwo = itemView.findViewById(R.id.item_customer_unit_search_label_two);
                memberCardNumber = itemView.findViewById(R.id.item_customer_unit_search_card_number);
                memberCardName = itemView.findViewById(R.id.item_customer_unit_search_card_name);
                memberCardMore = itemView.findViewById(R.id.item_customer_unit_search_card_more);
                llCustomerAi = itemView.findViewById(R.id.ll_customer_ai);
                tvAIRecharge = itemView.findViewById(R.id.tv_ai_recharge);
                tvAIConsume = itemView.findViewById(R.id.tv_ai_consume);
                tvAIRecordNum = itemView.findViewById(R.id.tv_ai_record_num);
            }
        }
    }
}
