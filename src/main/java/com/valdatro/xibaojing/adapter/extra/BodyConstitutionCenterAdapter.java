/*
 * Binds each customer row: a masked phone number or "--", a visit tag and a stock tag colored blue
 * or red by their exact text, a balance or "not purchased" text, and the constitution name or "not
 * tested". At most one row shows its expanded more panel. The selected adapter position is kept in
 * selectView: the contact button sets it, and notifyDataSetChanged then re-applies it to every
 * bound row. The contact buttons parse custId as a long and pass it, with the mobile where needed,
 * to the listener set through setOnPhoneClickListener.
 */
package com.valdatro.xibaojing.adapter.extra;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterBean;
import com.valdatro.xibaojing.utils.DoubleUtils;
import com.valdatro.xibaojing.utils.StringUtils;

public class BodyConstitutionCenterAdapter extends BaseQuickAdapter<BodyConstitutionCenterBean, BaseViewHolder> {
    /**
     * Adapter position of the row whose more panel is open; -1 means none, and it matches no row
     * because positions start at 0.
     */
    private int selectView = -1;
    private OnPhoneClickListener onPhoneClickListener;

    public BodyConstitutionCenterAdapter() {
        super(R.layout.item_adapter_body_constitution_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyConstitutionCenterBean item) {
        //手机号
        if (!StringUtils.isEmpty(item.custMobile)) {
            helper.setText(R.id.tv_phone_code, StringUtils.formatMobileHideAreaCode(item.custMobile));
        } else {
            helper.setText(R.id.tv_phone_code, "--");
        }
        //最近到店标签
        helper.setText(R.id.tv_product_allowance, item.lastVisitTagDesc);
        // A null tag is mapped to an empty string so the string switch does not throw on null. The
        // empty string and any unlisted text fall to default, which uses the same red style as the
        // month cases.
        switch (item.lastVisitTagDesc == null ? "" : item.lastVisitTagDesc) {
            // Tags for up to three weeks get the blue style; tags for a month or more get the red
            // style.
            case "1周内到店":
            case "2周内到店":
            case "3周内到店":
                helper.setBackgroundRes(R.id.tv_product_allowance, R.drawable.bg_ffddf5ff_4);
                helper.setTextColor(R.id.tv_product_allowance, ContextCompat.getColor(mContext, R.color.color_FF009BD9));
                break;
            case "1个月内到店":
            case "2个月内到店":
            case "3个月内到店":
            case "3个月以上到店":
                helper.setBackgroundRes(R.id.tv_product_allowance, R.drawable.bg_ffffe8e8_4);
                helper.setTextColor(R.id.tv_product_allowance, ContextCompat.getColor(mContext, R.color.color_FFFF4B4B));
                break;
            default:
                helper.setBackgroundRes(R.id.tv_product_allowance, R.drawable.bg_ffffe8e8_4);
                helper.setTextColor(R.id.tv_product_allowance, ContextCompat.getColor(mContext, R.color.color_FFFF4B4B));
                break;
        }
        //库存标签
        helper.setText(R.id.tv_time_to_store, item.remainTagDesc);
        // Unlike the visit tag, an empty stock tag is not styled, and unlisted text keeps whatever
        // background and color the view already has.
        if (!StringUtils.isEmpty(item.remainTagDesc)) {
            switch (item.remainTagDesc) {
                case "库存丰富":
                case "库存一般":
                    helper.setBackgroundRes(R.id.tv_time_to_store, R.drawable.bg_ffddf5ff_4);
                    helper.setTextColor(R.id.tv_time_to_store, ContextCompat.getColor(mContext, R.color.color_FF009BD9));
                    break;
                case "未购买过":
                case "临近续卡":
                    helper.setBackgroundRes(R.id.tv_time_to_store, R.drawable.bg_ffffe8e8_4);
                    helper.setTextColor(R.id.tv_time_to_store, ContextCompat.getColor(mContext, R.color.color_FFFF4B4B));
                    break;
                default:
                    break;
            }
        }
        //未购买过
        if (!StringUtils.isEmpty(item.remainTagDesc) && item.remainTagDesc.equals("未购买过")) {
            helper.setText(R.id.tv_user_balance, "暂未购买");
        } else {
            helper.setText(R.id.tv_user_balance, DoubleUtils.roundZero(item.remainToAmount));
        }
        //中医体质
        if (!StringUtils.isEmpty(item.physiqueName)) {
            helper.setText(R.id.tv_tizhi_info, item.physiqueName);
        } else {
            helper.setText(R.id.tv_tizhi_info, "未检测");
        }
        // Applied on every bind, so a recycled row shows the panel only when its own position
        // equals selectView.
        helper.setGone(R.id.rl_more, selectView == helper.getAdapterPosition());
        helper.getView(R.id.tv_go_to_contact).setOnClickListener(view -> {
            // Stores this row's position and rebinds all rows, which closes any panel that was
            // open on another row.
            selectView = helper.getAdapterPosition();
            helper.setGone(R.id.rl_more, true);
            notifyDataSetChanged();
        });
        // Tapping the open panel clears the selection and hides only this row, without a full
        // refresh.
        helper.getView(R.id.rl_more).setOnClickListener(view -> { selectView = -1; helper.setGone(R.id.rl_more, false); });
        // These two views are registered as child-click targets, so their taps go to the adapter's
        // item-child click listener and are not handled here.
        helper.addOnClickListener(R.id.tv_user_balance_click);
        helper.addOnClickListener(R.id.tv_tizhi_click);

        helper.setText(R.id.tv_user_name,item.custName);
        // Each contact action has two views, the item and its icon, wired to the same listener
        // call. A click does nothing when custId is empty, and custId must parse as a long.
        helper.getView(R.id.item_customer_list_wechat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendWechat(Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.iv_customer_wechat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendWechat(Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.item_customer_list_send_sms_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendSmsChat(item.custMobile,Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.iv_customer_send_sms_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendSmsChat(item.custMobile,Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.item_customer_list_send_wx_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendWxChat(Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.iv_customer_send_wx_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.sendWxChat(Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.item_customer_list_call_phone_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.callPhoneChat(item.custMobile,Long.parseLong(item.custId));
            }
        });
        helper.getView(R.id.iv_customer_call_phone_chat).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(item.custId)) {
                onPhoneClickListener.callPhoneChat(item.custMobile,Long.parseLong(item.custId));
            }
        });

    }

    /**
     * Resets the selection without notifying, so open panels close only when their rows are next
     * rebound.
     */
    public void clearSelect() {
        selectView = -1;
    }
    public interface OnPhoneClickListener {
        void sendSmsChat(String mobile,long custId);//发短信
        void sendWechat(long custId);
        void callPhoneChat(String mobile,long custId);//拨打电话
        void sendWxChat(long custId);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }
}
