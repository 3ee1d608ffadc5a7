/*
 * Shows a list of customers in a RecyclerView, one card per CustomerListInfoBean, and lets the
 * user change each customer's flags, labels and remark in place. setData or addData fill mList and
 * the total-count text. getItemViewType picks a layout id from that text, onCreateViewHolder
 * inflates it, and onBindViewHolder fills the card and sets its click handlers. Taps on the three
 * flags, on a label or on the remark dialog's confirm button send a request through
 * RetrofitManager. On status 200 they update both the tapped view and the matching bean, so a
 * later rebind shows the same state. Contact buttons go through LinkUtil and write the customer id
 * into the host activity, which must be a CustomerFromStayFocusedActivity.
 */
package com.valdatro.xibaojing.adapter.dynamic;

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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromStayFocusedActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LinkUtil;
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

/**
 * 客户列表
 */
public class StayFocusedGoCustomerListRvAdapter extends RecyclerView.Adapter<StayFocusedGoCustomerListRvAdapter.ViewHolder> {
    /**
     * Rows shown by the adapter, one entry per adapter position. setData and addData copy entries
     * in with addAll, so the caller's list object is not kept, but the beans themselves are shared
     * and are edited by the request callbacks below.
     */
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Default header text; setHeaderData replaces it without rebinding any row.
     */
    public String mHeaderRanger = "管辖范围";
    /**
     * Total-count text stored by setData and addData, where empty or null input becomes "0".
     * getItemViewType compares it against one exact string to choose the row layout.
     */
    public String mTotalCustomerNumber;
    public String tagTextView;
    /**
     * Role value passed to the constructor and kept as given.
     */
    public int role;

    public boolean isGray = false;
    public Set<String> customerIds = new HashSet<>();
    //为了获取颜色
    public List<Integer> colorMap = new ArrayList<>();
    public List<Drawable> shapeMap = new ArrayList<>();
    /**
     * View types are layout resource ids, so onCreateViewHolder can inflate viewType directly with
     * no lookup table, and ViewHolder branches on the same ids.
     */
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;
    /**
     * Filter selection handed over by setTagLayout; it is sent whole to CustomerInfoActivity each
     * time a row is opened.
     */
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();//筛选的标签

    //标签备注
    private PopupWindow editPopupWindow;

