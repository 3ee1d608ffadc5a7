/*
 * Binds one row of the customer picker used when creating a plan: name, account code, masked
 * phone, level badge and a set of tag labels. The labels come from the AI tab codes and the
 * last-service tip. When there are any, they are laid out in a HotWordsView, measured once after
 * layout, and folded to one row with an arrow shown if they are taller than the y60 dimension.
 * Each tap on the arrow then switches between one row and a row limit of 0.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.textview.HotWordsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建计划-添加客户列表
 */

public class NewPlanAddCustomerAdapter extends CommonAdapter<CustomerListBean.CustomerListInfoBean> {

    public NewPlanAddCustomerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CustomerListBean.CustomerListInfoBean bean, int position) {
        TextView siName = holder.getView(R.id.adapter_customer_plan_customer_name);
        TextView siAccount = holder.getView(R.id.adapter_customer_plan_account_name);
        TextView siPhoneNum = holder.getView(R.id.adapter_customer_plan_customer_phone);
        ImageView imgLevel = holder.getView(R.id.img_level);
        final RelativeLayout rlSelectLabel = holder.getView(R.id.rl_select_label);
        final HotWordsView hotWordsViewSelect = holder.getView(R.id.hotWordsView_select);
        final ImageView imgSelectArrow = holder.getView(R.id.img_select_arrow);

        // Each of these is set only when present; an empty value clears the field.
        if (!StringUtils.isEmpty(bean.getName())) {
            siName.setText(bean.getName());
        } else {
            siName.setText("");
        }
        if (!StringUtils.isEmpty(bean.getCode())) {
            siAccount.setText("(" + bean.getCode() + ")");
        } else {
            siAccount.setText("");
        }
        if (!StringUtils.isEmpty(bean.getMobile())) {
            // The phone number is shown through StringUtils.formatMobileHideAreaCode rather than
            // as stored.
            siPhoneNum.setText(StringUtils.formatMobileHideAreaCode(bean.getMobile()));
        } else {
            siPhoneNum.setText("");
        }

        // Label order is fixed: the recharge tag, then the spending tag, then the last-service
        // tip.
        final List<String> strings = new ArrayList<>();

        // contains tests for a substring, so an AI tab of "1,2" or "12" yields both tags, and any
        // value holding the digit 1 counts, such as "10".
        if (!TextUtils.isEmpty(bean.getAiTab()) && bean.getAiTab().contains("1")) {
            strings.add("近期可能充值");
        }
        if (!TextUtils.isEmpty(bean.getAiTab()) && bean.getAiTab().contains("2")) {
            strings.add("近期可能消费");
        }
        if (!TextUtils.isEmpty(bean.getLast_service_time_tip())) {
            strings.add(bean.getLast_service_time_tip());
        }

        //客户等级
        if (!StringUtils.isEmpty(bean.getCustomer_level())){
            imgLevel.setVisibility(View.VISIBLE);
            if ("A".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_a);
            } else if ("A+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_a_);
            } else if ("B".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_b);
            } else if ("B+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_b_);
            } else if ("C".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_c);
            } else if ("C+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_c_);
            } else if ("D".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_d);
            }
        }else {
            imgLevel.setVisibility(View.GONE);
        }

        if (strings.size() > 0) {
            rlSelectLabel.setVisibility(View.VISIBLE);
            String[] hotWordSelect = new String[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                hotWordSelect[i] = strings.get(i);
            }
            // Every bind starts again with a row limit of 0 before the labels are set, so a
            // recycled row that was folded to one row is laid out again under that setting before
            // it is measured.
            hotWordsViewSelect.setMaxRows(0);
            hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);

            //动态获取标签布局的高度
            ViewTreeObserver vto = hotWordsViewSelect.getViewTreeObserver();
            // The height is only known after layout, so the check runs in a global layout listener
            // that removes itself on its first call and therefore fires once per bind.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.getInstance().info("hotWordsView=====" + hotWordsViewSelect.getRows());
                    hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // 标签超过一行时只显示一行并显示箭头
                    if (hotWordsViewSelect.getHeight() > mContext.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                        imgSelectArrow.setVisibility(View.VISIBLE);
                        hotWordsViewSelect.setMaxRows(1);
                    } else {
                        imgSelectArrow.setVisibility(View.GONE);
                    }
                }
            });

            // Each tap compares the current height with the same y60 threshold and lays the labels
            // out again through setHotWordsMapProjectLabel, switching the arrow to down when
            // folded and up when open.
            imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 展开时收起为一行，否则展开全部
                    if (hotWordsViewSelect.getHeight() > mContext.getResources().getDimensionPixelOffset(R.dimen.y60)) {
                        hotWordsViewSelect.setMaxRows(1);

                        imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                        hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                    } else {
                        hotWordsViewSelect.setMaxRows(0);

                        imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                        hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                    }
                }
            });

        } else {
            // With no labels the whole label row is hidden, and neither the arrow nor the layout
            // listener is set up for this bind.
            rlSelectLabel.setVisibility(View.GONE);
        }

    }
}
