/*
 * Adapts a customer list to a RecyclerView, with an optional first row of filter chips followed by
 * one card per customer, or no-data rows when the total string reports zero customers. The chip
 * row shows only while filters exist and isGray is false, and initPosition then shifts every
 * adapter position back by one to index mList. Each card lets the user toggle three flags, toggle
 * preset labels and edit a remark. Each of these posts a request through RetrofitManager and, on
 * status 200, restyles the tapped view and writes the new value into the held list items. Callers
 * load rows with setData or addData and pass filters with setTagLayout, and an
 * OnPhoneClickListener must be set before the contact buttons are tapped.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.textview.FlowLayout;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NewCustomerListRvAdapter extends RecyclerView.Adapter<NewCustomerListRvAdapter.ViewHolder> {

    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    /**
     * The view-type constants are layout resource ids, so onCreateViewHolder can inflate the view
     * type directly without a separate mapping from type to layout.
     */
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    public String tagTextView;
    private Activity mActivity;
    public String mTotalCustomerNumber;
    public String mHeaderRanger = "管辖范围";
    public boolean isGray = false;
    public int role;
    public Set<String> customerIds = new HashSet<>();
    private OnPhoneClickListener onPhoneClickListener;
    public List<Integer> colorMap = new ArrayList<>();
    public List<Drawable> shapeMap = new ArrayList<>();
    /**
     * This holds the filters shown as chips in the tag row. setTagLayout replaces it by reference,
     * and a chip tap removes entries from that same list object, which is also the list sent on
     * the event bus and to the detail screen.
     */
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    /**
     * At most one remark popup is kept here; showEditPopupWindow dismisses and drops the previous
     * one before building a new one.
     */
    private PopupWindow editPopupWindow;
    List<String[]> labelSelect = new ArrayList<>();

    /**
     * Colors and background shapes are loaded in the order small, middle, big, so index 0 to 2 of
     * colorMap and shapeMap refer to the same size step.
     */
    public NewCustomerListRvAdapter(Activity activity, int role) {
        this.isGray = false;
        this.role = role;
        this.mActivity = activity;
        colorMap.add(activity.getResources().getColor(R.color.color_report_small));
        colorMap.add(activity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(activity.getResources().getColor(R.color.color_report_big));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because viewType is a layout id, the inflated layout and the set of views looked up by
        // the ViewHolder constructor both follow from this one value.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @SuppressLint({"NotifyDataSetChanged", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header shade follows isGray on every bind, and the range view is always hidden, so a
        // recycled header never keeps its previous visibility.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            if (isGray) {
                holder.mHeaderShade.setVisibility(View.VISIBLE);
            } else {
                holder.mHeaderShade.setVisibility(View.GONE);
            }
            holder.mHeaderRange.setVisibility(View.GONE);
        }
        // The chip row is rebuilt from scratch on each bind: old chips are removed first, then one
        // chip is inflated per filter in list order.
        if (holder.viewType == VIEW_TYPE_TAG) {
            holder.mFlowLayout.removeAllViews();
            for (int i = 0; i < selectBeanList.size(); i++) {
                LinearLayout layout = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.item_flow_customer, holder.mFlowLayout, false);
                final TextView mTagName = layout.findViewById(R.id.tv_item_customer_list_tag_name);
                ImageView mTagCross = layout.findViewById(R.id.iv_item_customer_list_tag_cross);
                final int finalI = i;
                // Tapping a chip removes it from both the layout and the filter list at the index
                // captured when the chip was bound. The shortened list is posted so listeners can
                // re-filter, and the full refresh then rebinds the row with fresh indices. If the
                // list becomes empty, getItemCount drops the tag row entirely.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.mFlowLayout.removeViewAt(finalI);
                        selectBeanList.remove(finalI);
                        EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                        notifyDataSetChanged();
                    }
                });
                // The chip text comes from the first non-empty field in this fixed order, so a
                // filter carrying several fields shows only the earliest one. For example, a bean
                // with an empty sleep name and a balance name of "1000-2000" shows
                // "1000-2000（折算余额）".
                if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                    mTagName.setText(selectBeanList.get(i).getSleepName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                    mTagName.setText(selectBeanList.get(i).getBalanceName() + "（折算余额）");
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getName())) {
                    mTagName.setText(selectBeanList.get(i).getName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                    mTagName.setText(selectBeanList.get(i).getBirth());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                    // An arrival filter is joined as month, "到店" plus the visit count, and then
                    // the store when one is set. For example, month M, times 3 and store S give
                    // "M、到店3、S"; without a store the text ends after the count.
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        mTagName.setText(selectBeanList.get(i).getArriveMonth() + "、到店" + selectBeanList.get(i).getArriveTimes() + "、" + selectBeanList.get(i).getArriveStore());
                    } else {
                        mTagName.setText(selectBeanList.get(i).getArriveMonth() + "、到店" + selectBeanList.get(i).getArriveTimes());
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                    mTagName.setText(selectBeanList.get(i).getCustomerType());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCodeName())) {
                    mTagName.setText(selectBeanList.get(i).getStoretypeCodeName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                    // Only AI type codes "1" and "2" produce text. Any other non-empty code stops
                    // the chain here and leaves the chip text blank.
                    if ("1".equals(selectBeanList.get(i).getCustomerAIType())) {
                        mTagName.setText("近期可能充值");
                    } else if ("2".equals(selectBeanList.get(i).getCustomerAIType())) {
                        mTagName.setText("近期可能消费");
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                    mTagName.setText(selectBeanList.get(i).getPreference());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                    mTagName.setText(selectBeanList.get(i).getCustomerLevel());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                    // Both bounds are parsed with Long.valueOf, so a non-numeric start or end
                    // value throws NumberFormatException during binding. The two formatted dates
                    // are joined with "-" and followed by the last-visit suffix.
                    mTagName.setText(DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getStartLastServiceTime()), "yyyy.MM.dd") + "-" + DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getEndLastServiceTime()), "yyyy.MM.dd") + " 最后一次到店");
                }
                holder.mFlowLayout.addView(layout);
            }
        }

        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Card positions are converted to list indexes before any lookup. For example, with
            // the tag row showing, adapter position 3 reads mList index 2.
            final int initPosition = initPosition(position);
            CustomerListBean.CustomerListInfoBean infoBean = mList.get(initPosition);
            //customer_name
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                holder.customerName.setText("--");
            }
            //code
            if (!StringUtils.isEmpty(infoBean.code)) {
                holder.accountName.setText("(" + infoBean.code + ")");
            } else {
                holder.accountName.setText("--");
            }
            //customer_phone
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("--");
            }
            //last_consume_date
            if (infoBean.last_service_time != null) {
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }
            //last_recharge_date
            if (!StringUtils.isEmpty(infoBean.lastRechargeTime)) {
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("--");
            }
            //RechargeAmount
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            } else {
                holder.tvRecharge.setText("0.00");
            }
            //GiveAmount
            if (!StringUtils.isEmpty(infoBean.getGiveAmount())) {
                holder.tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getGiveAmount()));
            } else {
                holder.tvGive.setText("0.00");
            }
            //ObversionAmount
            if (!StringUtils.isEmpty(infoBean.getObversionAmount())) {
                holder.tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getObversionAmount()));
            } else {
                holder.tvReduced.setText("0.00");
            }

            //是否重点
            if ("y".equals(infoBean.getIsKeynote())) {
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            //是否潜在
            if ("y".equals(infoBean.getIsPotenial())) {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            //是否跟进
            if ("y".equals(infoBean.getIsFollow())) {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_gray9_f2);
            }

            // The flag type codes are "1" for keynote, "2" for potential and "3" for follow,
            // matching the branches in saveSign. The index is resolved from getLayoutPosition at
            // tap time rather than from the bind position.
            holder.tvHeartbeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvHeartbeat, "1", infoBean.getId() + "", initPosition(holder.getLayoutPosition()));
                }
            });
            holder.tvCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvCommunication, "2", infoBean.getId() + "", initPosition(holder.getLayoutPosition()));
                }
            });
            holder.tvColdness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvColdness, "3", infoBean.getId() + "", initPosition(holder.getLayoutPosition()));
                }
            });

            // Text and hint are both set in each branch, because a recycled holder may still carry
            // the previous customer's remark or an empty hint.
            if (!StringUtils.isEmpty(infoBean.remark)) {
                holder.editRemark.setHint("");
                holder.editRemark.setText(infoBean.remark);
            } else {
                holder.editRemark.setText("");
                holder.editRemark.setHint("我来备注...              ");
            }
            holder.editRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditPopupWindow(holder.editRemark, infoBean.getName(), infoBean.getId() + "", holder.editRemark.getText().toString(), initPosition(holder.getLayoutPosition()));
                }
            });


            //默认标签
            if (infoBean.getCustomerlistLables() != null && infoBean.getCustomerlistLables().size() > 0) {
                holder.llHotWordsViewLabel.setVisibility(View.VISIBLE);
                holder.hotWordsViewLabel.setHotWordsLabelList(infoBean.getCustomerlistLables());
                holder.hotWordsViewLabel.setOnItemClickListener(new HotWordsView.OnLabelClickListener() {
                    @Override
                    public void onClick(TextView textView, String label, int mLabelIndex) {
                        saveOrUpdate(textView, label, infoBean.getId() + "", initPosition(holder.getLayoutPosition()), mLabelIndex);
                    }
                });
            } else {
                holder.llHotWordsViewLabel.setVisibility(View.GONE);
            }

            //已选标签 aiTab 1可能充值 2可能消费
            List<String> selectLabelList = new ArrayList<>();
            // aiTab is tested with contains, so a value holding both digits, such as "1,2", adds
            // both entries.
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                selectLabelList.add("近期可能充值");
            }
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                selectLabelList.add("近期可能消费");
            }
            if (!TextUtils.isEmpty(infoBean.last_service_time_tip)) {
                selectLabelList.add(infoBean.last_service_time_tip);
            }
            // Both label panels are hidden on every bind, whatever selectLabelList holds.
            holder.rlSelectLabel.setVisibility(View.GONE);
            holder.rlProjectLabel.setVisibility(View.GONE);

            //等级
            if(!StringUtils.isEmpty(infoBean.customer_level)){
                holder.imgLevel.setVisibility(View.VISIBLE);
                if("A".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a);
                } else if("A+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a_);
                } else if("B".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b);
                } else if("B+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b_);
                } else if("C".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c);
                } else if("C+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c_);
                } else if("D".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_d);
                } else {
                    holder.imgLevel.setVisibility(View.GONE);
                }
            } else {
                holder.imgLevel.setVisibility(View.GONE);
            }

            // The more panel is reset to closed on each bind so a recycled card never opens
            // already expanded.
            holder.rlMore.setVisibility(View.GONE);
            holder.imgMore.setVisibility(View.VISIBLE);
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When opened, the panel is sized to the card root's current measured height
                    // so it covers the whole card. The close icon and a tap on the panel itself
                    // both restore the closed state.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(layoutParams);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });

            // Rapid repeat taps are dropped by the double-click guard, so only one detail screen
            // opens per burst of taps.
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    intent.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                    // The cast requires the list given to setTagLayout to be Serializable, which
                    // ArrayList is; another list type would throw ClassCastException here.
                    intent.putExtra("selectBeanList", (Serializable) selectBeanList);
                    mActivity.startActivity(intent);
                }
            });

            // The four contact buttons only forward the customer's mobile and id.
            // setOnPhoneClickListener must have been called first, otherwise the first tap throws
            // NullPointerException.
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneClickListener.sendSmsChat(infoBean.mobile, infoBean.id);
                }
            });
            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneClickListener.sendWechat(infoBean.id);
                }
            });
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneClickListener.sendWxChat(infoBean.id);
                }
            });
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneClickListener.callPhoneChat(infoBean.mobile, infoBean.id);
                }
            });
        }
    }

    /**
     * A holder looks up only the views that exist in its own layout. Fields for the other view
     * types stay null, so binding code must check viewType before touching them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mNormalShade;
        public ImageView mNormalArrow;
        public ImageView mNormalSelectState;
        public LinearLayout mHeaderShade;
        public TextView mHeaderTotalNumber;
        public TextView mLeftUnderLine;
        public TextView mRightUnderLine;
        public TextView mHeaderRange;
        public TextView mHeaderUnderLine;
        public TextView mTagName;
        public ImageView mTagCross;
        public TextView noStoreTime;
        public RelativeLayout mNormalRoot;
        public LinearLayout mNormalArrowRoot;
        public LinearLayout llRoot;
        public int viewType;
        public FlowLayout mFlowLayout;
        public TextView customerName;
        public TextView accountName;
        public TextView customerPhone;
        public TextView lastConsumeDate;
        public TextView lasRechargeDate;
        public ImageView imgLevel;
        public RelativeLayout rlSelectLabel;
        public RelativeLayout rlProjectLabel;
        public RelativeLayout rlMore;
        public ImageView imgClose;
        public ImageView imgMore;
        public ImageView sendSmsChat;
        public ImageView sendWechat;
        public ImageView sendWxChat;
        public ImageView callPhoneChat;
        public TextView tvRecharge;
        public TextView tvGive;
        public TextView tvReduced;
        public TextView tvHeartbeat;
        public TextView tvCommunication;
        public TextView tvColdness;
        public TextView editRemark;
        public LinearLayout llHotWordsViewLabel;
        public HotWordsView hotWordsViewLabel;
        public HotWordsView hotWordsViewSelect;
        public HotWordsView hotWordsViewProject;
        public ImageView imgSelectArrow;
        public ImageView imgProjectArrow;
        public LinearLayout llAIRoot;
        public TextView tvAIRecharge;
        public TextView tvAIRecordNum;
        public TextView tvAIConsume;
        public LinearLayout extraRoot;
        public TextView consumeIndex;
        public TextView contactTime;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public TextView areaName;
        public ImageView memberCardMore;
        public TextView memberCardName;
        public TextView memberCardNumber;
        public TextView storeName;
        public TextView normalBoldUnderline;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // The viewType is recorded so onBindViewHolder can branch on the same layout id that
            // picked the views here.
            if (viewType == VIEW_TYPE_HEADER) {
                mHeaderShade = itemView.findViewById(R.id.header_adapter_customer_list_shade);
                mHeaderRange = itemView.findViewById(R.id.header_customer_list_range_view_l);
                mHeaderUnderLine = itemView.findViewById(R.id.header_customer_list_range_under_line);
                mLeftUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_left);
                mRightUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_right);
                mHeaderTotalNumber = itemView.findViewById(R.id.header_customer_list_total_customer_number);
            } else if (viewType == VIEW_TYPE_TAG) {
                mFlowLayout = itemView.findViewById(R.id.mFlowLayout);
            } else {
                mNormalRoot = itemView.findViewById(R.id.adapter_customer_list_normal_root);
                llRoot = itemView.findViewById(R.id.ll_root);

                customerName = itemView.findViewById(R.id.adapter_customer_plan_customer_name);
                accountName = itemView.findViewById(R.id.adapter_customer_plan_account_name);
                customerPhone = itemView.findViewById(R.id.adapter_customer_plan_customer_phone);
                lastConsumeDate = itemView.findViewById(R.id.adapter_customer_plan_date);
                lasRechargeDate = itemView.findViewById(R.id.adapter_customer_recharge_date);
                imgLevel = itemView.findViewById(R.id.img_level);
                rlSelectLabel = itemView.findViewById(R.id.rl_select_label);
                rlProjectLabel = itemView.findViewById(R.id.rl_project_label);
                rlMore = itemView.findViewById(R.id.rl_more);
                imgClose = itemView.findViewById(R.id.img_close);
                imgMore = itemView.findViewById(R.id.img_more);
                sendSmsChat = itemView.findViewById(R.id.item_customer_list_send_sms_chat);
                sendWechat = itemView.findViewById(R.id.item_customer_list_wechat);
                sendWxChat = itemView.findViewById(R.id.item_customer_list_send_wx_chat);
                callPhoneChat = itemView.findViewById(R.id.item_customer_list_call_phone_chat);
                tvRecharge = itemView.findViewById(R.id.adapter_customer_recharge);
                tvGive = itemView.findViewById(R.id.adapter_customer_give);
                tvReduced = itemView.findViewById(R.id.adapter_customer_reduced);
                tvHeartbeat = itemView.findViewById(R.id.tv_heartbeat);
                tvCommunication = itemView.findViewById(R.id.tv_communication);
                tvColdness = itemView.findViewById(R.id.tv_coldness);
                editRemark = itemView.findViewById(R.id.edit_remark);
                llHotWordsViewLabel = itemView.findViewById(R.id.ll_hotWordsView_label);
                hotWordsViewLabel = itemView.findViewById(R.id.hotWordsView_label);
                hotWordsViewSelect = itemView.findViewById(R.id.hotWordsView_select);
                hotWordsViewProject = itemView.findViewById(R.id.hotWordsView_project);
                imgSelectArrow = itemView.findViewById(R.id.img_select_arrow);
                imgProjectArrow = itemView.findViewById(R.id.img_project_arrow);


            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the chip row, counted only while filters exist and the list is not
        // grayed. For example, 10 customers with 2 filters give 11 rows, and 10 once grayed.
        if (selectBeanList.size() > 0 && !isGray) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes the chip row under the same condition that getItemCount and
        // initPosition use; all three must agree, or indexes shift by one.
        if (selectBeanList.size() > 0 && position == 0 && !isGray) {
            return VIEW_TYPE_TAG;
        } else if ("共0位顾客".equals(mTotalCustomerNumber)) {
            return VIEW_TYPE_NODATA;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * 根据有没有TAG 返回过滤后实际的数据集合的position
     */
    private int initPosition(int position) {
        // This mirrors the extra row counted in getItemCount. Adapter position 0 is never passed
        // in while the tag row exists, because that position binds as a tag row.
        if (selectBeanList.size() > 0 && !isGray) {
            return position - 1;
        } else {
            return position;
        }
    }

    /**
     * The list is kept as given, not copied, and no refresh is triggered, so the caller must
     * refresh afterwards, for example through setData or setGrayBg.
     */
    public void setTagLayout(List<CustomerSelectBean> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }

    /**
     * A full refresh is needed because gray mode changes the row count, the index offset and the
     * header shade at once.
     */
    public void setGrayBg(boolean isGray) {
        this.isGray = isGray;
        notifyDataSetChanged();
    }

    //设置未分配状态颜色初始化
    public void setInitUnAllocateState() {
        // Each loaded customer is marked unallocated before the list is redrawn.
        if (mList.size() > 0) {
            for (CustomerListBean.CustomerListInfoBean info : mList) {
                info.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rows are appended for paging while the total string is replaced, so the no-data check always
     * follows the latest response.
     */
    public void addData(List<CustomerListBean.CustomerListInfoBean> customerItem, String mTotalCustomerNumber) {
        this.mTotalCustomerNumber = mTotalCustomerNumber;
        int size = mList.size();
        this.mList.addAll(customerItem);
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, the list is cleared first, so this replaces the whole page set.
     */
    public void setData(List<CustomerListBean.CustomerListInfoBean> customerItem, String mTotalCustomerNumber) {
        mList.clear();
        this.mTotalCustomerNumber = mTotalCustomerNumber;
        this.mList.addAll(customerItem);
        notifyDataSetChanged();
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    /**
     * Implemented by the host to handle the card's contact buttons; the mobile is passed only for
     * SMS and calls, and the customer id is passed for all four.
     */
    public interface OnPhoneClickListener {
        void sendSmsChat(String mobile, long id);

        void sendWechat(long id);

        void sendWxChat(long id);

        void callPhoneChat(String mobile, long id);
    }

    public void setHeaderData(String headerRangerData) {
        this.mHeaderRanger = headerRangerData;
    }


    /**
     * 设置标签
     */
    private void saveOrUpdate(TextView textView, String id, String customerId, int viewHolderPosition, int labelIndex) {
        // The preset label toggle is sent with the user token, the label string as its id and the
        // customer id. The response is handled on the thread chosen by the shared scheduler
        // transformer.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("xbCustomerlistLabelId", id)
                .put("customerId", customerId)
                .decryptJsonObject()
                .saveOrUpdate("customer/customerlistLable/saveOrUpdate", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())   //线程调度器
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null response is only logged, and the label keeps its old look.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            // Text in the status-bar color marks an unselected label. On success
                            // it becomes filled with white text and its id is set to "1";
                            // otherwise it reverts to the outline style with an empty id. The item
                            // is taken from mList at the index resolved when the label was tapped.
                            if (textView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                textView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                                textView.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mList.get(viewHolderPosition).getCustomerlistLables().get(labelIndex).setId("1");
                            } else {
                                textView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                                textView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                mList.get(viewHolderPosition).getCustomerlistLables().get(labelIndex).setId( "");
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 重点 潜在 跟进
     */
    private void saveSign(TextView textView, String type, String customerId, int viewHolderPosition) {
        // The flag toggle is sent with the token, the customer id and the flag type; the local
        // state changes only after a 200 response.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("customerId", customerId)
                .put("type", type)
                .decryptJsonObject()
                .saveSign("customer/saveSign", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())   //线程调度器
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            // The customer is looked up by id when the answer arrives, since
                            // the list may have been refreshed since the tag was tapped.
                            CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                            // Highlighted text means the flag is currently on, so success turns it
                            // off (gray, "n"). Otherwise it turns on (orange, "y"). The view is
                            // restyled even when no customer with that id remains in the list.
                            if (textView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                textView.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                textView.setBackgroundResource(R.drawable.bg_gray9_f2);
                                if (info != null && "1".equals(type)) {
                                    info.setIsKeynote("n");
                                } else if (info != null && "2".equals(type)) {
                                    info.setIsPotenial("n");
                                } else if (info != null && "3".equals(type)) {
                                    info.setIsFollow("n");
                                }
                            } else {
                                textView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                textView.setBackgroundResource(R.drawable.bg_orange9);
                                if (info != null && "1".equals(type)) {
                                    info.setIsKeynote("y");
                                } else if (info != null && "2".equals(type)) {
                                    info.setIsPotenial("y");
                                } else if (info != null && "3".equals(type)) {
                                    info.setIsFollow("y");
                                }
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                        }
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateRemark(String customerId, String remark) {
        // Every item whose id string matches receives the remark, so duplicate ids are all
        // updated. The refresh then rebinds each card's remark text from the list.
        for (CustomerListBean.CustomerListInfoBean info : mList) {
            if (customerId.equals(info.getId() + "")) {
                info.setRemark(remark);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showEditPopupWindow(TextView textView, String name, String customerId, String remark, int viewHolderPosition) {
        // Any popup still showing is dismissed before a new one replaces the reference, so
        // repeated taps never stack windows.
        if (editPopupWindow != null) {
            editPopupWindow.dismiss();
            editPopupWindow = null;
        }
        View view = View.inflate(mActivity, R.layout.layout_pop_customer_remark, null);
        // The popup fills the screen and is focusable so the EditText can take input; touches
        // outside the inner panel are handled by the touch listener below.
        editPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // These input settings let the soft keyboard appear for the popup and resize it instead of
        // covering the edit box.
        editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editPopupWindow.setTouchable(true);
        editPopupWindow.setFocusable(true);
        editPopupWindow.setOutsideTouchable(true);
        editPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        EditText editRemark = view.findViewById(R.id.edit_remark);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        // The current remark is prefilled only when it is non-empty; otherwise the edit box starts
        // empty.
        if (!TextUtils.isEmpty(remark)) {
            editRemark.setText(remark);
        }
        tvName.setText(name);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark typed in the popup is sent, and the popup is dismissed straight after
                // subscribing, without waiting for the response. A later response still updates
                // the card's TextView and the list, whether or not the popup is gone.
                RetrofitManager.getInstance()
                        .createReturnManager(BaseApiServer.class)
                        .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                        .put("customerId", customerId)
                        .put("remark", editRemark.getText().toString())
                        .decryptJsonObject()
                        .saveRemark("customer/saveRemark", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())   //线程调度器
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                    return;
                                }
                                // An empty saved remark restores the placeholder hint, and the
                                // list entry is set to "" so the next bind shows the same state.
                                if (baseBean.getStatus() == 200) {
                                    if(!StringUtils.isEmpty(editRemark.getText().toString())){
                                        textView.setHint("");
                                        textView.setText(editRemark.getText().toString());
                                        updateRemark(customerId, editRemark.getText().toString());
                                    } else {
                                        textView.setText("");
                                        textView.setHint("我来备注...              ");
                                        updateRemark(customerId, "");
                                    }
                                } else if (baseBean.getStatus() == 401) {
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                } else {
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                }
                            }
                        });
                editPopupWindow.dismiss();
            }
        });
        // On finger-up, a touch outside the inner panel's bounds closes the popup. Inside taps
        // return without closing, and the listener returns true so the popup root consumes every
        // touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();

                int y = (int) event.getY();
                int x = (int) event.getX();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        editPopupWindow.dismiss();
                    }
                }

                return true;
            }
        });

        // The popup is centered on screen with no offset.
        editPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
