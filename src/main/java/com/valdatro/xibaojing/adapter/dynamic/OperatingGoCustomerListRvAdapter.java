/*
 * Shows customers as rows of a RecyclerView and lets the user act on each row: toggle three flag
 * tags, toggle labels, edit a remark, open the customer detail screen, or contact the customer by
 * SMS, WeChat or phone. setData or addData fills the backing list, and onBindViewHolder writes
 * each bean into its row and attaches click handlers. Tag, label and remark changes go to the
 * server through RetrofitManager; on status 200 the callback restyles the tapped view and updates
 * the matching bean, looked up by customer id. The contact handlers cast the hosting activity to
 * CustomerFromOperatingActivity and write fields on it before starting an intent, so the adapter
 * must be created with that activity.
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

import androidx.annotation.NonNull;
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
import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromOperatingActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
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
 * 运营中心跳转客户列表
 */
public class OperatingGoCustomerListRvAdapter extends RecyclerView.Adapter<OperatingGoCustomerListRvAdapter.ViewHolder> {
    /**
     * Total-count text given to setData or addData, or "0" when that text is empty;
     * getItemViewType compares it with the literal "共0位顾客" to decide whether every position uses
     * the no-data layout.
     */
    public String mTotalCustomerNumber;
    public String tagTextView;
    /**
     * Used to inflate views, read resources and start activities; the contact buttons cast it to
     * CustomerFromOperatingActivity, which throws ClassCastException if the adapter was built with
     * any other activity.
     */
    private Activity mActivity;
    //====填充顾客的list====
    private List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    public String mHeaderRanger = "管辖范围";
    public boolean isGray = false;
    public Set<String> customerIds = new HashSet<>();
    public int role;
    /**
     * Each view-type constant is a layout resource id, so the value from getItemViewType can be
     * passed straight to inflate in onCreateViewHolder and to ViewHolder, which uses it to choose
     * which child views to look up.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_list_header;
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;
    private static final int VIEW_TYPE_NORMAL = R.layout.item_adapter_costomer_list_normal;
    /**
     * Filled in the constructor in the order small, middle, big, so index 0 is the small colour
     * and index 2 the big one; shapeMap below follows the same order.
     */
    public List<Integer> colorMap = new ArrayList<>();
    public List<Drawable> shapeMap = new ArrayList<>();
    /**
     * Handed to CustomerInfoActivity as a Serializable extra when a row is tapped; setTagLayout
     * swaps in the caller's list, and the cast only succeeds if that list object is itself
     * Serializable, as the default ArrayList is.
     */
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * Stores the role and activity, then resolves the three report colours and three background
     * shapes once, so binding does not look them up again.
     */
    public OperatingGoCustomerListRvAdapter(Activity activity, int role) {
        isGray = false;
        this.role = role;
        this.mActivity = activity;
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_small));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(mActivity.getResources().getColor(R.color.color_report_big));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(mActivity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    /**
     * The view type is a layout id, so it is inflated directly; passing parent with attachToRoot
     * false gives the row the parent's layout params while leaving attachment to the RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header rows are bound by hiding the shade, range text and root, so a header holder shows
        // none of these parts whatever its previous state.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            holder.mHeaderShade.setVisibility(View.GONE);
            holder.mHeaderRange.setVisibility(View.GONE);
            holder.headerRoot.setVisibility(View.GONE);
        }
        // A tag row drops all earlier child views on each bind, so a recycled holder starts empty.
        if (holder.viewType == VIEW_TYPE_TAG) {
            holder.mFlowLayout.removeAllViews();
        }
        // Holders are recycled, so every field below is written on every bind, and each empty
        // value has an explicit fallback ("--", "0.00" or a hint); without the else branches a row
        // would keep text from the customer it showed before.
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // initPosition returns the position unchanged, so the bean index equals the adapter
            // position.
            final CustomerListBean.CustomerListInfoBean infoBean = mList.get(initPosition(position));

            if (!StringUtils.isEmpty(infoBean.getName())) {
                holder.customerName.setText(infoBean.getName());
            } else {
                holder.customerName.setText("--");
            }

            // The account code is wrapped in parentheses, so a code of "A12" is shown as "(A12)".
            if (!StringUtils.isEmpty(infoBean.code)) {
                holder.accountName.setText("(" + infoBean.code + ")");
            } else {
                holder.accountName.setText("--");
            }

            // The mobile number is passed through StringUtils.formatMobileHideAreaCode before
            // display.
            if (!StringUtils.isEmpty(infoBean.getMobile())) {
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            } else {
                holder.customerPhone.setText("--");
            }

            // The last service time is only null-checked and passed on as a timestamp, while
            // lastRechargeTime below is a string parsed with Long.valueOf, which throws
            // NumberFormatException on non-empty text that is not a whole number.
            if (infoBean.last_service_time != null) {
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            } else {
                holder.lastConsumeDate.setText("--");
            }

            if (!StringUtils.isEmpty(infoBean.lastRechargeTime)) {
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            } else {
                holder.lasRechargeDate.setText("--");
            }

            // The three money amounts are formatted with FormatNumberUtils.NewFormatNumberFor2 and
            // fall back to "0.00" when empty.
            if (!StringUtils.isEmpty(infoBean.getRechargeAmount())) {
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            } else  {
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

            // Each of the three flag tags is drawn orange with the status-bar colour when its flag
            // is "y" and gray otherwise; saveSign later reads the current text colour to decide
            // which way to toggle, so this style must match the bean's flag.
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

            // The three tags send type codes "1", "2" and "3"; the layout position is read at
            // click time, not at bind time, so it reflects any moves since binding.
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

            // A stored remark is shown as text with the hint cleared; otherwise the text is
            // cleared and the placeholder hint is shown, so a recycled row never keeps an earlier
            // remark.
            if (!StringUtils.isEmpty(infoBean.remark)) {//设置remark
                holder.editRemark.setHint("");
                holder.editRemark.setText(infoBean.remark);
            } else {
                holder.editRemark.setText("");
                holder.editRemark.setHint("我来备注...              ");
            }

            // The popup is pre-filled with the text currently shown in the row, which after a
            // saved edit is the new remark rather than the one the bean had at bind time.
            holder.editRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditPopupWindow(holder.editRemark, infoBean.getName(), infoBean.getId() + "", holder.editRemark.getText().toString(), holder.getLayoutPosition());
                }
            });

            // Labels are shown only when the list is non-empty; the click hands back the label id
            // and its index, and saveOrUpdate uses that index to reach the same label in the
            // bean's label list.
            if (infoBean.getCustomerlistLables() != null && infoBean.getCustomerlistLables().size() > 0) {
                holder.llHotWordsViewLabel.setVisibility(View.VISIBLE);
                holder.hotWordsViewLabel.setHotWordsLabelList(infoBean.getCustomerlistLables());
                holder.hotWordsViewLabel.setOnItemClickListener(new HotWordsView.OnLabelClickListener() {
                    @Override
                    public void onClick(TextView mLabel, String id, int pos) {
                        saveOrUpdate(mLabel, id, infoBean.getId() + "", holder.getLayoutPosition(), pos);
                    }
                });
            } else {
                holder.llHotWordsViewLabel.setVisibility(View.GONE);
            }

            // Builds the AI hint chips: aiTab is tested with contains, so a value such as "12"
            // adds both the likely-recharge and likely-consume hints, and a non-empty
            // last_service_time_tip adds a third chip.
            List<String> infoBeans = new ArrayList<>();
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")) {
                infoBeans.add("近期可能充值");
            }
            if (!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")) {
                infoBeans.add("近期可能消费");
            }
            if (!TextUtils.isEmpty(infoBean.last_service_time_tip)) {
                infoBeans.add(infoBean.last_service_time_tip);
            }

            if (infoBeans.size() > 0) {
                holder.rlSelectLabel.setVisibility(View.GONE);
                // The hints are copied into an array because the HotWordsView setters take
                // String[]; the listeners below capture this array to refill the view when it is
                // expanded or collapsed.
                String[] hotWordSelect = new String[infoBeans.size()];
                for (int i=0; i< infoBeans.size(); i++) {
                    hotWordSelect[i] = infoBeans.get(i);
                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                // Height is only known after layout, so the check waits for a global layout pass
                // and removes the listener on its first call, running once per bind; a height
                // above the y60 dimension shows the arrow and limits the view to one row.
                holder.hotWordsViewSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //getRows()是在绘制结束后才能获取到，所以调用该方法的时机要放在绘制结束之后
                        LogUtils.getInstance().info("hotWordsView====="+holder.hotWordsViewSelect.getRows());
                        holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                            holder.imgSelectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewSelect.setMaxRows(1);
                        } else {
                            holder.imgSelectArrow.setVisibility(View.GONE);
                        }
                    }
                });
                // Toggles between states by the current height: taller than y60 collapses to one
                // row with the down arrow, otherwise setMaxRows(0) is applied with the up arrow;
                // the words are set again each time so the view lays itself out anew.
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

            if (infoBean.getPreference() != null && infoBean.getPreference().size() > 0) {
                holder.rlProjectLabel.setVisibility(View.GONE);
                // Preference names are copied into an array in list order, and the expand and
                // collapse logic below repeats the hint-row logic for this second view.
                String[] hotWordProject = new String[infoBean.getPreference().size()];
                for (int i=0; i< infoBean.getPreference().size(); i++) {
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();
                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                holder.hotWordsViewProject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //getRows()是在绘制结束后才能获取到，所以调用该方法的时机要放在绘制结束之后
                        LogUtils.getInstance().info("hotWordsViewproject====="+holder.hotWordsViewProject.getRows());
                        holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)) {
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

            // An empty level hides the badge; each known level, A to D with A, B and C also having
            // a "+" form, selects its own drawable.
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

            // The overlay is sized to the row's current height at click time, filling the full
            // width so it covers the whole row; the more icon is hidden while it shows.
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(layoutParams);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            // Both the close icon and a tap anywhere on the overlay restore the row and show the
            // more icon again.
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

            // StringUtils.isDoubleClick drops a quick second tap, so only one detail screen opens;
            // the customer id is passed as a string together with the tag list.
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()){
                        return;
                    }
                    Intent infoIntent = new Intent(mActivity, CustomerInfoActivity.class);
                    infoIntent.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                    infoIntent.putExtra("selectBeanList", (Serializable) selectBeanList);
                    mActivity.startActivity(infoIntent);
                }
            });

            // Both SEND_SMS and READ_SMS must be granted; if either is missing a toast explains
            // why and a wider permission set is requested under CALL_PHONE_SEND_SMS_PERMISSION,
            // and no SMS screen opens on that tap.
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mActivity,"为了你工作的方便，请你开启短信权限");
                        PermissionHelper.with(mActivity).requestCode(CustomerFromOperatingActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG).request();
                    } else {

                        // Opens the SMS composer for the customer's mobile with an empty body; the
                        // customer id is stored on the host first, so when the result for
                        // REQUEST_CODE_SEND_SMS_WET_CHAT comes back the host knows which customer
                        // it was for.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + infoBean.mobile));
                        intent.putExtra("sms_body", "");
                        ((CustomerFromOperatingActivity) mActivity).mCustomerId=infoBean.id;
                        ((CustomerFromOperatingActivity) mActivity).startActivityForResult(intent, CustomerFromOperatingActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                    }
                }
            });

            // Starts WXEntryActivity for result with flag "0" and a single-space content, storing
            // the customer id on the host before launch in the same way as the SMS path.
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(((CustomerFromOperatingActivity) mActivity), WXEntryActivity.class);
                    intent.putExtra("flag", "0");
                    intent.putExtra("content", " ");
                    ((CustomerFromOperatingActivity) mActivity).mCustomerId=infoBean.id;
                    ((CustomerFromOperatingActivity) mActivity).startActivityForResult(intent, CustomerFromOperatingActivity.REQUEST_CODE_SEND_WET_CHAT);
                }
            });

            // Stores the customer id on the host, then starts a share through WechatHelper with
            // the WeChat package constant and a fixed greeting text.
            holder.sendWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomerFromOperatingActivity) mActivity).mCustomerId=infoBean.id;
                    WechatHelper.initShareIntent(mActivity, WechatHelper.WECHAT_PKG,"您好");
                }
            });

            // The call intent uses ACTION_CALL, which places the call directly and needs
            // CALL_PHONE; without that permission the permissions are requested, a toast is shown,
            // and the handler returns without calling.
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.mobile));
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.with(mActivity).requestCode(CustomerFromOperatingActivity.CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG).request();
                        ToastUtils.showToast(mActivity,"为了你工作的方便，请你开启电话和通话记录权限");
                        return;
                    } else {
                        ((CustomerFromOperatingActivity) mActivity).mCallStateIdle = true;
                        ((CustomerFromOperatingActivity) mActivity).mCallMobile = infoBean.mobile;
                        ((CustomerFromOperatingActivity) mActivity).mCustomerId=infoBean.id;
                        // The host's call fields are set before the call starts, marking a call in
                        // progress together with the number and customer it is for.
                        mActivity.startActivity(intent);

                    }
                }
            });
        }
    }

    /**
     * Posts token, customerId and type to customer/saveSign and toggles the tag on status 200; the
     * direction comes from the view's current text colour, not from the bean, so an orange "1" tag
     * (keynote "y") turns gray and the keynote flag becomes "n".
     */
    private void saveSign(TextView mView, String type, String customerId, int layoutPosition) {
        RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("customerId", customerId)
                .put("type", type)
                .decryptJsonObject()
                .saveSign("customer/saveSign", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        // A null response is logged and ignored, leaving the tag as it was.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        // Only status 200 changes the view and bean; a tag whose request fails
                        // keeps its style, so the next tap sends the same toggle again.
                        if (baseBean.getStatus() == 200) {
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                mView.setBackgroundResource(R.drawable.bg_gray9_f2);
                                // Type codes match the bind code: "1" is the keynote flag, "2" the
                                // potential flag and "3" the follow flag.
                                // The bean is looked up by customer id when the response arrives,
                                // since the list may have changed since the tag was clicked.
                                CustomerListBean.CustomerListInfoBean bean = CustomerListBean.findCustomer(mList, customerId);
                                if (bean != null && "1".equals(type)) {
                                    bean.setIsKeynote("n");
                                } else if (bean != null && "2".equals(type)) {
                                    bean.setIsPotenial("n");
                                } else if (bean != null && "3".equals(type)) {
                                    bean.setIsFollow("n");
                                }
                            } else {
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                mView.setBackgroundResource(R.drawable.bg_orange9);
                                CustomerListBean.CustomerListInfoBean bean = CustomerListBean.findCustomer(mList, customerId);
                                if (bean != null && "1".equals(type)) {
                                    bean.setIsKeynote("y");
                                } else if (bean != null && "2".equals(type)) {
                                    bean.setIsPotenial("y");
                                } else if (bean != null && "3".equals(type)) {
                                    bean.setIsFollow("y");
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

    /**
     * Posts token, label id and customerId to customer/customerlistLable/saveOrUpdate;
     * layoutPosition is not read, and currentPosition picks the label inside the bean's label
     * list.
     */
    private void saveOrUpdate(TextView mView, String labelId, String customerId, int layoutPosition, int currentPosition) {
        RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                .put("xbCustomerlistLabelId", labelId)
                .put("customerId", customerId)
                .decryptJsonObject()
                .saveOrUpdate("customer/customerlistLable/saveOrUpdate", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        if (baseBean == null) {
                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            // The bean is looked up by customer id when the response arrives,
                            // since the list may have changed since the label was clicked.
                            CustomerListBean.CustomerListInfoBean bean = CustomerListBean.findCustomer(mList, customerId);
                            // A label drawn in the status-bar colour becomes white on orange and
                            // its bean id is set to "1"; otherwise it returns to the plain style
                            // with an empty id. For example, an orange-text label at index 2 ends
                            // up white, and labels.get(2) holds id "1".
                            if (mView.getCurrentTextColor() == mActivity.getResources().getColor(R.color.color_status_bar)) {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.white));
                                if (bean != null) {
                                    bean.getCustomerlistLables().get(currentPosition).setId("1");
                                }
                            } else {
                                mView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                                mView.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                if (bean != null) {
                                    bean.getCustomerlistLables().get(currentPosition).setId("");
                                }
                            }
                        } else if (baseBean.getStatus() == 401) {
                            // Status 401 opens LoginActivity and shows the server message; any
                            // other status only shows the message.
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
     * Holds the single remark popup; it is replaced each time showEditPopupWindow runs and read by
     * the confirm and touch handlers to dismiss it.
     */
    private PopupWindow editPopupWindow;

    private void showEditPopupWindow(TextView tvRemark, String name, String customerId, String remark, int layoutPosition) {

        // Any popup still open is dismissed and dropped first, so at most one remark popup shows
        // at a time.
        if (editPopupWindow != null){
            editPopupWindow.dismiss();
            editPopupWindow = null;
        }

        // The popup fills the screen and is focusable so the EditText can take the keyboard;
        // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the window resize around the keyboard, and a
        // background drawable is set so outside touches are delivered to the popup.
        final View popView = View.inflate(mActivity, R.layout.layout_pop_customer_remark, null);
        editPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editPopupWindow.setTouchable(true);
        editPopupWindow.setFocusable(true);
        editPopupWindow.setOutsideTouchable(true);
        editPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView nameView = popView.findViewById(R.id.tv_name);
        final TextView confirmView = popView.findViewById(R.id.tv_confirm);
        final EditText editRemark = popView.findViewById(R.id.edit_remark);
        RelativeLayout rlRoot = popView.findViewById(R.id.rl_root);
        // Only a non-empty remark is pre-filled, leaving the layout's own empty state otherwise.
        if (!TextUtils.isEmpty(remark)) {
            editRemark.setText(remark);
        }
        nameView.setText(name);

        // Sends token, customerId and the edited remark to customer/saveRemark, then dismisses the
        // popup at once without waiting for the reply; the callback still holds tvRemark and
        // editRemark and updates them when the reply arrives.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitManager
                        .getInstance()
                        .createReturnManager(BaseApiServer.class)
                        .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                        .put("customerId", customerId)
                        .put("remark", editRemark.getText().toString())
                        .decryptJsonObject()
                        .saveRemark("customer/saveRemark", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {

                                // A null response is logged and ignored, leaving the row's remark
                                // unchanged.
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                    return;
                                }
                                if (baseBean.getStatus() == 200) {
                                    // The remark is read again when the response arrives, and the
                                    // row is updated through tvRemark and the bean looked up by
                                    // customer id, since the list may have changed meanwhile.
                                    CustomerListBean.CustomerListInfoBean bean = CustomerListBean.findCustomer(mList, customerId);
                                    // A non-empty remark becomes the row text with the hint
                                    // cleared; an empty one clears the text and brings back the
                                    // placeholder hint, and the bean is kept in step either way.
                                    if (!StringUtils.isEmpty(editRemark.getText().toString())) {
                                        tvRemark.setHint("");
                                        tvRemark.setText(editRemark.getText().toString());
                                        if (bean != null) {
                                            bean.setRemark(editRemark.getText().toString());
                                        }
                                    } else {
                                        tvRemark.setText("");
                                        tvRemark.setHint("我来备注...              ");
                                        if (bean != null) {
                                            bean.setRemark("");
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
                editPopupWindow.dismiss();
            }
        });

        // Touches on the full-screen popup are handled here: on ACTION_UP outside rlRoot's bounds
        // the popup is dismissed. If rlRoot spans top 400 to bottom 900, a release at y 1000
        // dismisses it and one at y 600 does not.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();
                int y = (int) event.getY();
                int x = (int)event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        editPopupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch, so nothing passes through the full-screen
                // popup to the list underneath.
                return true;
            }
        });

        // Shown centred with no offset; with MATCH_PARENT size the popup covers the screen and
        // rlRoot is the visible dialog.
        editPopupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    /**
     * Every list entry is one row, with no extra header or footer positions added to the count.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Every position gets the same type: the no-data layout only while the total text equals
     * "共0位顾客", and the normal customer layout in all other cases, including "0".
     */
    @Override
    public int getItemViewType(int position) {
        if ("共0位顾客".equals(mTotalCustomerNumber)) {
            return VIEW_TYPE_NODATA;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Keeps the caller's list by reference; it is read when a row is tapped and forwarded to the
     * detail screen.
     */
    public void setTagLayout(List<CustomerSelectBean> data) {
        selectBeanList = data;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setGrayBg(boolean isGray) {
        this.isGray = isGray;
        notifyDataSetChanged();
    }

    /**
     * Clears isAllocate on every loaded bean, then rebinds all rows.
     */
    public void setInitUnAllocateState() {
        if (mList.size() > 0) {
            for (CustomerListBean.CustomerListInfoBean infoBean : mList) {
                infoBean.isAllocate = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of customers; an empty total becomes "0", and the whole list is refreshed
     * rather than just the new range. A null list makes addAll throw NullPointerException.
     */
    public void addData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        mTotalCustomerNumber = TextUtils.isEmpty(totalCustomerNumber) ? "0" : totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given list, clearing first so no earlier customers remain, and
     * refreshes every row.
     */
    public void setData(List<CustomerListBean.CustomerListInfoBean> list, String totalCustomerNumber) {
        mList.clear();
        mTotalCustomerNumber = TextUtils.isEmpty(totalCustomerNumber) ? "0" : totalCustomerNumber;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the header text without calling notify, so no row is rebound by this call.
     */
    public void setHeaderData(String mHeaderRanger) {
        this.mHeaderRanger = mHeaderRanger;
    }

    /**
     * Returns the adapter position as is, so the list index and adapter position are the same
     * number.
     */
    private int initPosition(int position) {
        return position;
    }

    /**
     * One holder type serves every layout; the constructor looks up only the views of the holder's
     * own layout, so the fields for other layouts stay null and bind code must only touch fields
     * that match viewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        //====头布局===
        public LinearLayout mHeaderShade;
        public TextView mHeaderRange;//管辖范围
        public TextView mHeaderUnderLine;//管辖范围下面那个大线
        public TextView mLeftUnderLine;//左边线
        public TextView mRightUnderLine;//右边线
        public TextView mHeaderTotalNumber;//共xx名顾客
        public FrameLayout headerRoot;

        public FlowLayout mFlowLayout;

        //====正常姓名电话view===
        public LinearLayout mNormalShade;
        public TextView normalBoldUnderline;
        public TextView consumeIndex;//近期消耗指数
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;

        public TextView storeName;//xxx店
        public TextView areaName;//所在区--xxx区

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

        //===短信和微信===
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

        //===正常	  备注的view===
        public TextView contactTime;//上次联系时间
        public TextView noStoreTime;//未到店时间
        public TextView memberCardNumber;//会员卡号
        public TextView memberCardName;//会员卡名
        public ImageView memberCardMore;//更多按钮
        public LinearLayout extraRoot;

        //===AI跟进 View===
        public LinearLayout llAIRoot;
        public TextView tvAIRecordNum;
        public TextView tvAIRecharge;
        public TextView tvAIConsume;

        //===TAG标签的view===
        public TextView mTagName;//标签名字
        public ImageView mTagCross;//TAB中的删除按钮
        public ImageView mNormalSelectState;//右边选择状态的按钮
        public LinearLayout mNormalArrowRoot;//右边小箭头的布局
        public ImageView mNormalArrow;//右边的小箭头

        /**
         * viewType is the inflated layout id and is kept so onBindViewHolder can branch on it;
         * header and tag layouts get their own lookups, and every other type goes through the
         * normal-row lookups.
         */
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