    /**
     * Fills colorMap and shapeMap in the same fixed order, small, middle, big, so index 0, 1 and 2
     * refer to the same size in both lists.
     */
    public StayFocusedGoCustomerListRvAdapter(Activity activity, int role) {
        mActivity = activity;
        this.role = role;
        colorMap.add(activity.getResources().getColor(R.color.color_report_small));
        colorMap.add(activity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(activity.getResources().getColor(R.color.color_report_big));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    @Override
    public StayFocusedGoCustomerListRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                            int viewType) {
        // viewType is the layout id from getItemViewType, and the holder keeps it to decide which
        // views to look up and bind. Inflating against parent with attachToRoot false gives the
        // item the parent's layout params without adding it, which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false),
                viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and tag holders are only reset here. All card content below is bound for normal
        // rows alone, so no-data rows are left exactly as inflated.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            holder.mHeaderShade.setVisibility(View.GONE);
            holder.mHeaderRange.setVisibility(View.GONE);
            holder.headerRoot.setVisibility(View.GONE);
        }
        if (holder.viewType == VIEW_TYPE_TAG) {
            holder.mFlowLayout.removeAllViews();
        }
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Holders are recycled, so every view and listener below is set on every bind, in both
            // branches of each check, to overwrite what the previous customer left behind.
            // infoBean is captured by the listeners as of this bind, while
            // holder.getLayoutPosition() is read when the tap happens.
            final CustomerListBean.CustomerListInfoBean infoBean = mList.get(initPosition(position));
            //客户姓名
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                holder.customerName.setText("--");
            }
            //客户编号
            if (!StringUtils.isEmpty(infoBean.code)) {
                // The code is wrapped in brackets, e.g. code 1024 shows "(1024)"; an empty code
                // shows "--" with no brackets.
                holder.accountName.setText("(" + infoBean.code + ")");
            } else {
                holder.accountName.setText("--");
            }
            //客户手机号
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                // The number goes through StringUtils.formatMobileHideAreaCode before display; an
                // empty number shows "--".
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("--");
            }
            //最后消费日期
            if (infoBean.last_service_time != null) {
                // last_service_time is only tested for null and handed as is to the date
                // formatter.
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }
            //最后充值日期
            if (!StringUtils.isEmpty(infoBean.lastRechargeTime)) {
                // lastRechargeTime is a string parsed with Long.valueOf, so it must hold digits
                // only; any other text throws NumberFormatException during the bind.
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("--");
            }
            //充值金额
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
                // Missing amounts show "0.00" rather than "--", matching the two-decimal format of
                // the amounts that are present.
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            } else {
                holder.tvRecharge.setText("0.00");
            }
            //赠送金额
            if (!StringUtils.isEmpty(infoBean.getGiveAmount())) {
                holder.tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getGiveAmount()));
            } else {
                holder.tvGive.setText("0.00");
            }
            //消耗金额
            if (!StringUtils.isEmpty(infoBean.getObversionAmount())) {
                holder.tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getObversionAmount()));
            } else {
                holder.tvReduced.setText("0.00");
            }
            //重点
            if ("y".equals(infoBean.getIsKeynote())) {
                // Only the exact value "y" lights the flag orange; any other value, including
                // null, shows it gray. saveSign later reads this text color back to decide which
                // way to toggle, so the colors set here act as the flag's on-screen state.
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvHeartbeat.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvHeartbeat.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            //潜力
            if ("y".equals(infoBean.getIsPotenial())) {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvCommunication.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvCommunication.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            //跟进
            if ("y".equals(infoBean.getIsFollow())) {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_orange9);
            } else {
                holder.tvColdness.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                holder.tvColdness.setBackgroundResource(R.drawable.bg_gray9_f2);
            }
            // Each flag sends its own type, 1, 2 or 3 as in the comments below, and the customer
            // id as a string. The position passed is the one the row has when tapped, not when it
            // was bound.
            holder.tvHeartbeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1客户重点、2客户潜力、3客户跟进
                    saveSign(holder.tvHeartbeat, "1", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            holder.tvCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1客户重点、2客户潜力、3客户跟进
                    saveSign(holder.tvCommunication, "2", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            holder.tvColdness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1客户重点、2客户潜力、3客户跟进
                    saveSign(holder.tvColdness, "3", infoBean.getId() + "", holder.getLayoutPosition());
                }
            });
            //备注
            if (!StringUtils.isEmpty(infoBean.remark)) {
                // A filled remark clears the hint and shows the text; an empty one clears the text
                // and shows the placeholder hint instead.
                holder.editRemark.setHint("");
                holder.editRemark.setText(infoBean.remark);
            } else {
                holder.editRemark.setText("");
                holder.editRemark.setHint("我来备注...              ");
            }
            //备注弹框
            holder.editRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is seeded with the text now on the card rather than the bean's
                    // remark, so a remark saved since the last bind is carried into it.
                    showEditPopupWindow(holder.editRemark, infoBean.getName(), infoBean.getId() + "", holder.editRemark.getText().toString(), holder.getLayoutPosition());
                }
            });
            //标签
            if (infoBean.getCustomerlistLables() != null && infoBean.getCustomerlistLables().size() > 0) {
                // Labels are shown only for a non-null, non-empty list. A tap calls saveOrUpdate
                // with the label's value, the row's current layout position and the label's index
                // inside the list.
                holder.llHotWordsViewLabel.setVisibility(View.VISIBLE);
                holder.hotWordsViewLabel.setHotWordsLabelList(infoBean.getCustomerlistLables());
                holder.hotWordsViewLabel.setOnItemClickListener(new HotWordsView.OnLabelClickListener() {
                    @Override
                    public void onClick(TextView textView, String value, int position) {
                        saveOrUpdate(textView, value, infoBean.getId() + "", holder.getLayoutPosition(), position);
                    }
                });
            } else {
                holder.llHotWordsViewLabel.setVisibility(View.GONE);
            }
            //已选标签
            final List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                list.add("近期可能充值");
            }
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                list.add("近期可能消费");
            }
            if (!TextUtils.isEmpty(infoBean.last_service_time_tip)) {
                list.add(infoBean.last_service_time_tip);
            }
            if (list.size() > 0) {
                holder.rlSelectLabel.setVisibility(View.GONE);
                // Copies the list into an array for the HotWordsView setters; the array is final
                // so the arrow listener can reuse it on every tap.
                final String[] hotWordSelect = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    hotWordSelect[i] = list.get(i);
                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                // Height is only known after layout, so a one-shot global layout listener measures
                // the chips. It removes itself on its first call so later layout passes do not
                // collapse the view again, and a fresh listener is added on each bind.
                ViewTreeObserver vto = holder.hotWordsViewSelect.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LogUtils.getInstance().info("hotWordsView=====" + holder.hotWordsViewSelect.getRows());
                                holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // A height above the y60 dimension means the chips take more room
                                // than that limit, so the arrow is shown and the view is cut to
                                // one row; otherwise the arrow is hidden.
                                if (holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                                    //显示控件，设置为收缩
                                    holder.imgSelectArrow.setVisibility(View.VISIBLE);
                                    holder.hotWordsViewSelect.setMaxRows(1);
                                } else {
                                    holder.imgSelectArrow.setVisibility(View.GONE);
                                }
                            }
                        });
                holder.imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads the height at tap time: still taller than y60 collapses
                        // to one row with a down arrow, otherwise 0 is passed to setMaxRows with
                        // an up arrow. Each branch sets the words again after changing the row
                        // limit. If one row fits within y60, the first tap after the layout
                        // listener collapsed the view expands it.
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
            //偏好项目
            if (infoBean.getPreference() != null && infoBean.getPreference().size() > 0) {
                holder.rlProjectLabel.setVisibility(View.GONE);
                // Same collapse logic as the chips above, fed with the names of the preference
                // entries in list order.
                final String[] hotWordProject = new String[infoBean.getPreference().size()];
                for (int i = 0; i < infoBean.getPreference().size(); i++) {
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();
                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                ViewTreeObserver vto = holder.hotWordsViewProject.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LogUtils.getInstance().info("hotWordsViewproject=====" + holder.hotWordsViewProject.getRows());
                                holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // Same y60 threshold as the chips: above it the project arrow
                                // shows and the view is cut to one row.
                                if (holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                                    //显示控件，设置为收缩
                                    holder.imgProjectArrow.setVisibility(View.VISIBLE);
                                    holder.hotWordsViewProject.setMaxRows(1);
                                } else {
                                    holder.imgProjectArrow.setVisibility(View.GONE);
                                }

                            }
                        });

                holder.imgProjectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the chips arrow, working on the project view and its own
                        // arrow.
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
            // Levels are matched as exact strings, so "A" and "A+" each get their own icon.
            if (!StringUtils.isEmpty(infoBean.customer_level)) {
                holder.imgLevel.setVisibility(View.VISIBLE);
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
                holder.imgLevel.setVisibility(View.GONE);
            }
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay gets full width and the card's height measured at tap time, so
                    // it covers the card; it then swaps places with the more button.
                    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(params);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });

            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });

            // Tapping anywhere on the open overlay closes it, just as the close button does.
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });

            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When StringUtils.isDoubleClick reports true the tap is dropped, so quick
                    // repeated taps do not open the detail screen twice.
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    intent.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                    // The cast only works if the list given to setTagLayout is itself
                    // serializable, such as an ArrayList. The detail screen gets the customer id
                    // as a string under the key CustomerIdGoToCustomerInfo.
                    intent.putExtra("selectBeanList", (Serializable) selectBeanList);
                    mActivity.startActivity(intent);
                }
            });

            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback writes the customer id into the host activity, so mActivity
                    // must be a CustomerFromStayFocusedActivity; any other activity throws
                    // ClassCastException when LinkUtil calls back.
                    LinkUtil.sendSMS(mActivity, infoBean.mobile, new LinkUtil.OnSendCallBack() {
                        @Override
                        public void callBack() {
                            ((CustomerFromStayFocusedActivity) mActivity).mCustomerId = infoBean.id;
                        }
                    });
                }
            });

            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike SMS, no number is passed here; the callback still records the
                    // customer id on the activity.
                    LinkUtil.sendWeChat(mActivity, new LinkUtil.OnSendCallBack() {
                        @Override
                        public void callBack() {
                            ((CustomerFromStayFocusedActivity) mActivity).mCustomerId = infoBean.id;
                        }
                    });
                }
            });

            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkUtil.sendWeWorkChat(mActivity, new LinkUtil.OnSendCallBack() {
                        @Override
                        public void callBack() {
                            ((CustomerFromStayFocusedActivity) mActivity).mCustomerId = infoBean.id;
                        }
                    });
                }
            });

            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For calls the callback also sets mCallStateIdle and the dialed number on the
                    // activity, together with the customer id.
                    LinkUtil.callPhone(mActivity, infoBean.mobile, new LinkUtil.OnSendCallBack() {
                        @Override
                        public void callBack() {
                            ((CustomerFromStayFocusedActivity) mActivity).mCallStateIdle = true;
                            ((CustomerFromStayFocusedActivity) mActivity).mCallMobile = infoBean.mobile;
                            ((CustomerFromStayFocusedActivity) mActivity).mCustomerId = infoBean.id;
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the flag toggle for one customer and, on status 200, flips both the view and the bean.
     * The direction is read from the view: orange text means the flag was on, so it turns gray and
     * the field becomes "n"; any other color turns it orange and "y". Example: tapping an orange
     * 潜力 flag sends type 2 and, on success, sets isPotenial to "n".
     */
    private void saveSign(final TextView mView, final String type, String customerId, final int position) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("customerId", customerId)
                .put("type", type)
                .decryptJsonObject()
                .saveSign("customer/saveSign", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A null response is only logged; the view and the bean keep their old
                        // state.
                        if (bean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            // The customer is looked up by id when the answer arrives, since
                            // the list may have been refreshed since the tag was tapped.
                            CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                mView.setBackgroundResource(R.drawable.bg_gray9_f2);
                                // The type chooses which of the three bean fields changes; the
                                // lookup by id may return null, in which case only the view
                                // changes.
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
                            // Status 401 opens LoginActivity and shows the server message; any
                            // other status only shows the message, and the view keeps its old
                            // color.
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
     * Toggles one label of a customer on the server and mirrors the result on the label view and
     * in mList. The direction again comes from the text color: a label drawn in color_status_bar
     * becomes white on orange and its id is set to "1"; any other label returns to the plain style
     * and its id is set to empty. The bean is reached by position and lablePosition as they stood
     * at tap time.
     */
    private void saveOrUpdate(final TextView mView, String xbCustomerlistLabelId, String customerId, final int position, final int lablePosition) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("xbCustomerlistLabelId", xbCustomerlistLabelId)
                .put("customerId", customerId)
                .decryptJsonObject()
                .saveOrUpdate("customer/customerlistLable/saveOrUpdate", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A null response is only logged and the label keeps its style.
                        if (bean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mList.get(position).getCustomerlistLables().get(lablePosition).setId("1");

                            } else {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                mList.get(position).getCustomerlistLables().get(lablePosition).setId("");
                            }
                        } else if (bean.getStatus() == 401) {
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
     * @param mTextView   要修改的控件
     * @param customerId    客户id
     * @param remarkText 原先的备注
     */
    private void showEditPopupWindow(final TextView mTextView, final String name, final String customerId,
                                     final String remarkText, final int position) {
        // Any dialog still open is closed and dropped first, so the field always refers to the
        // newest dialog.
        if (this.editPopupWindow != null) {
            this.editPopupWindow.dismiss();
            this.editPopupWindow = null;
        }
        final View popupView = View.inflate(mActivity, R.layout.layout_pop_customer_remark, null);
        //第一个参数为布局View,，第二个为View的宽度，第三个为View的高度,第四项参数为获取焦点事件
        this.editPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // INPUT_METHOD_NEEDED together with SOFT_INPUT_ADJUST_RESIZE lets the keyboard open over
        // the full-screen popup and resize it rather than cover the text box.
        this.editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.editPopupWindow.setTouchable(true);
        this.editPopupWindow.setFocusable(true);
        this.editPopupWindow.setOutsideTouchable(true);
        //透明背景
        this.editPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvName = popupView.findViewById(R.id.tv_name);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        final EditText editRemark = popupView.findViewById(R.id.edit_remark);
        final RelativeLayout rlRoot = popupView.findViewById(R.id.rl_root);
        // The text box is prefilled only when the card already shows a remark; the card's hint is
        // never copied.
        if (!TextUtils.isEmpty(remarkText)) {
            editRemark.setText(remarkText);
        }
        tvName.setText(name);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text box content as the new remark exactly as typed, including an
                // empty string.
                RetrofitManager.getInstance()
                        .createReturnManager(BaseApiServer.class)
                        .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                        .put("customerId", customerId)
                        .put("remark", editRemark.getText().toString())
                        .decryptJsonObject()
                        .saveRemark("customer/saveRemark", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                // A null response is only logged; the card and the bean keep their
                                // old remark.
                                if (bean == null) {
                                    LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    // On success the card and mList.get(position) are updated from
                                    // the text box, which stays readable after the dialog is gone.
                                    // Empty text brings back the placeholder hint and stores an
                                    // empty remark.
                                    if (!StringUtils.isEmpty(editRemark.getText().toString())) {
                                        mTextView.setHint("");
                                        mTextView.setText(editRemark.getText().toString());
                                        mList.get(position).setRemark(editRemark.getText().toString());
                                    } else {
                                        mTextView.setText("");
                                        mTextView.setHint("我来备注...              ");
                                        mList.get(position).setRemark("");
                                    }
                                } else if (bean.getStatus() == 401) {
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    ToastUtils.showToast(mActivity, bean.getMsg());
                                } else {
                                    ToastUtils.showToast(mActivity, bean.getMsg());
                                }
                            }
                        });
                // The dialog closes as soon as the request is started, without waiting for the
                // answer; the card changes only later, when the callback runs.
                StayFocusedGoCustomerListRvAdapter.this.editPopupWindow.dismiss();
            }
        });
        // Event coordinates are relative to popupView, while rlRoot's bounds are relative to its
        // parent, so the test lines up only when rlRoot sits directly in popupView. Touches
        // consumed by rlRoot's children never reach this listener.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                //点击内容区域以外时关闭
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with rlRoot spanning y 400 to 900, releasing at y 1000 closes the
                    // dialog, while releasing at y 600 leaves it open.
                    if (y < top || y > bottom || x < left || x > right) {
                        StayFocusedGoCustomerListRvAdapter.this.editPopupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch that reaches popupView, so nothing passes
                // through to the list behind it.
                return true;
            }
        });
        // Shown centered with no offset over the window that popupView is passed for.
        this.editPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size alone, with no extra rows added.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The no-data layout is chosen for every row only when the stored total equals exactly
        // "共0位顾客". The "0" stored for an empty total does not match, so those rows bind as normal
        // cards.
        if ("共0位顾客".equals(mTotalCustomerNumber)) {
            return VIEW_TYPE_NODATA;
        } else return VIEW_TYPE_NORMAL;
    }

    /**
     * 设置筛选的标签
     *
     * @param selectBeanList
     */
    public void setTagLayout(List<CustomerSelectBean> selectBeanList) {
        // Keeps the caller's list object itself, so later changes made by the caller reach the
        // next row tap.
        this.selectBeanList = selectBeanList;
    }

    /**
     * 设置背景灰色
     */
    public void setGrayBg(boolean isGray) {
        // Stores the flag and rebinds every row through notifyDataSetChanged.
        this.isGray = isGray;
        notifyDataSetChanged();
    }

    /**
     * 重置为未分配状态
     */
    public void setInitUnAllocateState() {
        // Clears isAllocate on every bean. The size check only skips the loop; the full rebind
        // still happens for an empty list.
        if (mList.size() > 0) {
            for (CustomerListBean.CustomerListInfoBean customerBean : mList) {
                customerBean.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<CustomerListBean.CustomerListInfoBean> list, String mTotalCustomerNumberP) {
        // Appends to the current rows and replaces the total text each time; a null or empty total
        // becomes "0", since TextUtils.isEmpty treats null as empty.
        this.mTotalCustomerNumber = TextUtils.isEmpty(mTotalCustomerNumberP) ? "0" : mTotalCustomerNumberP;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<CustomerListBean.CustomerListInfoBean> list, String mTotalCustomerNumberP) {
        // Clears first, so the adapter holds only the new list; the total text and full rebind
        // work as in addData.
        mList.clear();
        this.mTotalCustomerNumber = TextUtils.isEmpty(mTotalCustomerNumberP) ? "0" : mTotalCustomerNumberP;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setHeaderData(String mHeaderRanger) {
        // Only stores the text; nothing is rebound, so visible rows keep the old text until they
        // are bound again.
        this.mHeaderRanger = mHeaderRanger;
    }


    /**
     * Maps adapter position to mList index one to one, since no header or tag rows sit before the
     * customers.
     */
    private int initPosition(int position) {
        return position;
    }

    /**
     * Looks up only the views of its own layout, chosen by the view type it is built with, and
     * keeps that type for onBindViewHolder. Fields of the other layouts stay null. Any type other
     * than header or tag, including the no-data layout, runs the normal-row lookups, and ids
     * missing from the inflated layout leave their fields null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        //头部与标签同级显示
        public LinearLayout mHeaderShade;
        public TextView mHeaderRange;
        public TextView mHeaderUnderLine;
        public TextView mLeftUnderLine;
        public TextView mRightUnderLine;
        public TextView mHeaderTotalNumber;
        public FrameLayout headerRoot;

        //tag
        public FlowLayout mFlowLayout;
        public ImageView mTagCross;
        public TextView mTagName;

        //正常列表数据
        public RelativeLayout mNormalRoot;
        public LinearLayout mNormalShade;
        public LinearLayout mNormalArrowRoot;
        public ImageView mNormalArrow;
        public TextView normalBoldUnderline;
        public LinearLayout extraRoot;
        public ImageView mNormalSelectState;
        public LinearLayout llRoot;

        //头部信息
        public TextView customerName;
        public TextView accountName;
        public TextView customerPhone;
        public TextView lastConsumeDate;
        public TextView lasRechargeDate;
        public ImageView imgLevel;

        //SelectLabel
        public RelativeLayout rlSelectLabel;
        //ProjectLabel
        public RelativeLayout rlProjectLabel;
        //more
        public RelativeLayout rlMore;
        public ImageView imgClose;
        public ImageView imgMore;
        //chat
        public ImageView sendSmsChat;
        public ImageView sendWxChat;
        public ImageView sendWechat;
        public ImageView callPhoneChat;
        //recharge give reduced
        public TextView tvRecharge;
        public TextView tvGive;
        public TextView tvReduced;
        //重点 潜力 跟进
        public TextView tvHeartbeat;
        public TextView tvCommunication;
        public TextView tvColdness;
        //标签
        public LinearLayout llHotWordsViewLabel;
        public HotWordsView hotWordsViewLabel;
        //已选标签
        public HotWordsView hotWordsViewSelect;
        //项目标签
        public HotWordsView hotWordsViewProject;
        //备注
        public TextView editRemark;
        public ImageView imgSelectArrow;
        public ImageView imgProjectArrow;

        public TextView contactTime;
        public TextView noStoreTime;
        public TextView consumeIndex;
        public TextView storeName;
        public TextView areaName;
        public TextView memberCardName;
        public TextView memberCardNumber;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;

        public ImageView memberCardMore;

        public LinearLayout llAIRoot;
        public TextView tvAIRecordNum;
        public TextView tvAIConsume;
        public TextView tvAIRecharge;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_HEADER) {
                mHeaderShade = itemView.findViewById(R.id.header_adapter_customer_list_shade);
                mHeaderRange = itemView.findViewById(R.id.header_customer_list_range_view_l);
                mHeaderUnderLine = itemView.findViewById(R.id.header_customer_list_range_under_line);
                mLeftUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_left);
                mRightUnderLine = itemView.findViewById(R.id.header_customer_list_range_underline_right);
                mHeaderTotalNumber = itemView.findViewById(R.id.header_customer_list_total_customer_number);
                headerRoot = itemView.findViewById(R.id.header_root);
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
                sendWxChat = itemView.findViewById(R.id.item_customer_list_send_wx_chat);
                sendWechat = itemView.findViewById(R.id.item_customer_list_wechat);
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
}
