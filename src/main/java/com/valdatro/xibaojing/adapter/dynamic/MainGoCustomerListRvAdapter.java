/*
 * Turns a list of customer records into RecyclerView rows and handles what each row's controls do.
 * onBindViewHolder fills a normal row from the bean at the same index in mList and wires listeners
 * that capture that bean. Tapping a tag, label or remark sends a request through RetrofitManager;
 * a 200 reply flips the tapped view and writes the new state back into the bean, and a 401 reply
 * opens LoginActivity. Hosts fill the list through setData or addData, which also set the
 * total-count string read by getItemViewType. The contact buttons store customer details on the
 * host activity before they launch an intent.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.Manifest;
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
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MainCustomerGoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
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

/**
 * Holds one mutable list that binding, click handlers and network callbacks all read and write, so
 * every use runs on the main thread after RetrofitManager.schedulersTransformer().
 */
public class MainGoCustomerListRvAdapter extends RecyclerView.Adapter<MainGoCustomerListRvAdapter.ViewHolder> {

    /**
     * Each view type is a layout resource id, so the value returned by getItemViewType can be
     * passed straight to LayoutInflater.inflate; getItemViewType only ever returns NODATA or
     * NORMAL.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;

    /**
     * Backing rows, one per adapter position. setData clears and refills it, addData appends to
     * it, and callbacks either index it by layout position or search it by customer id.
     */
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    /**
     * Display string rather than a number: getItemViewType compares it with the exact text
     * "共0位顾客", and setData/addData store "0" when given an empty value.
     */
    public String mTotalCustomerNumber;
    /**
     * Header range text, starting as "管辖范围" and replaced by setHeaderData.
     */
    public String mHeaderRanger = "管辖范围";
    private Activity mActivity;
    public String tagTextView;

    public int role;

    /**
     * Only changed through setGrayBg, which also rebinds all rows.
     */
    public boolean isGray = false;

    public Set<String> customerIds = new HashSet<>();

    /**
     * At most one remark popup exists at a time; showEditPopupWindow dismisses and drops the old
     * one before building a new one.
     */
    private PopupWindow editPopupWindow;


    /**
     * Three colors loaded in the constructor in the order small, middle, big, so valid indexes are
     * 0 to 2.
     */
    public List<Integer> colorMap = new ArrayList<>();

    /**
     * Three background drawables in the same small, middle, big order as colorMap, so an index
     * picks a matching color and shape.
     */
    public List<Drawable> shapeMap = new ArrayList<>();

