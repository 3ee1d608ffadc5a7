/*
 * Feeds a RecyclerView on the customer list screen with four row kinds: a header with the range
 * label and total count, an optional row of removable filter chips, one row per customer, and a
 * no-data row. Where rows sit depends on shared state. The chip row exists only while
 * selectBeanList is non-empty and isGray is false, and getItemCount, getItemViewType and
 * initPosition must all apply that same rule. The host activity loads rows with addData, sets
 * filters with setTagLayout and sets the header text with setHeaderData. Removing a chip edits the
 * shared filter list, posts it on EventBus and rebinds every row. Customer rows launch the detail
 * screen, SMS, WeChat and phone intents, and write the chosen customer's id into fields on the
 * host CustomerListActivity.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean.CustomerListInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerListActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.textview.FlowLayout;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CustomerListRvAdapter extends RecyclerView.Adapter<CustomerListRvAdapter.ViewHolder> {
    //头布局
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    //展示选中的条件值
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    //展示客户数据
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;
    //筛选出0位顾客显示的
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;

    /**
     * Used for inflation, resources and launching intents. Several click handlers cast it to
     * CustomerListActivity, so the adapter must be built with that activity or those clicks throw
     * ClassCastException.
     */
    private Activity mActivity;

    /**
     * A role of 4 hides the range text in the header row; no other value is checked here.
     */
    public int role;
    //筛选顾客总人数
    public String mTotalCustomerNumber;
    //头部范围显示值
    public String mHeaderRanger = "管辖范围";

    /**
     * Customer rows in display order, replaced as a whole by addData. They are read through
     * initPosition because the header row and the chip row come before them.
     */
    private List<CustomerListInfoBean> mList = new ArrayList<CustomerListInfoBean>();
    /**
     * When true, the header shade shows and the chip row is left out of positions and counts, even
     * if filters exist.
     */
    public boolean isGray = false;
    public Set<String> customerIds = new HashSet<String>();
    /**
     * The constructor fills this list in small, middle, big order, so index 0 is small and index 2
     * is big. shapeMap below uses the same order.
     */
    public List<Integer> colorMap = new ArrayList<>();
    public List<Drawable> shapeMap = new ArrayList<>();
    /**
     * The current filter conditions. This is the same list object passed to setTagLayout, so chip
     * removals here also change the caller's list. Whether the chip row exists depends on this
     * list.
     */
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    public String tagTextView;  //筛选出的条件值名称
    public CustomerListRvAdapter(Activity activity,int role){
        isGray = false;
        this.role = role;
        mActivity = activity;
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    @Override
    public CustomerListRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type constant is a layout resource id, so the viewType value can be inflated
        // directly. The holder uses the same value to choose which child views to look up.
        return new CustomerListRvAdapter.ViewHolder((LayoutInflater.from(mActivity).inflate(viewType, parent, false)), viewType);
    }

    /**
     * Branches on holder.viewType rather than on position, and no-data holders match none of the
     * three branches. Click listeners are set again on every bind and capture the current holder
     * and bean, so a recycled row acts on its current customer.
     */
    @Override
    public void onBindViewHolder(final CustomerListRvAdapter.ViewHolder holder, final int position) {
        //顶部展示灰色选中条
        if (holder.viewType == VIEW_TYPE_HEADER) {
            if(isGray){
                holder.mHeaderShade.setVisibility(View.VISIBLE);
            }else{
                holder.mHeaderShade.setVisibility(View.GONE);
            }
            //顾客总人数
            if(!StringUtils.isEmpty(mTotalCustomerNumber)){
                // A null or empty count leaves whatever text the header already shows.
                holder.mHeaderTotalNumber.setText(mTotalCustomerNumber);
            }
            holder.mHeaderRange.setText(mHeaderRanger);
            if(role ==4){
               holder.mHeaderRange.setVisibility(View.GONE);
            }else{
                holder.mHeaderRange.setVisibility(View.VISIBLE);
            }
        }
        //动态设置条件脚标
        if (holder.viewType == VIEW_TYPE_TAG) {
            // Chips are rebuilt from scratch on every bind; without this clear, each rebind would
            // add another full set of chips.
            holder.mFlowLayout.removeAllViews();
            for (int j = 0; j < selectBeanList.size(); j++) {
                LinearLayout tvLayout = (LinearLayout) mActivity.getLayoutInflater().inflate(
                        R.layout.item_flow_customer, holder.mFlowLayout, false);
                TextView tvTag = tvLayout.findViewById(R.id.tv_item_customer_list_tag_name);
                ImageView ivCross = tvLayout.findViewById(R.id.iv_item_customer_list_tag_cross);

                final int finalJ = j;
                tvLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finalJ is the chip's index at bind time. The view and the list entry at
                        // that index are removed, the edited list is posted as a
                        // SleepCustomerFilterBus, and notifyDataSetChanged rebuilds the chips so
                        // the remaining ones get fresh indices. Removing the last filter drops the
                        // chip row from the count.
                        holder.mFlowLayout.removeViewAt(finalJ);
                        selectBeanList.remove(finalJ);
                        SleepCustomerFilterBus filterBus = new SleepCustomerFilterBus(selectBeanList);
                        EventBus.getDefault().post(filterBus);
                        notifyDataSetChanged();
                    }
                });
                //一个个名字进行赋值
                if (!TextUtils.isEmpty(selectBeanList.get(j).getSleepName())) {
                    // The first non-empty field in this chain names the chip, so a bean with both
                    // a sleep name and a balance name shows only the sleep name. A bean with none
                    // of these fields keeps the layout's default text.
                    tvTag.setText(selectBeanList.get(j).getSleepName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getBalanceName())) {
                    tvTag.setText(selectBeanList.get(j).getBalanceName() + "（折算余额）");
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getName())) {
                    tvTag.setText(selectBeanList.get(j).getName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getBirth())) {
                    // A non-empty mStartTime marks the birthday as lunar; otherwise the chip is
                    // labelled solar.
                    if(!TextUtils.isEmpty(selectBeanList.get(j).getmStartTime())){
                        tvTag.setText(selectBeanList.get(j).getBirth() + "(阴历)");
                    }else{
                        tvTag.setText(selectBeanList.get(j).getBirth() + "(阳历)");
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getArriveMonth())) {
                    if(!TextUtils.isEmpty(selectBeanList.get(j).getArriveStore())){
                        tvTag.setText(selectBeanList.get(j).getArriveMonth() + "、到店" + selectBeanList.get(j).getArriveTimes()+"、"+ selectBeanList.get(j).getArriveStore());
                    }else {
                        tvTag.setText(selectBeanList.get(j).getArriveMonth() + "、到店" + selectBeanList.get(j).getArriveTimes());
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getCustomerType())) {
                    tvTag.setText(selectBeanList.get(j).getCustomerType());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getStoretypeCodeName())) {
                    tvTag.setText(selectBeanList.get(j).getStoretypeCodeName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getCustomerAIType())) {
                    // Only "1" and "2" are mapped; any other non-empty AI type leaves the chip
                    // text unset.
                    if ("1".equals(selectBeanList.get(j).getCustomerAIType())) {
                        tvTag.setText("近期可能充值");
                    } else if ("2".equals(selectBeanList.get(j).getCustomerAIType())) {
                        tvTag.setText("近期可能消费");
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getPreference())) {
                    tvTag.setText(selectBeanList.get(j).getPreference());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getCustomerLevel())) {
                    tvTag.setText(selectBeanList.get(j).getCustomerLevel());
                } else if (!TextUtils.isEmpty(selectBeanList.get(j).getStartLastServiceTime())) {
                    StringBuilder sb = new StringBuilder();
                    // The start and end strings are both parsed with Long.valueOf, so both must be
                    // numeric. A non-numeric or null end value throws NumberFormatException during
                    // binding.
                    sb.append(DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(j).getStartLastServiceTime()), "yyyy.MM.dd"));
                    sb.append("-");
                    sb.append(DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(j).getEndLastServiceTime()), "yyyy.MM.dd"));
                    sb.append(" 最后一次到店");
                    tvTag.setText(sb.toString());
                }

                holder.mFlowLayout.addView(tvLayout);

            }
        }
        //顾客其他内容赋值
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            //下标赋值
            final CustomerListInfoBean infoBean = mList.get(initPosition(position));
            //名
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                // Each text field is set in both branches, so a recycled row does not keep the
                // previous customer's value.
                holder.customerName.setText("");
            }
            //code
            if(!StringUtils.isEmpty(infoBean.code)){
                holder.accountName.setText("("+infoBean.code+")");
            } else {
                holder.accountName.setText("");
            }
            //电话号码
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                // The shown number goes through formatMobileHideAreaCode, while the call and SMS
                // handlers below use the raw infoBean.mobile.
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("");
            }
            //上一次到店时间
            if (infoBean.last_service_time != null) {
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("");
            }
            //上次充值时间
            if (infoBean.lastRechargeTime != null) {
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("");
            }
            //充值
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            } else {
                holder.tvRecharge.setText("");
            }
            //赠送
            if (!StringUtils.isEmpty(infoBean.getGiveAmount())) {
                holder.tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getGiveAmount()));
            } else {
                holder.tvGive.setText("");
            }
            //折算
            if (!StringUtils.isEmpty(infoBean.getObversionAmount())) {
                holder.tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getObversionAmount()));
            } else {
                holder.tvReduced.setText("");
            }
            List<String> listCicle = new ArrayList<String>();
            // contains is a substring check. An aiTab of "12" adds both AI labels, while "1" adds
            // only the recharge one; the last-service tip comes after them.
            if(!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1") ){
                listCicle.add("近期可能充值");
            }
            if(!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2") ){
                listCicle.add("近期可能消费");
            }
            if(!TextUtils.isEmpty(infoBean.last_service_time_tip) ){
                listCicle.add(infoBean.last_service_time_tip);
            }
            if(listCicle.size() > 0 ){
                holder.rlSelectLabel.setVisibility(View.VISIBLE);
                // The labels are copied into an array that the arrow's click listener below
                // captures, so a later toggle reuses the same words.
                final String[] hotWordSelect  = new String[listCicle.size()];
                for (int i = 0; i < listCicle.size(); i++) {
                    hotWordSelect[i] = listCicle.get(i);

                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                //设置收缩
                ViewTreeObserver vto =holder. hotWordsViewSelect.getViewTreeObserver();
                // The height is only known after layout, so the check runs in a one-shot global
                // layout listener that removes itself first. A new listener is added on each bind,
                // and this removal keeps them from piling up. A height above the y60 dimension
                // counts as more than one row, so the arrow appears and the view is cut to one
                // row.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info("hotWordsView====="+holder.hotWordsViewSelect.getRows());
                        holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //如果行数大于1
                        if(holder.hotWordsViewSelect.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.imgSelectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewSelect.setMaxRows(1);
                        }else{
                            //如果只有一行
                            holder.imgSelectArrow.setVisibility(View.GONE);
                        }
                    }
                });

                //箭头点击事件
                holder.imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrow toggles on the current height. Taller than y60 means expanded,
                        // so it collapses to one row and shows the down icon. Otherwise it passes
                        // 0 as the row limit and shows the up icon. The words are set again after
                        // the limit changes.
                        if(holder.hotWordsViewSelect.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.hotWordsViewSelect.setMaxRows(1);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        }else{
                            holder.hotWordsViewSelect.setMaxRows(0);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        }

                    }
                });
            }else{
                holder.rlSelectLabel.setVisibility(View.GONE);
            }


            // A null or empty preference list hides the project row. Otherwise each preference's
            // name becomes one label, and the same layout check and arrow toggle as for the select
            // labels apply.
            if(infoBean.getPreference()!=null && infoBean.getPreference().size()>0){
                holder.rlProjectLabel.setVisibility(View.VISIBLE);
                final String[] hotWordProject  = new String[infoBean.getPreference().size()];
                for (int i = 0; i < infoBean.getPreference().size(); i++) {
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();

                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                //设置收缩
                ViewTreeObserver vto =holder. hotWordsViewProject.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info("hotWordsViewproject====="+holder.hotWordsViewProject.getRows());
                        holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //如果行数大于1
                        if(holder.hotWordsViewProject.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.imgProjectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewProject.setMaxRows(1);
                        }else{
                            //如果只有一行
                            holder.imgProjectArrow.setVisibility(View.GONE);
                        }
                    }
                });
                //箭头点击事件
                holder.imgProjectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(holder.hotWordsViewProject.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.hotWordsViewProject.setMaxRows(1);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }else{
                            holder.hotWordsViewProject.setMaxRows(0);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }

                    }
                });
            }else{
                holder.rlProjectLabel.setVisibility(View.GONE);
            }


            //客户分级
            if(!StringUtils.isEmpty(infoBean.customer_level)){
                holder.imgLevel.setVisibility(View.VISIBLE);
                // Seven level strings are mapped to icons by exact match. A value outside them
                // gets no specific icon, but the view stays visible.
                if("A".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a);
                }else if("A+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a_);
                }
                else if("B".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b);
                }
                else if("B+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b_);
                }
                else if("C".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c);
                }
                else if("C+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c_);
                }
                else if("D".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_d);
                }

            }else{
                holder.imgLevel.setVisibility(View.GONE);
            }
            //更多点击事件
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay's height is copied from the row root at click time, so it covers
                    // the whole row however tall its content made it.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(params);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            // Tapping the close icon or anywhere on the overlay restores the more icon.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });

            //设置点击
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A rapid second tap is ignored so the detail screen does not open twice.
                    if (StringUtils.isDoubleClick()) {
                        return;

                    }
                    //调转顾客档案拦截
                    if (!((CustomerListActivity)mActivity).isClickAllotCustomer) {
                        // Nothing opens while the host's isClickAllotCustomer flag is set. The id
                        // is sent as a string extra. The filter list is cast to Serializable,
                        // which works for the default ArrayList but depends on what setTagLayout
                        // received.
                        Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                        intent.putExtra("CustomerIdGoToCustomerInfo","" + infoBean.getId());
                        //筛选条件传到下级界面
                        intent.putExtra("selectBeanList",(Serializable)selectBeanList);
                        mActivity.startActivity(intent);
                    }
                }
            });

            //短信点击事件
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SEND_SMS and READ_SMS must both be granted before the SMS app opens. The
                    // else branch requests five permissions under CALL_PHONE_SEND_SMS_PERMISSION
                    // and sends nothing, so the user has to tap again after granting.
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        // The customer id is written to the activity before
                        // startActivityForResult, so it is already set when the
                        // REQUEST_CODE_SEND_SMS_WET_CHAT result returns.
                        Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + infoBean.mobile));
                        it.putExtra("sms_body", "");
                        ((CustomerListActivity) mActivity).mCustomerId = infoBean.id;
                        ((CustomerListActivity) mActivity).startActivityForResult(it, CustomerListActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                    } else {
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启短信权限");
                        PermissionHelper.with(mActivity).requestCode(CustomerListActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.RECEIVE_SMS,
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.SEND_SMS,
                                Manifest.permission.READ_SMS
                        ).request();
                    }
                }
            });
            //微信点击事件
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens WXEntryActivity for a result with flag "0" and a single-space content.
                    // As with SMS, the customer id is stored on the activity first.
                    Intent intent = new Intent((CustomerListActivity) mActivity, WXEntryActivity.class);
                    intent.putExtra("flag", "0");
                    intent.putExtra("content", " ");
                    ((CustomerListActivity) mActivity).mCustomerId = infoBean.id;
                    ((CustomerListActivity) mActivity).startActivityForResult(intent, CustomerListActivity.REQUEST_CODE_SEND_WET_CHAT);
                }
            });
            //微信点击事件
            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomerListActivity) mActivity).mCustomerId = infoBean.id;
                    // Unlike the SMS and WeChat-message buttons, this starts nothing for a result.
                    // It stores the id and passes a greeting and the WeChat package to
                    // WechatHelper.initShareIntent.
                    WechatHelper.initShareIntent(mActivity, WechatHelper.WECHAT_PKG, "您好");
                }
            });

            //电话点击事件
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.mobile));

                    // ACTION_CALL needs CALL_PHONE. Without it, three permissions are requested, a
                    // toast explains why, and the method returns without touching the activity's
                    // call fields.
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.with(mActivity).requestCode(CustomerListActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.RECEIVE_SMS,
                                Manifest.permission.READ_CALL_LOG
                        ).request();
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                        return;
                    }
                    // флаг для идентификации звонка
                    ((CustomerListActivity) mActivity).mCallStateIdle = true;
                    // номер телефона, на который звоним
                    ((CustomerListActivity) mActivity).mCallMobile = infoBean.mobile;
                    ((CustomerListActivity) mActivity).mCustomerId = infoBean.id;
                    // The activity's call flag, number and id are all written before the call
                    // starts, so they are in place when the dialer takes over.
                    mActivity.startActivity(intent);
                }
            });
        }

    }


    /**
     * Reset allocate state of all items
     * */
    public void setInitUnAllocateState() {
        // Clears isAllocate on every loaded bean and rebinds all rows; with an empty list it only
        // rebinds.
        if (mList.size() > 0) {
            for (CustomerListInfoBean bean : mList) {
                bean.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to an mList index by skipping the header and, when shown, the chip
     * row. With two filters and isGray false, position 2 maps to index 0; with isGray true,
     * position 1 maps to index 0. The condition must match getItemCount and getItemViewType.
     */
    private int initPosition(int position) {
        //有条件，没灰色
        if(selectBeanList.size()>0&&!isGray){
            return position-2;
        }else{
            return position-1;
        }

    }

    /**
     * Adds one row for the header, plus one for the chip row when filters exist and isGray is
     * false. For example, 10 customers with filters shown gives 12, the same with isGray true
     * gives 11, and an empty list gives 1 or 2.
     */
    @Override
    public int getItemCount() {
        if(selectBeanList.size()>0&&!isGray){
            return mList.size()+2;
        }else{
            return mList.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //顶部头布局
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if(selectBeanList.size()>0 && position == 1&&!isGray){
            return VIEW_TYPE_TAG; //条件文字
        }else{
            // When the total text equals the zero-customer string, every position after the header
            // and chip rows is the no-data type, whatever mList holds.
            if("共0位顾客".equals(mTotalCustomerNumber)){//显示空数据
                return VIEW_TYPE_NODATA;
            }
            return VIEW_TYPE_NORMAL;  //常规顾客展示
        }
    }

    /**
     * Stores the list itself without copying or notifying, so new filters and the chip row appear
     * only at the next notifyDataSetChanged, such as the one in addData.
     */
    public void setTagLayout(List<CustomerSelectBean> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }

    /**
     * Toggling isGray changes the item count and the header shade, so every row is rebound rather
     * than just one.
     */
    public void setGrayBg(boolean isFromWorkBench) {
        isGray = isFromWorkBench;
        notifyDataSetChanged();
    }


    /**
     * One holder class serves all view types. Only the fields for its own type are looked up, and
     * the rest stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The layout id this holder was created with; onBindViewHolder branches on it.
         */
        public int viewType;
        public LinearLayout llAIRoot, extraRoot;
        public TextView tvAIRecharge, tvAIConsume, tvAIRecordNum,normalBoldUnderline;

        public TextView areaName;
        public TextView storeName;
        public TextView contactTime;

        public TextView memberCardName,consumeLabelOne,consumeLabelTwo;
        public TextView memberCardNumber;
        public ImageView memberCardMore;

        //灰色外部背景区域
        public LinearLayout mHeaderShade;
        //头部范围
        public TextView mHeaderRange;
        //范围下的下划线
        public TextView mHeaderUnderLine;
        //下划线_屏幕左边线
        public TextView mLeftUnderLine;
        //下划线_屏幕右边线
        public TextView mRightUnderLine;
        //筛选的顾客总人数
        public TextView mHeaderTotalNumber;

        //自定义流式布局
        public FlowLayout mFlowLayout;

        //常规的子布局ID
        public RelativeLayout mNormalRoot;
        //常规显示顾客详情的总体布局
        public LinearLayout llRoot;
        //常规显示的顾客人名
        public TextView customerName;
        //常规显示的顾客code
        public TextView accountName;
        //常规显示的顾客电话
        public TextView customerPhone;
        //上一次到店date
        public TextView lastConsumeDate;
        //上一次充值date
        public TextView lasRechargeDate;
        //常规箭头隐藏展开跟布局
        public LinearLayout mNormalArrowRoot;
        //常规箭头
        public ImageView mNormalArrow;
        //常规选中状态
        public ImageView mNormalSelectState;
        public LinearLayout mNormalShade;
        //删除TAG图标
        public ImageView mTagCross;
        //tag名
        public TextView mTagName;

        //客户分级
        public ImageView imgLevel;
        //选择标签
        public RelativeLayout rlSelectLabel;
        //项目偏好
        public RelativeLayout rlProjectLabel;
        //更多
        public RelativeLayout rlMore;
        //关闭更多
        public ImageView imgClose;
        //查看更多
        public ImageView imgMore;
        //短信
        public ImageView sendSmsChat;
        //微信消息
        public ImageView sendWxChat;
        //微信朋友消息
        public ImageView sendWechat;
        //电话
        public ImageView callPhoneChat;
        //充值
        public TextView tvRecharge;
        //赠送
        public TextView tvGive;
        //折算
        public TextView tvReduced;
        //选择标签
        public HotWordsView hotWordsViewSelect;
        //项目标签
        public HotWordsView hotWordsViewProject;
        //选择标签下箭头
        public ImageView imgSelectArrow;
        //项目标签箭头
        public ImageView imgProjectArrow;




        public ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            // The no-data type falls into the last branch, so its holder looks up customer-row
            // ids. findViewById returns null for ids its layout lacks, and onBindViewHolder never
            // reads those fields for that type.
            if (viewType == VIEW_TYPE_HEADER) {
                //灰色选择背景
                mHeaderShade = itemView.findViewById(R.id.header_adapter_customer_list_shade);
                //范围
                mHeaderRange = itemView.findViewById(R.id.header_customer_list_range_view_l);
                //范围下的下划线
                mHeaderUnderLine = itemView.findViewById(R.id.header_customer_list_range_under_line);
                //左边线
                mLeftUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_left);
                //右边线
                mRightUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_right);
                //筛选顾客总人数
                mHeaderTotalNumber = itemView.findViewById(R.id.header_customer_list_total_customer_number);
            } else if(viewType == VIEW_TYPE_TAG){
                //自定义流式布局
                mFlowLayout = view.findViewById(R.id.mFlowLayout);
            } else{
                //常规子布局根布局
                mNormalRoot = view.findViewById(R.id.adapter_customer_list_normal_root);
                //常规点击選中的总体布局
                llRoot = view.findViewById(R.id.ll_root);
                //常规性顾客姓名
                customerName = view.findViewById(R.id.adapter_customer_plan_customer_name);
                //code
                accountName = view.findViewById(R.id.adapter_customer_plan_account_name);
                //常规电话号码
                customerPhone = view.findViewById(R.id.adapter_customer_plan_customer_phone);
                //上一次到店日期
                lastConsumeDate = view.findViewById(R.id.adapter_customer_plan_date);
                //上一次充值日期
                lasRechargeDate = view.findViewById(R.id.adapter_customer_recharge_date);
                //客户分级
                imgLevel = view.findViewById(R.id.img_level);
                //选择类型布局
                rlSelectLabel =view.findViewById(R.id.rl_select_label);
                //项目偏好布局
                rlProjectLabel =view.findViewById(R.id.rl_project_label);
                //更多
                rlMore = view.findViewById(R.id.rl_more);
                //关闭更多
                imgClose = view.findViewById(R.id.img_close);
                //查看更多
                imgMore = view.findViewById(R.id.img_more);
                //短信
                sendSmsChat = view.findViewById(R.id.item_customer_list_send_sms_chat);
                //微信消息
                sendWxChat = view.findViewById(R.id.item_customer_list_send_wx_chat);
                //微信朋友消息
                sendWechat = view.findViewById(R.id.item_customer_list_wechat);
                //电话
                callPhoneChat = view.findViewById(R.id.item_customer_list_call_phone_chat);
                //充值
                tvRecharge = view.findViewById(R.id.adapter_customer_recharge);
                //赠送
                tvGive = view.findViewById(R.id.adapter_customer_give);
                //折算
                tvReduced = view.findViewById(R.id.adapter_customer_reduced);
                //类型标签
                hotWordsViewSelect = view.findViewById(R.id.hotWordsView_select);
                //项目标签
                hotWordsViewProject = view.findViewById(R.id.hotWordsView_project);
                //类型标签箭头
                imgSelectArrow = view.findViewById(R.id.img_select_arrow);
                //项目标签箭头
                imgProjectArrow = view.findViewById(R.id.img_project_arrow);
            }
        }

    }

    /**
     * 设置适配器数据
     *
     * @param data                顾客数据
     * @param totalCustomerNumber 顾客总人数
     */
    public void addData(List<CustomerListInfoBean> data, String totalCustomerNumber) {
        // Replaces the whole list rather than appending to it. The elements are copied into mList,
        // so later edits to the caller's list do not appear. The count text also decides the
        // no-data rows, and it is stored before notifyDataSetChanged.
        mList.clear();
        mTotalCustomerNumber = totalCustomerNumber;
        mList.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Only stores the text. It reaches the header at the next bind, since no notify happens here.
     */
    public void setHeaderData(String headerRange){
        mHeaderRanger = headerRange;
    }
}
