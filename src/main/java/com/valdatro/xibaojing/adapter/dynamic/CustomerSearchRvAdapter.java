/*
 * Binds a list of customer records to RecyclerView rows and sends the edits made on a row to the
 * server. Each holder's view type is a layout resource id: onCreateViewHolder inflates it
 * directly, and ViewHolder uses it to choose which child views to look up. getItemViewType reports
 * the normal customer row for every position, and onBindViewHolder fills header, tag-chip or
 * customer views according to the holder's type. Callers load rows through setData or addData, and
 * set the filter chips, header range and gray shade through the other setters. Taps on a row's
 * flags, labels or remark go through saveSign, saveOrUpdate or the remark popup; each posts a
 * request and, on status 200, recolors the tapped view and updates the matching record in mList,
 * found by customer id.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 顾客列表的adapter
 */
public class CustomerSearchRvAdapter extends RecyclerView.Adapter<CustomerSearchRvAdapter.ViewHolder> {
    /**
     * Backing rows for the adapter. The adapter owns this list, and setData and addData copy the
     * given items into it. getItemCount and the position lookup in onBindViewHolder both read it
     * directly, so any change to it must be followed by a notify call.
     */
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();

    /**
     * Each view type is the layout resource id itself, so onCreateViewHolder can pass viewType
     * straight to the inflater and ViewHolder can branch on it without a mapping table.
     */
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;

