/*
 * Shows one customer-loss list entry per row through the CommonAdapter convert callback. For each
 * bind, convert looks up the row's views from the holder and loads the avatar with Glide. It then
 * picks a level icon and fills the text fields, using "--" placeholders for empty values. Unlike
 * CustomerOtherAdapter, which binds the same bean type, it always shows the subscribe-store row
 * with the department name.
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

public class CustomerLossAdapter extends CommonAdapter<CustomerLossBean.ListBean> {
    /**
     * Kept from the constructor so that convert can pass it to Glide.with for each avatar load or
     * clear.
     */
    private Context mContext;

    public CustomerLossAdapter(Context context, int layoutId) {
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

        // The avatar is requested only when a URL is present. With a null or empty URL the image
        // view is cleared.
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            // Loads the head image URL as a bitmap into the circular avatar view, asynchronously
            // through Glide.
            Glide.with(mContext).asBitmap()
                    .load(bean.getHeadImg())
                    .into(mCivAvatar);
        } else {
            // Clearing through Glide cancels any request still pending for this view, so an
            // earlier load cannot fill the avatar after it was emptied.
            Glide.with(mContext).clear(mCivAvatar);
            mCivAvatar.setImageDrawable(null);
        }
        // Any non-empty level makes the icon visible. Only A, A+, B, B+, C, C+ and D choose a
        // drawable, so any other value leaves the icon empty.
        mImgLevel.setImageDrawable(null);
        if (!TextUtils.isEmpty(bean.getCustomerLevel())){
            mImgLevel.setVisibility(View.VISIBLE);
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
        }else{
            // GONE rather than INVISIBLE, so a customer without a level takes no space for the
            // icon.
            mImgLevel.setVisibility(View.GONE);
        }

        // An empty or null name shows "--"; any other value is shown as is.
        mTvCustomerName.setText(TextUtils.isEmpty(bean.getName())?"--":bean.getName());
        // The code is wrapped in parentheses, e.g. "1024" shows "(1024)"; an empty or null code
        // shows "(--)".
        mTvCustomerCode.setText(TextUtils.isEmpty(bean.getCode())?"(--)":("(" + bean.getCode() + ")"));

        // Only a non-empty mobile is passed to StringUtils.formatMobileHideAreaCode, so that
        // helper never sees null or "" from here; an empty value shows "--".
        mTvCustomerPhone.setText(TextUtils.isEmpty(bean.getMobile())?"--":StringUtils.formatMobileHideAreaCode(bean.getMobile()));
        mTvTime.setText(TextUtils.isEmpty(bean.getTime())?"--":bean.getTime());
        mTvBeautyName.setText(TextUtils.isEmpty(bean.getStaffName())?"--":bean.getStaffName());

            // The subscribe-store row is made visible on every bind and shows the department name,
            // or "--" when it is empty.
            mRlSubscribeStore.setVisibility(View.VISIBLE);
            mTvSubscribeStore.setText(TextUtils.isEmpty(bean.getDepartName())?"--":bean.getDepartName());
    }
}
