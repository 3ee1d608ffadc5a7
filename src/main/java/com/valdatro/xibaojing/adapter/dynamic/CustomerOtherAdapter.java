/*
 * Shows the same CustomerLossBean.ListBean entries as CustomerLossAdapter, with the same avatar,
 * level and text rules. Unlike that adapter, it hides the subscribe-store row and shows a line
 * naming the department the customer came from. The level icon's visibility is left as the layout
 * or an earlier bind set it.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerLossBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

public class CustomerOtherAdapter extends CommonAdapter<CustomerLossBean.ListBean> {
    /**
     * Context passed to Glide.with on every bind.
     */
    private Context mContext;

    public CustomerOtherAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, CustomerLossBean.ListBean bean,int position) {
        CircleImageView mCivAvatar = holder.getView(R.id.civ_avatar);
        ImageView mImgLevel = holder.getView(R.id.img_level);
        TextView mTvCustomerName = holder.getView(R.id.tv_customer_name);
        TextView mTvCustomerCode = holder.getView(R.id.tv_customer_code);
        TextView mTvCustomerPhone = holder.getView(R.id.tv_customer_phone);
        TextView mTvTime = holder.getView(R.id.tv_time);
        TextView mTvBeautyName = holder.getView(R.id.tv_beauty_name);
        TextView mTvSubscribeStore = holder.getView(R.id.tv_subscribe_store);
        RelativeLayout mRlSubscribeStore = holder.getView(R.id.rl_subscribe_store);
        TextView mTvOtherStoreName = holder.getView(R.id.tv_other_store_name);

        // Glide is asked for the avatar only when the head image URL is non-empty.
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            Glide.with(mContext).asBitmap()
                    .load(bean.getHeadImg())
                    .into(mCivAvatar);
        } else {
            // Cancels any Glide request still pending for this view before emptying it, so a late
            // result cannot reappear.
            Glide.with(mContext).clear(mCivAvatar);
            mCivAvatar.setImageDrawable(null);
        }
        // The icon's visibility is never changed here. An empty level or an unlisted value leaves
        // the icon empty.
        mImgLevel.setImageDrawable(null);
        if (!TextUtils.isEmpty(bean.getCustomerLevel())){
            if ("A".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_a);
            }else if ("A+".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_a_);
            }else if ("B".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_b);
            }else if ("B+".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_b_);
            }else if ("C".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_c);
            }else if ("C+".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_c_);
            }else if ("D".equals(bean.getCustomerLevel())){
                mImgLevel.setImageResource(R.drawable.icon_level_d);
            }
        }

        // An empty name falls back to "--".
        mTvCustomerName.setText(TextUtils.isEmpty(bean.getName())?"--":bean.getName());
        // For example, code "88" shows "(88)", and an empty code shows "(--)".
        mTvCustomerCode.setText(TextUtils.isEmpty(bean.getCode())?"(--)":("(" + bean.getCode() + ")"));

        // The mobile goes through StringUtils.formatMobileHideAreaCode only when non-empty;
        // otherwise "--" is shown.
        mTvCustomerPhone.setText(TextUtils.isEmpty(bean.getMobile())?"--":StringUtils.formatMobileHideAreaCode(bean.getMobile()));
        mTvTime.setText(TextUtils.isEmpty(bean.getTime())?"--":bean.getTime());
        mTvBeautyName.setText(TextUtils.isEmpty(bean.getStaffName())?"--":bean.getStaffName());

        // Hides the subscribe-store row and shows the other-store text on each bind. For example,
        // fromDepartName "East" gives "来自East", and an empty value gives "来自--".
        mRlSubscribeStore.setVisibility(View.GONE);
        mTvOtherStoreName.setVisibility(View.VISIBLE);
        mTvOtherStoreName.setText(TextUtils.isEmpty(bean.getFromDepartName())?"来自--":("来自" + bean.getFromDepartName()));
    }
}