    public String tagTextView;
    //头部管辖范围的内容
    public String mHeaderRanger = "管辖范围";
    //头部的顾客的总数
    public String mTotalCustomerNumber;
    //是否显示灰色
    public boolean isGray = false;
    public Set<String> customerIds = new HashSet<>();
    //不同档位对应的颜色
    public List<Integer> colorMap = new ArrayList<>();
    //不同档位对应的shape背景
    public List<Drawable> shapeMap = new ArrayList<>();
    //备注编辑弹窗
    private PopupWindow editPopupWindow;
    //当前用户的角色
    public int role;
    /**
     * Host activity used for inflating, reading resources, showing toasts and starting screens.
     * The contact buttons and the permission requests cast it to CustomerSearchNewActivity, so
     * those taps work only when that activity hosts the list.
     */
    private Activity mActivity;
    //标签选择条件
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * Fills colorMap and shapeMap in the same fixed order: small, middle, big. Index 0, 1 and 2 of
     * both lists therefore refer to the same tier. Resources are read through the activity here,
     * so the activity must be usable when the adapter is created.
     */
    public CustomerSearchRvAdapter(Activity activity, int role) {
        isGray = false;
        this.role = role;
        this.mActivity = activity;
        // Three colors are added, one per tier, indexed 0 to 2.
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));

        // Three backgrounds are added in the same tier order as colorMap, so shapeMap.get(i) pairs
        // with colorMap.get(i).
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated with the parent for layout params but without attaching, as
        // RecyclerView requires. viewType is passed on so the holder looks up only the views of
        // that layout.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, viewGroup, false), viewType);
    }

    /**
     * Each branch runs for one holder type and reads only the views its ViewHolder branch looked
     * up; the others stay null. Holders are recycled, so most row state is set in both arms of
     * each if, so that a reused view does not keep the previous record's look.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Header: the header root is hidden, but the shade, count and range inside it are still
        // updated from the adapter fields.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            //头部管辖范围隐藏
            holder.headerRoot.setVisibility(View.GONE);
            //如果头部是灰色，显示灰色部分
            if (isGray) {
                // isGray comes from setGrayBg, which rebinds all rows after changing it.
                holder.mHeaderShade.setVisibility(View.VISIBLE);
            } else {
                holder.mHeaderShade.setVisibility(View.GONE);
            }

            // An empty total leaves whatever count the recycled header showed before.
            if (!StringUtils.isEmpty(mTotalCustomerNumber)) {
                holder.mHeaderTotalNumber.setText(mTotalCustomerNumber);
            }
            holder.mHeaderRange.setText(mHeaderRanger);
            // Role 4 hides the range text; any other role value shows it.
            if (role == 4) {
                holder.mHeaderRange.setVisibility(View.GONE);

            } else {
                holder.mHeaderRange.setVisibility(View.VISIBLE);

            }

        }
        // Tag chips are rebuilt on each bind. The old chips are removed, then one chip is inflated
        // per entry of selectBeanList, in list order, so chip i always matches entry i at bind
        // time.
        if (holder.viewType == VIEW_TYPE_TAG) {
            holder.mFlowLayoutRoot.setVisibility(View.GONE);
            holder.mFlowLayout.removeAllViews();
            for (int i = 0; i < selectBeanList.size(); i++) {
                // Each chip is inflated into the flow layout for its layout params but not
                // attached; it is added explicitly once its text is set.
                LinearLayout tagTextView = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.item_flow_customer, holder.mFlowLayout, false);
                TextView tvName = tagTextView.findViewById(R.id.tv_item_customer_list_tag_name);
                ImageView imgCross = tagTextView.findViewById(R.id.iv_item_customer_list_tag_cross);

                // The index is captured at bind time. A tap removes the chip and the entry at that
                // index, posts the shortened list on EventBus and notifies the adapter, so all
                // chips are rebound with fresh indices. Example: with three entries, tapping index
                // 1 removes it, and after the rebind the former index 2 sits at index 1.
                final int index = i;
                tagTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mFlowLayout.removeViewAt(index);
                        selectBeanList.remove(index);
                        // The event carries the same list object this adapter holds, already
                        // without the removed entry.
                        EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                        notifyDataSetChanged();
                    }
                });

                // The chip label comes from the first non-empty field in this order: sleep name,
                // balance name, name, birth, arrive month, customer type, store type name, AI
                // type, preference, level, last-service range. An entry with none of them keeps
                // the inflated layout's text.
                if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                    tvName.setText(selectBeanList.get(i).getSleepName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                    // A balance name gets a suffix marking it as a converted balance.
                    tvName.setText(selectBeanList.get(i).getBalanceName() + "（折算余额）");
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getName())) {
                    tvName.setText(selectBeanList.get(i).getName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                    // A birth filter that also has a start time is labeled as lunar calendar;
                    // otherwise it is labeled as solar calendar.
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getmStartTime())) {
                        tvName.setText(selectBeanList.get(i).getBirth() + "(阴历)");
                    } else {
                        tvName.setText(selectBeanList.get(i).getBirth() + "(阳历)");
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                    // An arrival filter joins month and visit count, and appends the store only
                    // when one is set.
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        tvName.setText(selectBeanList.get(i).getArriveMonth() + "、到店" + selectBeanList.get(i).getArriveTimes() + "、" + selectBeanList.get(i).getArriveStore());
                    } else {
                        tvName.setText(selectBeanList.get(i).getArriveMonth() + "、到店" + selectBeanList.get(i).getArriveTimes());
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                    tvName.setText(selectBeanList.get(i).getCustomerType());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCodeName())) {
                    tvName.setText(selectBeanList.get(i).getStoretypeCodeName());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                    // AI type 1 and 2 map to the recharge and consume hints. Any other non-empty
                    // value leaves the chip text unchanged.
                    if ("1".equals(selectBeanList.get(i).getCustomerAIType())) {
                        tvName.setText("近期可能充值");
                    } else if ("2".equals(selectBeanList.get(i).getCustomerAIType())) {
                        tvName.setText("近期可能消费");
                    }
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                    tvName.setText(selectBeanList.get(i).getPreference());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                    tvName.setText(selectBeanList.get(i).getCustomerLevel());
                } else if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                    // Both ends must be numeric strings, because Long.valueOf throws
                    // NumberFormatException otherwise. The end time is read whenever the start
                    // time is non-empty.
                    tvName.setText(DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getStartLastServiceTime()), "yyyy.MM.dd")
                            + "-" + DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getEndLastServiceTime()), "yyyy.MM.dd"));
                }

                holder.mFlowLayout.addView(tagTextView);
            }


        }

        // Customer row: each text field falls back to a placeholder, "--" for text and "0.00" for
        // amounts, so a recycled row never shows the previous customer's values.
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // initPosition returns the position unchanged, so adapter position n shows mList
            // element n.
            final CustomerListBean.CustomerListInfoBean infoBean = mList.get(initPosition(position));
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                holder.customerName.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.code)) {
                // The account code is shown in parentheses; for example, code 1024 becomes (1024).
                holder.accountName.setText("(" + infoBean.code + ")");
            } else {
                holder.accountName.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("--");
            }
            // last_service_time is only tested for null and passed on as is. lastRechargeTime
            // below is a string that must parse as a long.
            if (infoBean.last_service_time != null) {
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.lastRechargeTime)) {
                // Long.valueOf throws NumberFormatException if a non-empty recharge time is not
                // numeric.
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
                // Non-empty amounts go through FormatNumberUtils.NewFormatNumberFor2. An empty
                // amount shows 0.00 without formatting.
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            } else {
                holder.tvRecharge.setText("0.00");
            }
            if (!StringUtils.isEmpty(infoBean.getGiveAmount())) {
                holder.tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getGiveAmount()));
            } else {
                holder.tvGive.setText("0.00");
            }
            if (!StringUtils.isEmpty(infoBean.getObversionAmount())) {
                holder.tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getObversionAmount()));
            } else {
                holder.tvReduced.setText("0.00");
            }
            // Each of the three flags is drawn orange with status-bar text when its field is "y",
            // and gray otherwise. saveSign later reads this text color back to decide which way to
            // toggle, so color and field must stay in step.
            if ("y".equals(infoBean.getIsKeynote())) {
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            if ("y".equals(infoBean.getIsPotenial())) {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            if ("y".equals(infoBean.getIsFollow())) {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            // The three flags share saveSign and differ only in the type sent: 1 for this view, 2
            // for communication, 3 for coldness. The layout position is read when the tap happens,
            // not at bind time.
            holder.tvHeartbeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvHeartbeat, "1", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            holder.tvCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvCommunication, "2", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            holder.tvColdness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvColdness, "3", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            //备注
            if (!StringUtils.isEmpty(infoBean.remark)) {
                // Hint and text are set together so that only one is visible: the text when there
                // is a remark, the padded hint otherwise.
                holder.editRemark.setHint("");
                holder.editRemark.setText(infoBean.remark);
            } else {
                holder.editRemark.setText("");
                holder.editRemark.setHint("我来备注...              ");
            }
            holder.editRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is seeded with the text currently shown. This may be a remark
                    // saved after the last bind, since a successful save writes straight into this
                    // view.
                    showEditPopupWindow(holder.editRemark, infoBean.getName(), infoBean.getId() + "", holder.editRemark.getText().toString(), holder.getLayoutPosition());
                }
            });
            // The labels row is shown only when the record has at least one label. A null or empty
            // list hides it.
            if (infoBean.getCustomerlistLables() != null && infoBean.getCustomerlistLables().size() > 0) {
                holder.llHotWordsViewLabel.setVisibility(View.VISIBLE);
                // The record's label list is handed to the HotWordsView, which reports taps with
                // the tapped label's id and its index in this list.
                holder.hotWordsViewLabel.setHotWordsLabelList(infoBean.getCustomerlistLables());
                holder.hotWordsViewLabel.setOnItemClickListener(new HotWordsView.OnLabelClickListener() {
                    @Override
                    public void onClick(TextView mView, String labelId, int index) {
                        // saveOrUpdate uses this index to update the same label in the record once
                        // the server accepts.
                        saveOrUpdate(mView, labelId, infoBean.getId() + "", holder.getLayoutPosition(), index);
                    }
                });
            } else {
                holder.llHotWordsViewLabel.setVisibility(View.GONE);
            }
            //智能标签及上次服务时间提示
            List list = new ArrayList();
            // aiTab is searched for the characters 1 and 2, so a value such as 12 yields both
            // hints, with recharge first.
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                list.add("近期可能充值");
            }
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                list.add("近期可能消费");
            }
            // The last-service tip, if present, is appended after the AI hints.
            if (!TextUtils.isEmpty(infoBean.last_service_time_tip)) {
                list.add(infoBean.last_service_time_tip);
            }
            // The hint container is hidden in both branches. The words are still set on
            // hotWordsViewSelect and measured.
            if (list.size() > 0) {
                holder.rlSelectLabel.setVisibility(View.GONE);
                // The raw list holds only strings at this point, so each element is cast to
                // String.
                String[] hotWordSelect = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    hotWordSelect[i] = (String) list.get(i);
                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                // The view's height is only known after layout, so the check runs in a global
                // layout listener that removes itself on its first call and thus runs once per
                // bind.
                holder.hotWordsViewSelect.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LogUtils.getInstance().info("hotWordsView=====" + holder.hotWordsViewSelect.getRows());
                                holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);//避免重复计算，移除监听器

                                // A height above the y60 dimension means the words wrap past the
                                // collapsed size. In that case the arrow is shown and the view is
                                // limited to one row; otherwise the arrow stays hidden.
                                if (holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                                    holder.imgSelectArrow.setVisibility(View.VISIBLE);
                                    holder.hotWordsViewSelect.setMaxRows(1);
                                } else {
                                    holder.imgSelectArrow.setVisibility(View.GONE);
                                }

                            }
                        });
                // The arrow toggles on the current height. Taller than y60 collapses the view to
                // one row with the down icon; otherwise it sets the row limit to 0 and shows the
                // up icon. The same words are set again after each change of row limit.
                holder.imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.hotWordsViewSelect.setMaxRows(1);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        } else {
                            holder.hotWordsViewSelect.setMaxRows(0);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        }

                    }
                });
            } else {
                holder.rlSelectLabel.setVisibility(View.GONE);
            }
            //项目偏好生成逻辑
            if (infoBean.getPreference() != null && infoBean.getPreference().size() > 0) {
                // Project preferences use the same measure-then-collapse pattern as the hint row
                // above, with the preference names as the words. This container is also hidden in
                // both branches.
                holder.rlProjectLabel.setVisibility(View.GONE);
                // One word per preference, taken from its name, in list order.
                String[] hotWordProject = new String[infoBean.getPreference().size()];
                for (int i = 0; i < infoBean.getPreference().size(); i++) {
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();
                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                holder.hotWordsViewProject.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LogUtils.getInstance().info("hotWordsView=====" + holder.hotWordsViewProject.getRows());
                                holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);//避免重复计算，移除监听器

                                if (holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                                    holder.imgProjectArrow.setVisibility(View.VISIBLE);
                                    holder.hotWordsViewProject.setMaxRows(1);
                                } else {
                                    holder.imgProjectArrow.setVisibility(View.GONE);
                                }

                            }
                        });
                // Same toggle as the hint arrow, applied to the preference row and its own arrow.
                holder.imgProjectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.hotWordsViewProject.setMaxRows(1);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        } else {
                            holder.hotWordsViewProject.setMaxRows(0);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }
                    }
                });
            } else {
                holder.rlProjectLabel.setVisibility(View.GONE);
            }
            //等级
            if (!StringUtils.isEmpty(infoBean.customer_level)) {
                // A non-empty level shows the icon view; the branches below pick the icon.
                holder.imgLevel.setVisibility(View.VISIBLE);
                // Only A, A+, B, B+, C, C+ and D have icons. Any other non-empty level leaves
                // the icon empty.
                holder.imgLevel.setImageDrawable(null);
                if ("A".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a);
                } else if ("A+".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a_);
                } else if ("B".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b);
                } else if ("B+".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b_);
                } else if ("C".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c);
                } else if ("C+".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c_);
                } else if ("D".equals(infoBean.customer_level)) {
                    holder.imgLevel.setImageResource(R.drawable.icon_level_d);
                }

            } else {
                // An empty level hides the icon view entirely.
                holder.imgLevel.setVisibility(View.GONE);
            }
            // Opening the more panel sizes it to the row root's current height, so it covers the
            // row exactly. By the time a tap can happen the row has been laid out, so the height
            // is known.
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());  //宽度填充父控件，高度和条目高度一致
                    holder.rlMore.setLayoutParams(params);
                    // While the panel is open the more icon is hidden, so it cannot be opened
                    // twice.
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            // The close icon and a tap anywhere on the panel both hide it and bring back the more
            // icon.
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
            //条目点击事件
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // StringUtils.isDoubleClick drops a second tap made in quick succession, so
                    // one tap opens the detail screen only once.
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    // The customer id is passed as a string under the key
                    // CustomerIdGoToCustomerInfo.
                    intent.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                    mActivity.startActivity(intent);
                }
            });
            //短信
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SEND_SMS is checked before READ_SMS. Whichever is missing first shows its
                    // own toast; then the same five-permission request is issued and the tap ends
                    // without opening the SMS screen.
                    int sendSmsPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS);
                    int readSmsPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS);
                    if (sendSmsPermission != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启短信记录权限");
                        // The request code is the host's CALL_PHONE_SEND_SMS_PERMISSION, so the
                        // host's permission result handling receives the answer.
                        PermissionHelper.with((CustomerSearchNewActivity)mActivity).requestCode(CustomerSearchNewActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG).request();
                        return;
                    }
                    if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启读取短信记录权限");
                        PermissionHelper.with((CustomerSearchNewActivity)mActivity).requestCode(CustomerSearchNewActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG).request();
                        return;
                    }
                    // Reached only when both SMS permissions are granted. The smsto URI addresses
                    // the messaging app to the customer's mobile, with an empty body.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + infoBean.mobile));
                    // mCustomerId is stored on the host before startActivityForResult, so the host
                    // holds this customer's id when the result for REQUEST_CODE_SEND_SMS_WET_CHAT
                    // comes back.
                    sendIntent.putExtra("sms_body", "");
                    ((CustomerSearchNewActivity) mActivity).mCustomerId = infoBean.id;
                    ((CustomerSearchNewActivity) mActivity).startActivityForResult(sendIntent, CustomerSearchNewActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                }
            });
            //微信
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WXEntryActivity is started for a result with flag 0 and a single-space
                    // content. The customer id is stored on the host first, as for SMS.
                    Intent sendWxIntent = new Intent((CustomerSearchNewActivity) mActivity, WXEntryActivity.class);
                    sendWxIntent.putExtra("flag", "0");
                    sendWxIntent.putExtra("content", " ");
                    ((CustomerSearchNewActivity) mActivity).mCustomerId = infoBean.id;
                    ((CustomerSearchNewActivity) mActivity).startActivityForResult(sendWxIntent, CustomerSearchNewActivity.REQUEST_CODE_SEND_WET_CHAT);
                }
            });
            //微聊
            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomerSearchNewActivity) mActivity).mCustomerId = infoBean.id;
                    // The id is stored before the share intent is built. WechatHelper receives the
                    // package constant and a short greeting text.
                    WechatHelper.initShareIntent(mActivity, WechatHelper.WECHAT_PKG, "您好");
                }
            });
            //电话
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call intent is built first but started only when CALL_PHONE is granted.
                    // Otherwise four permissions are requested (the SMS set without READ_SMS), a
                    // toast is shown and the tap ends.
                    Intent sendPhoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.mobile));
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.with((CustomerSearchNewActivity)mActivity).requestCode(CustomerSearchNewActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG).request();
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                        return;
                    }
                    ((CustomerSearchNewActivity) mActivity).mCallStateIdle = true;
                    ((CustomerSearchNewActivity) mActivity).mCallMobile = infoBean.mobile;
                    ((CustomerSearchNewActivity) mActivity).mCustomerId = infoBean.id;
                    // Before dialing, the host gets mCallStateIdle set to true, the dialed mobile
                    // and the customer id. ACTION_CALL dials directly, which is why CALL_PHONE is
                    // checked above.
                    mActivity.startActivity(sendPhoneIntent);

                }
            });


        }

    }

    /**
     * 保存重点项目、沟通不足、失联顾客标签
     *
     * @param type       1重点项目，2沟通不足，3失联顾客
     * @param customerId 顾客ID
     */
    private void saveSign(final TextView mView, final String type, String customerId, final int position) {
        // Sends the token, the customer id and the flag type to customer/saveSign through the
        // shared Retrofit manager, with RetrofitManager's key, phone type and scheduler
        // transformer. The reply is handled in onNext below.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("customerId", customerId)
                .put("type", type)
                .decryptJsonObject()
                .saveSign("customer/saveSign", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A null body is logged and ignored; the view keeps its color and the
                        // record its flag.
                        if (bean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        // On status 200 the flag flips. The view's current color, not the record,
                        // decides the direction.
                        if (bean.getStatus() == 200) {
                            // The customer is looked up by id when the answer arrives, since
                            // the list may have been refreshed since the tag was tapped.
                            CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                            // Example: the heartbeat view is orange (isKeynote is y), it is tapped
                            // and the reply is 200. The view turns gray and isKeynote becomes n;
                            // another tap turns it back to orange and y.
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                mView.setBackgroundResource(R.drawable.bg_gray9_f2);
                                // A type outside 1 to 3, or a customer no longer in mList, only
                                // recolors the view.
                                if (info != null && "1".equals(type)) {
                                    info.setIsKeynote("n");
                                } else if (info != null && "2".equals(type)) {
                                    info.setIsPotenial("n");
                                } else if (info != null && "3".equals(type)) {
                                    info.setIsFollow("n");
                                }
                            } else {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                mView.setBackgroundResource(R.drawable.bg_orange9);
                                if (info != null && "1".equals(type)) {
                                    info.setIsKeynote("y");
                                } else if (info != null && "2".equals(type)) {
                                    info.setIsPotenial("y");
                                } else if (info != null && "3".equals(type)) {
                                    info.setIsFollow("y");
                                }
                            }
                        } else if (bean.getStatus() == 401) {
                            // Status 401 opens LoginActivity and shows the server message. Any
                            // other status only shows the message and leaves view and record
                            // unchanged.
                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        } else {
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        }
                    }
                });

    }

    /**
     * 保存或取消顾客标签
     *
     * @param labelId    标签ID
     * @param customerId 顾客ID
     */
    private void saveOrUpdate(final TextView mView, String labelId, String customerId, final int position, final int index) {
        // Toggles one label for a customer at customer/customerlistLable/saveOrUpdate, sending the
        // token, the label id and the customer id.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("xbCustomerlistLabelId", labelId)
                .put("customerId", customerId)
                .decryptJsonObject()
                .saveOrUpdate("customer/customerlistLable/saveOrUpdate", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            // The customer is looked up by id, since the list may have changed
                            // since the label was clicked.
                            CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                            // Here the status-bar text color marks an unselected label. On 200 it
                            // becomes orange with white text and the label's id is set to 1;
                            // otherwise it reverts to the plain look and the id is cleared. The
                            // stored label id thus follows the selection.
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.white));
                                if (info != null) {
                                    // index must still lie inside the record's label list, because
                                    // get throws IndexOutOfBoundsException otherwise.
                                    info.getCustomerlistLables().get(index).setId("1");
                                }
                            } else {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                if (info != null) {
                                    info.getCustomerlistLables().get(index).setId("");
                                }
                            }


                        } else if (bean.getStatus() == 401) {
                            // Same 401 and error-message handling as in saveSign.
                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        } else {
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        }
                    }
                });

    }

    /**
     * 显示备注编辑PopupWindow
     *
     * @param name       顾客姓名
     * @param customerId 顾客ID
     * @param remark     备注
     */
    private void showEditPopupWindow(final TextView tvRemark, String name, final String customerId, String remark, final int position) {
        // Any earlier popup is dismissed first, so at most one remark editor is open.
        if (editPopupWindow != null) {
            editPopupWindow.dismiss();
            editPopupWindow = null;
        }
        View view = View.inflate(mActivity, R.layout.layout_pop_customer_remark, null);
        // The popup is full-screen and focusable so the EditText can take input. The transparent
        // background leaves the list visible around rl_root.
        editPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);// 设置软键盘弹出的模式
        // ADJUST_RESIZE lets the popup window shrink when the keyboard opens instead of being
        // covered by it.
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editPopupWindow.setTouchable(true);
        editPopupWindow.setFocusable(true);
        editPopupWindow.setOutsideTouchable(true);
        editPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        final EditText editRemark = view.findViewById(R.id.edit_remark);
        final RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        // An empty remark leaves the editor blank, so the layout's own hint shows.
        if (!TextUtils.isEmpty(remark)) {
            editRemark.setText(remark);
        }

        // The customer's name is shown as the popup's title text.
        tvName.setText(name);

        // Confirm posts the editor text to customer/saveRemark and dismisses the popup at once,
        // without waiting for the reply. The row is updated in onNext only on status 200.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                        .put("customerId", customerId)
                        .put("remark", editRemark.getText().toString())
                        .decryptJsonObject()
                        .saveRemark("customer/saveRemark", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean == null) {
                                    LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    // An empty remark is saved too. The row then goes back to the
                                    // same placeholder hint used in onBindViewHolder, trailing
                                    // spaces included. The customer is looked up by id, since
                                    // the list may have changed meanwhile.
                                    CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                                    if (!StringUtils.isEmpty(editRemark.getText().toString())) {
                                        tvRemark.setHint("");
                                        tvRemark.setText(editRemark.getText().toString());
                                        if (info != null) {
                                            info.setRemark(editRemark.getText().toString());
                                        }
                                    } else {
                                        tvRemark.setText("");
                                        tvRemark.setHint("我来备注...              ");
                                        if (info != null) {
                                            info.setRemark("");
                                        }
                                    }

                                } else if (bean.getStatus() == 401) {
                                    // A rejected token opens LoginActivity; the popup is already
                                    // closed by then.
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    ToastUtils.showToast(mActivity, bean.getMsg());
                                } else {
                                    ToastUtils.showToast(mActivity, bean.getMsg());
                                }
                            }
                        });
                // Dismissal happens right after subscribing, and editRemark is still read in
                // onNext after the popup has closed.
                editPopupWindow.dismiss();
            }
        });
        // Every touch on the full-screen content is consumed. A release outside rl_root's bounds
        // closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int top = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();

                // x holds the vertical coordinate and y the horizontal one, and each is compared
                // with the matching pair of bounds below. Example: if rl_root spans from top 400
                // to bottom 900, a release at vertical 1000 is outside and dismisses.
                int x = (int) event.getY();
                int y = (int) event.getX();

                // 点击内容区域以外时关闭弹窗
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if ((x < top || x > bottom) || (y < left || y > right)) {
                        editPopupWindow.dismiss();
                    }
                }
                // Returning true also consumes touches inside rl_root that reach this view, so
                // they do not pass through to the list.
                return true;
            }
        });
        // Shown centered with no offset.
        editPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    @Override
    public int getItemCount() {
        // One row per record. No extra row is counted for a header or tag strip, which matches
        // initPosition's unchanged mapping.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is reported for every position, so onCreateViewHolder inflates the
        // customer row layout for each holder.
        return VIEW_TYPE_NORMAL;
    }

    //标签选择
    public void setTagLayout(List<CustomerSelectBean> selectBeanList) {
        // Keeps the caller's list itself, not a copy, and chip taps remove entries from it. No
        // refresh is triggered here.
        this.selectBeanList = selectBeanList;
    }

    /**
     * isGray =true时，头部显示灰色遮罩
     */
    public void setGrayBg(boolean isGray) {
        // Stores the flag and rebinds every row so header shades pick it up.
        this.isGray = isGray;
        notifyDataSetChanged();
    }

    /**
     * 将所有顾客置为未分配状态
     */
    public void setInitUnAllocateState() {
        // Clears isAllocate on every record, then refreshes even when the list is empty.
        if (mList.size() > 0) {
            for (CustomerListBean.CustomerListInfoBean tmp : mList) {
                tmp.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据并更新头部的顾客总数
     */
    public void addData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        // Appends after the existing rows. The total is replaced, not added to, and an empty list
        // still updates the total and refreshes.
        this.mTotalCustomerNumber = totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置数据并更新头部的顾客总数
     */
    public void setData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        // Replaces all rows. The list is cleared before the copy, so later changes to the caller's
        // list do not reach the adapter.
        mList.clear();
        this.mTotalCustomerNumber = totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置头部的管辖范围
     */
    public void setHeaderData(String range) {
        // No refresh here; the new range appears on the next bind of a header holder.
        mHeaderRanger = range;
    }


    /**
     * 列表位置与数据位置一致，不做调整
     */
    private int initPosition(int position) {
        // Returns the position unchanged, matching getItemCount, which counts only records.
        return position;
    }

    /**
     * Holds the child views of one layout. Which fields are set depends on viewType, and the rest
     * stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contactTime; // 联络时间
        public ImageView mNormalSelectState; // 点击选中/取消选中
        public TextView customerName;
        public TextView storeName;
        public TextView areaName;
        public TextView normalBoldUnderline;
        public TextView mTagName;
        public TextView mHeaderUnderLine, mLeftUnderLine, mRightUnderLine; // 首页Header组件标注线
        public ImageView mTagCross;
        public LinearLayout mNormalArrowRoot;
        public ImageView mNormalArrow;
        public TextView mHeaderRange, mHeaderTotalNumber; // 头部组件需要实时更新
        public FrameLayout headerRoot;
        public LinearLayout mFlowLayoutRoot, mNormalShade, mHeaderShade;
        public FlowLayout mFlowLayout;
        /**
         * The layout id this holder was created for. onBindViewHolder branches on it, so it must
         * equal one of the VIEW_TYPE constants.
         */
        public int viewType;
        public LinearLayout extraRoot;
        public LinearLayout llAIRoot;
        public TextView tvAIRecordNum;
        public TextView tvAIRecharge;
        public TextView tvAIConsume;
        public TextView customerPhone;
        public TextView accountName;
        public TextView lastConsumeDate;
        public TextView lasRechargeDate;
        public TextView noStoreTime;
        public TextView consumeIndex;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public ImageView memberCardMore;
        public TextView memberCardName;
        public TextView memberCardNumber;
        public RelativeLayout mNormalRoot;
        public LinearLayout llRoot;
        public ImageView imgLevel;
        public RelativeLayout rlSelectLabel;
        public RelativeLayout rlProjectLabel;
        public RelativeLayout rlMore;
        public ImageView imgMore;
        public ImageView imgClose;
        public ImageView sendSmsChat;
        public ImageView sendWxChat;
        public ImageView sendWechat;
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

        public ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            // Header and tag layouts get their own lookups; any other type takes the customer-row
            // lookups in the last branch.
            if (viewType == VIEW_TYPE_HEADER) {
                headerRoot = itemView.findViewById(R.id.header_root); // 头部容器
                mHeaderShade = itemView.findViewById(R.id.header_adapter_customer_list_shade); // 灰色遮罩
                mHeaderRange = itemView.findViewById(R.id.header_customer_list_range_view_l); // 首页Header的显示区域
                mHeaderUnderLine = itemView.findViewById(R.id.header_customer_list_range_under_line);
                mLeftUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_left); // 首页左标注线
                mRightUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_right); // 首页右标注线
                mHeaderTotalNumber = itemView.findViewById(R.id.header_customer_list_total_customer_number); // 首页Header的顾客的统计人数
            } else if (viewType == VIEW_TYPE_TAG) {
                // The tag branch of onBindViewHolder clears and refills this flow layout on each
                // bind.
                mFlowLayout = view.findViewById(R.id.mFlowLayout);
                mFlowLayoutRoot = view.findViewById(R.id.x_adapter_customer_list_tag);
            } else {
                // The customer-row root receives the row tap and gives the more panel its height.
                mNormalRoot = view.findViewById(R.id.adapter_customer_list_normal_root);
                llRoot = view.findViewById(R.id.ll_root);
                customerName = view.findViewById(R.id.adapter_customer_plan_customer_name);
                accountName = view.findViewById(R.id.adapter_customer_plan_account_name);
                customerPhone = view.findViewById(R.id.adapter_customer_plan_customer_phone);
                lastConsumeDate = view.findViewById(R.id.adapter_customer_plan_date);
                lasRechargeDate = view.findViewById(R.id.adapter_customer_recharge_date);
                imgLevel = view.findViewById(R.id.img_level);
                rlSelectLabel = view.findViewById(R.id.rl_select_label);
                rlProjectLabel = view.findViewById(R.id.rl_project_label);

                rlMore = view.findViewById(R.id.rl_more);
                imgMore = view.findViewById(R.id.img_more);
                imgClose = view.findViewById(R.id.img_close);
                sendSmsChat = view.findViewById(R.id.item_customer_list_send_sms_chat);
                sendWxChat = view.findViewById(R.id.item_customer_list_send_wx_chat);
                sendWechat = view.findViewById(R.id.item_customer_list_wechat);
                callPhoneChat = view.findViewById(R.id.item_customer_list_call_phone_chat);
                tvRecharge = view.findViewById(R.id.adapter_customer_recharge);
                tvGive = view.findViewById(R.id.adapter_customer_give);
                tvReduced = view.findViewById(R.id.adapter_customer_reduced);
                tvHeartbeat = view.findViewById(R.id.tv_heartbeat);
                tvCommunication = view.findViewById(R.id.tv_communication);
                tvColdness = view.findViewById(R.id.tv_coldness);
                // Despite its name this is a TextView. Taps on it open the remark popup, and a
                // successful save writes the new text into it.
                editRemark = view.findViewById(R.id.edit_remark);
                llHotWordsViewLabel = view.findViewById(R.id.ll_hotWordsView_label);
                hotWordsViewLabel = view.findViewById(R.id.hotWordsView_label);
                hotWordsViewSelect = view.findViewById(R.id.hotWordsView_select);
                hotWordsViewProject = view.findViewById(R.id.hotWordsView_project);
                imgSelectArrow = view.findViewById(R.id.img_select_arrow);
                imgProjectArrow = view.findViewById(R.id.img_project_arrow);
            }
        }
    }
}