    /**
     * Sent to CustomerInfoActivity as a Serializable extra. Whatever setTagLayout stores must
     * therefore be a Serializable list such as ArrayList, or the cast in the row click throws
     * ClassCastException.
     */
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * The activity is used for inflation, resources, launching screens and permission requests.
     * Colors and drawables are read once here instead of on every bind.
     */
    public MainGoCustomerListRvAdapter(Activity activity, int role) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is already a layout id, so it selects the row layout directly. attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        // The holder keeps the type so its constructor looks up only that layout's views and
        // binding can branch on it.
        return new ViewHolder(view, viewType);
    }

    /**
     * Only NORMAL rows get data. Every visual branch sets both its on and off state, and every
     * listener is registered again, so a recycled holder never shows or acts on the previous
     * customer. Listeners read holder.getLayoutPosition() when clicked, not the position passed
     * here.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Header rows hide their shade, range text and root view.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            holder.mHeaderShade.setVisibility(View.GONE);
            holder.mHeaderRange.setVisibility(View.GONE);
            holder.headerRoot.setVisibility(View.GONE);
        }

        if (holder.viewType == VIEW_TYPE_TAG) {
            // Clears the tag row's children so rebinding does not stack old tags on new ones.
            holder.mFlowLayout.removeAllViews();
        }

        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // initPosition returns its argument unchanged, so adapter position N maps to mList
            // index N.
            position = initPosition(position);
            // Final because every listener below captures this bean, which ties each click to the
            // customer bound at the time.
            final CustomerListBean.CustomerListInfoBean infoBean = mList.get(position);
            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                holder.customerName.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.code)) {
                // The code is shown in brackets, so a code of A12 shows as (A12); an empty code
                // shows the same "--" placeholder as the other fields.
                holder.accountName.setText("(" + infoBean.code + ")");
            } else {
                holder.accountName.setText("--");
            }
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("--");
            }
            // last_service_time is null-checked rather than empty-checked because it is passed
            // straight through as a timestamp.
            if (infoBean.last_service_time != null) {
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }

            if (!StringUtils.isEmpty(infoBean.lastRechargeTime)) {
                // lastRechargeTime is text, so it must hold a decimal number or Long.valueOf
                // throws NumberFormatException during binding.
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("--");
            }

            // Each amount is formatted by FormatNumberUtils when present and falls back to "0.00"
            // when empty.
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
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
            // Only the exact value "y" marks the tag; null or any other value shows it gray.
            // saveSign later reads the text color to learn the current state, so these colors
            // double as the toggle state.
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
            // Type codes "1", "2" and "3" match the keynote, potential and follow flags that
            // saveSign updates on success.
            holder.tvHeartbeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvHeartbeat, "1", "" + infoBean.getId(), holder.getLayoutPosition());
                }
            });
            holder.tvCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvCommunication, "2", "" + infoBean.getId(), holder.getLayoutPosition());
                }
            });
            holder.tvColdness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveSign(holder.tvColdness, "3", "" + infoBean.getId(), holder.getLayoutPosition());
                }
            });
            // The hint is cleared whenever a remark exists and set only when it is empty, so text
            // and hint never show together.
            if (!StringUtils.isEmpty(infoBean.remark)) {
                holder.editRemark.setHint("");
                holder.editRemark.setText(infoBean.remark);
            } else {
                holder.editRemark.setText("");
                holder.editRemark.setHint("我来备注...              ");
            }
            // The popup opens with the remark text currently shown in the row, which may already
            // hold an edit saved since the last bind.
            holder.editRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditPopupWindow(holder.editRemark, infoBean.getName(), "" + infoBean.getId(), holder.editRemark.getText().toString(), holder.getLayoutPosition());
                }
            });
            // HotWordsView reports the tapped label and its index in the label list; saveOrUpdate
            // combines that index with the row's layout position to find the label bean.
            if (infoBean.getCustomerlistLables() != null && infoBean.getCustomerlistLables().size() > 0) {
                holder.llHotWordsViewLabel.setVisibility(View.VISIBLE);
                holder.hotWordsViewLabel.setHotWordsLabelList(infoBean.getCustomerlistLables());
                holder.hotWordsViewLabel.setOnItemClickListener(new HotWordsView.OnLabelClickListener() {
                    @Override
                    public void onClick(TextView view, String label, int position) {
                        saveOrUpdate(view, label, "" + infoBean.getId(), holder.getLayoutPosition(), position);
                    }
                });
            } else {
                holder.llHotWordsViewLabel.setVisibility(View.GONE);
            }

            // aiTab is matched with substring checks. For example, "12" or "21" adds both hint
            // texts, "1" adds only the recharge hint, and an empty aiTab adds neither.
            List<String> aiData = new ArrayList<>();

            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                aiData.add("近期可能充值");
            }
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                aiData.add("近期可能消费");
            }

            if (!TextUtils.isEmpty(infoBean.last_service_time_tip)) {
                aiData.add(infoBean.last_service_time_tip);
            }

            if (aiData.size() > 0) {
                holder.rlSelectLabel.setVisibility(View.GONE);
                // The hints are copied into a String[] because the HotWordsView setters take an
                // array.
                final String[] hotWordSelect = new String[aiData.size()];
                for (int i = 0; i < aiData.size(); i++) {
                    hotWordSelect[i] = aiData.get(i);
                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);

                // Height is known only after layout, so this listener waits for the first global
                // layout and removes itself at once to run a single time per bind. If the measured
                // height exceeds the y60 dimension, the list collapses to one row and the arrow
                // appears.
                holder.hotWordsViewSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info("hotWordsView====="+holder.hotWordsViewSelect.getRows());
                        holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (holder.hotWordsViewSelect.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.imgSelectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewSelect.setMaxRows(1);
                        } else {
                            holder.imgSelectArrow.setVisibility(View.GONE);
                        }
                    }
                });

                // Height decides the direction. Above y60, the view collapses to one row with a
                // down arrow; otherwise it takes the expanded state with an up arrow. The labels
                // are set again so the view lays out under the new row limit.
                holder.imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (holder.hotWordsViewSelect.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.hotWordsViewSelect.setMaxRows(1);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        }else {
                            holder.hotWordsViewSelect.setMaxRows(0);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                        }
                    }
                });
            } else {
                holder.rlSelectLabel.setVisibility(View.GONE);
            }

            // Only the name of each preference entry is shown. The same measure-once and
            // arrow-toggle steps as the hint list follow, using the project views.
            if (infoBean.getPreference() != null && infoBean.getPreference().size() > 0) {
                holder.rlProjectLabel.setVisibility(View.GONE);
                final String[] hotWordProject = new String[infoBean.getPreference().size()];
                for (int i = 0; i < infoBean.getPreference().size(); i++) {
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();
                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);

                holder.hotWordsViewProject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info("hotWordsViewproject====="+holder.hotWordsViewProject.getRows());
                        holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (holder.hotWordsViewProject.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.imgProjectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewProject.setMaxRows(1);
                        } else {
                            holder.imgProjectArrow.setVisibility(View.GONE);
                        }
                    }
                });

                holder.imgProjectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (holder.hotWordsViewProject.getHeight()>mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.hotWordsViewProject.setMaxRows(1);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }else {
                            holder.hotWordsViewProject.setMaxRows(0);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }
                    }
                });
            } else {
                holder.rlProjectLabel.setVisibility(View.GONE);
            }
            // Seven level codes, A to D plus the A+, B+ and C+ variants, each map to their own
            // icon; an empty level hides the icon.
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
            // The overlay panel is sized to the row root's current measured height so it covers
            // exactly this row, and the more button hides while the panel is open.
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(layoutParams);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            // The close button and a tap anywhere on the panel both return the row to its normal
            // state.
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
            // StringUtils.isDoubleClick() drops a quick second tap so the detail screen is not
            // opened twice. The id is passed as a string together with the current selectBeanList.
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    intent.putExtra("CustomerIdGoToCustomerInfo", "" + infoBean.getId());
                    intent.putExtra("selectBeanList", (Serializable) selectBeanList);
                    mActivity.startActivity(intent);
                }
            });
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both SEND_SMS and READ_SMS must be granted before the SMS screen opens.
                    // Otherwise the click only shows a toast and requests a wider permission set,
                    // so the user has to tap again after granting.
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED)
                    {
                        // ACTION_SENDTO with an smsto: URI addresses the message to the customer's
                        // mobile number.
                        Uri smsToUri = Uri.parse("smsto:" + infoBean.mobile);
                        Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                        // These handlers cast mActivity to MainCustomerGoActivity, so any other
                        // host activity throws ClassCastException on click. mCustomerId is set
                        // before the launch so it is in place when request code 1 comes back.
                        mIntent.putExtra("sms_body", "");
                        ((MainCustomerGoActivity) mActivity).mCustomerId = infoBean.id;
                        ((MainCustomerGoActivity) mActivity).startActivityForResult(mIntent, MainCustomerGoActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                    }else {
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启短信权限");
                        PermissionHelper.with(mActivity).requestCode(MainCustomerGoActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG).request();
                    }
                }
            });
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same host-activity cast as the SMS button. Request code 5 marks this launch,
                    // and mCustomerId is set first.
                    Intent wxIntent = new Intent(((MainCustomerGoActivity) mActivity), WXEntryActivity.class);
                    // Both extras are read by WXEntryActivity.
                    wxIntent.putExtra("flag", "0");
                    wxIntent.putExtra("content", " ");
                    ((MainCustomerGoActivity) mActivity).mCustomerId = infoBean.id;
                    ((MainCustomerGoActivity) mActivity).startActivityForResult(wxIntent, MainCustomerGoActivity.REQUEST_CODE_SEND_WET_CHAT);
                }
            });
            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a share to the package in WechatHelper.WECHAT_PKG with the preset text
                    // "您好" ("hello"); no customer data is passed.
                    WechatHelper.initShareIntent(mActivity, WechatHelper.WECHAT_PKG, "您好");
                }
            });
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call intent is built first but started only once CALL_PHONE is granted.
                    // Without it, the click requests permissions, shows a toast and returns.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.mobile));
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.with(mActivity).requestCode(MainCustomerGoActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG).request();
                        ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                        return;
                    }
                    ((MainCustomerGoActivity) mActivity).mCallStateIdle = true;
                    ((MainCustomerGoActivity) mActivity).mCallMobile = infoBean.mobile;
                    ((MainCustomerGoActivity) mActivity).mCustomerId = infoBean.id;
                    // The idle flag, mobile number and customer id are stored on the host before
                    // the call starts, so the host already holds them once control passes to the
                    // dialer.
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Sends the token, customer id and tag type, then toggles the tapped tag only when the server
     * answers 200. The position parameter is accepted but the bean is found by id.
     */
    private void saveSign(final TextView mView, final String type, String customerId, final int position) {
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
                        // A null reply is logged and the row is left as it was.
                        if (null == bean) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            // The customer is looked up by id when the answer arrives, since
                            // the list may have been refreshed since the tag was tapped.
                            CustomerListBean.CustomerListInfoBean info = CustomerListBean.findCustomer(mList, customerId);
                            // Current state is read from the text color set during binding. For
                            // example, a tag bound with isKeynote "y" is orange; after a
                            // successful tap it turns gray and the bean's keynote flag becomes
                            // "n".
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                mView.setBackgroundResource(R.drawable.bg_gray9_f2);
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
                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        } else {
                            // Any other status only shows the server message, so the tag keeps its
                            // old look.
                            ToastUtils.showToast(mActivity, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The labelId argument receives the label text passed by HotWordsView. On 200, position picks
     * the row in mList and position1 picks the label inside it. Both are captured at tap time, so
     * the list must keep its order until the reply arrives.
     */
    private void saveOrUpdate(final TextView mView, String labelId, String customerId, final int position, final int position1) {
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
                        if (null == bean) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            // A label in the status-bar text color switches to the filled orange
                            // style and its bean id becomes "1"; any other label goes back to the
                            // outline style and its id becomes "". For example, tapping label 0 on
                            // row 3 updates mList.get(3).getCustomerlistLables().get(0).
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.white));
                                mList.get(position).getCustomerlistLables().get(position1).setId("1");
                            } else {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                mList.get(position).getCustomerlistLables().get(position1).setId("");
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
     * Builds a full-screen focusable popup over the activity for editing one customer's remark.
     * position is the row's layout position at open time and is later used to index mList when the
     * save succeeds.
     */
    private void showEditPopupWindow(final TextView tvRemark, String name, final String customerId, String remark, final int position) {
        if (editPopupWindow != null) {
            editPopupWindow.dismiss();
            editPopupWindow = null;
        }
        View shareLayout = View.inflate(mActivity, R.layout.layout_pop_customer_remark, null);

        // MATCH_PARENT on both sides makes the popup cover the whole window, so the touch listener
        // below sees every tap, including those outside the card.
        editPopupWindow = new PopupWindow(shareLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Input method and ADJUST_RESIZE settings let the soft keyboard resize the popup instead
        // of covering the remark field.
        editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //使其聚集
        editPopupWindow.setFocusable(true);
        //设置可以点击
        editPopupWindow.setTouchable(true);
        //点击外部消失
        editPopupWindow.setOutsideTouchable(true);
        // A transparent background leaves only the layout's own card visible over the screen.
        editPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvName = shareLayout.findViewById(R.id.tv_name);
        TextView tvConfirm = shareLayout.findViewById(R.id.tv_confirm);
        final EditText editRemark = shareLayout.findViewById(R.id.edit_remark);
        final RelativeLayout rlRoot = shareLayout.findViewById(R.id.rl_root);

        // The field is filled only for a non-empty remark, so an empty one keeps the layout's own
        // default.
        if (!TextUtils.isEmpty(remark)) {
            editRemark.setText(remark);
        }
        tvName.setText(name);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is sent as typed, including an empty string, which clears it on
                // success.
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
                                if (null == bean) {
                                    LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    // On success the row and the bean are updated together, using
                                    // the same text and hint states that onBindViewHolder uses.
                                    if (!StringUtils.isEmpty(editRemark.getText().toString())) {
                                        tvRemark.setHint("");
                                        tvRemark.setText(editRemark.getText().toString());
                                        mList.get(position).setRemark(editRemark.getText().toString());
                                    } else {
                                        tvRemark.setText("");
                                        tvRemark.setHint("我来备注...              ");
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
                // The popup closes as soon as the request is issued; the reply is handled later
                // against the captured row TextView, the popup's EditText and position.
                editPopupWindow.dismiss();
            }
        });

        // Dismiss when a touch is released outside the remark card
        shareLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to shareLayout, the same frame as the card's
                // bounds. For example, with the card between y 400 and 900, releasing a touch at y
                // 1000 dismisses the popup. The listener returns true, so it consumes every touch
                // it receives.
                int height = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottom || x < left || x > right) {
                        editPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Shown centered with no offset.
        editPopupWindow.showAtLocation(shareLayout, Gravity.CENTER, 0, 0);

    }

    /**
     * One row per entry in mList; an empty list shows no rows at all, not even the no-data layout.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Ignores position, so every row shares one type: NODATA when the total text is exactly
     * "共0位顾客", otherwise NORMAL. A total stored as "0" from an empty input still gives NORMAL.
     */
    @Override
    public int getItemViewType(int position) {

        if("共0位顾客".equals(mTotalCustomerNumber)){
            return VIEW_TYPE_NODATA;
        }
        return VIEW_TYPE_NORMAL;

    }

    /**
     * Replaces the reference without rebinding; the new list is used the next time a row is
     * clicked.
     */
    public void setTagLayout(List<CustomerSelectBean> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }


    /**
     * Rebinds every row so views read the new flag.
     */
    public void setGrayBg(boolean gray) {
        isGray = gray;
        notifyDataSetChanged();
    }

    /**
     * Clears isAllocate on every bean, then rebinds. An empty list still triggers the refresh.
     */
    public void setInitUnAllocateState() {
        if (mList.size() > 0) {
            for (CustomerListBean.CustomerListInfoBean info : mList) {
                info.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows while keeping earlier ones and replaces the total text. list must not
     * be null, or addAll throws NullPointerException.
     */
    public void addData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        this.mTotalCustomerNumber = TextUtils.isEmpty(totalCustomerNumber) ? "0" : totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows and the total text, then rebinds everything.
     */
    public void setData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        mList.clear();
        this.mTotalCustomerNumber = TextUtils.isEmpty(totalCustomerNumber) ? "0" : totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the header range text without rebinding.
     */
    public void setHeaderData(String tag) {
        this.mHeaderRanger = tag;
    }

    /**
     * Returns the adapter position unchanged as the mList index.
     */
    private int initPosition(int position) {
        return position;
    }


    /**
     * Looks up only the views that belong to its layout type; fields for other types stay null, so
     * binding checks viewType before touching them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Same layout id that onCreateViewHolder inflated.
         */
        public int viewType;

        public TextView areaName;
        public TextView consumeIndex;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public TextView contactTime;
        public LinearLayout extraRoot;
        public LinearLayout llAIRoot;
        public ImageView mNormalArrow;
        public LinearLayout mNormalArrowRoot;
        public ImageView mNormalSelectState;
        public LinearLayout mNormalShade;
        public ImageView mTagCross;
        public TextView mTagName;
        public ImageView memberCardMore;
        public TextView memberCardName;
        public TextView memberCardNumber;
        public TextView noStoreTime;
        public TextView normalBoldUnderline;
        public TextView storeName;
        public TextView tvAIConsume;
        public TextView tvAIRecharge;
        public TextView tvAIRecordNum;

        //Header
        public LinearLayout mHeaderShade;

        public TextView mHeaderRange;

        public TextView mHeaderUnderLine;

        public TextView mLeftUnderLine;

        public TextView mRightUnderLine;

        public TextView mHeaderTotalNumber;

        public FrameLayout headerRoot;


        /**
         * Container for the tag row, emptied on every bind.
         */
        public FlowLayout mFlowLayout;


        /**
         * Click target that opens customer details, and the height reference for sizing the
         * overlay panel.
         */
        public RelativeLayout mNormalRoot;

        public LinearLayout llRoot;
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
        public ImageView sendWxChat;
        public ImageView callPhoneChat;
        public ImageView sendWechat;

        public TextView tvRecharge;
        public TextView tvGive;
        public TextView tvReduced;
        public TextView tvHeartbeat;
        public TextView tvCommunication;
        public TextView tvColdness;
        /**
         * Shows the saved remark or a hint; tapping it opens the remark popup.
         */
        public TextView editRemark;
        public LinearLayout llHotWordsViewLabel;
        public HotWordsView hotWordsViewLabel;
        public HotWordsView hotWordsViewSelect;
        public HotWordsView hotWordsViewProject;

        /**
         * Expand and collapse arrows for the hint list and the project list, shown only when the
         * list is taller than y60.
         */
        public ImageView imgSelectArrow;
        public ImageView imgProjectArrow;

        /**
         * NODATA holders also take the final branch and look up the normal-row ids in their own
         * layout. Binding reads those fields only for NORMAL holders.
         */
        public ViewHolder(View view, int viewType) {
            super(view);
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
                mFlowLayout = view.findViewById(R.id.mFlowLayout);
            } else {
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
                imgClose = view.findViewById(R.id.img_close);
                imgMore = view.findViewById(R.id.img_more);
                sendSmsChat = view.findViewById(R.id.item_customer_list_send_sms_chat);
                sendWxChat = view.findViewById(R.id.item_customer_list_send_wx_chat);
                callPhoneChat = view.findViewById(R.id.item_customer_list_call_phone_chat);
                sendWechat = view.findViewById(R.id.item_customer_list_wechat);
                tvRecharge = view.findViewById(R.id.adapter_customer_recharge);
                tvGive = view.findViewById(R.id.adapter_customer_give);
                tvReduced = view.findViewById(R.id.adapter_customer_reduced);
                tvHeartbeat = view.findViewById(R.id.tv_heartbeat);
                tvCommunication = view.findViewById(R.id.tv_communication);
                tvColdness = view.findViewById(R.id.tv_coldness);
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
