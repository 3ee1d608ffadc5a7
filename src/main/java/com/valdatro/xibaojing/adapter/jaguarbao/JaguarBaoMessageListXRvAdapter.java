/*
 * Shows notification messages in a RecyclerView: each row gets the sender's avatar, name and send
 * time, a picture for the message (falling back to the informed user's avatar), and message text
 * whose prefix is colored for certain reply kinds. Tapping the avatar opens the sender's account
 * page; tapping the row opens JaguarBaoExtraActivity with the circle id, type and informed user
 * id. setData replaces the whole list and redraws, and onBindViewHolder reads rows from that list
 * by position.
 */
package com.valdatro.xibaojing.adapter.jaguarbao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarMessageListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.utils.StringFormatUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class JaguarBaoMessageListXRvAdapter extends RecyclerView.Adapter<JaguarBaoMessageListXRvAdapter.ViewHolder> {

    /**
     * Single row layout; onCreateViewHolder inflates it whatever the view type.
     */
    public static final int NORMAL_VIEW = R.layout.x_item_jaguar_bao_message_list;

    public Activity mActivity;
    /**
     * Rows are read straight from this list; setData replaces its contents rather than the
     * reference.
     */
    public List<JaguarMessageListBean.JaguarMessageDetailBean> list = new ArrayList<>();

    public JaguarBaoMessageListXRvAdapter(Activity context) {
        this.mActivity = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(NORMAL_VIEW, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JaguarMessageListBean.JaguarMessageDetailBean detailBean = list.get(position);
            // Glide caches both original and transformed images on disk and shows the default
            // avatar while loading or on failure.
            Glide.with(mActivity).asBitmap().load(detailBean.sendUserImgurl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.x_new_x_b_default_avatar)
                    .error(R.drawable.x_new_x_b_default_avatar)
                    .into(holder.mSendAvatar);

            holder.mSendName.setText(detailBean.getSendName());
            // createtime must be a numeric timestamp string, since Long.valueOf throws
            // NumberFormatException otherwise.
            holder.mSendDate.setText(CalendarUtils.getTimeDotInTimeStamp(Long.valueOf(detailBean.getCreatetime())));
            // Uses the message image when present, else the informed user's avatar.
            Glide.with(mActivity).asBitmap().load(StringUtils.isEmpty(detailBean.getImage())?detailBean.informUserImgurl: detailBean.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.x_new_x_b_default_avatar)
                    .error(R.drawable.x_new_x_b_default_avatar)
                    .into(holder.mReceiverPhoto);

            // Only type "0" gets reply-kind styling; getType and getReceivedType must be non-null,
            // as equals is called on them.
            if (detailBean.getType().equals("0")) {
                if (detailBean.getReceivedType().equals("1")) {
                    if (!StringUtils.isEmpty(detailBean.getContent())) {
                        // Received type "1" is a confirmation: the confirm prefix is added unless
                        // the content already contains it, and StringFormatUtil is given that
                        // prefix and text_orange_color to color it while the rest stays black.
                        // Example: content "ok" becomes "确认收到 ok".
                        StringFormatUtil strFormatUtils = new StringFormatUtil(mActivity, detailBean.getContent().contains("确认收到") ? detailBean.getContent() : "确认收到 " + detailBean.getContent(), "确认收到", R.color.text_orange_color).fillColor();
                        holder.mContent.setText(strFormatUtils.getResult());
                        holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    } else {
                        // With no content the prefix alone is shown, and the whole text is orange.
                        holder.mContent.setText("确认收到");
                        holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.text_orange_color));
                    }
                } else if (detailBean.getReceivedType().equals("2")) {
                    if (!StringUtils.isEmpty(detailBean.getContent())) {
                        // Received type "2" is a leave request: the leave prefix and two spaces
                        // always go before the content, with the prefix marked in text_blue_bg.
                        StringFormatUtil strFormatUtils = new StringFormatUtil(mActivity, "我要请假  " + detailBean.getContent(), "我要请假", R.color.text_blue_bg).fillColor();
                        holder.mContent.setText(strFormatUtils.getResult());
                        holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    } else {
                        holder.mContent.setText("我要请假");
                        holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.text_blue_bg));
                    }
                } else {
                    // Other received types show the content as plain black text.
                    holder.mContent.setText(detailBean.getContent());
                    holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                }

            } else {
                holder.mContent.setText(detailBean.getContent());
                holder.mContent.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            }

            // Listeners are set anew on each bind and capture this row's detailBean, so a recycled
            // view acts on the message it now shows.
            holder.mSendAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mActivity, AccountInfoActivity.class);
                    intent.putExtra("AccountInfoUserId",detailBean.getSendUserId());
                    mActivity.startActivity(intent);
                }
            });

            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The extras cricleId, type and userId go to JaguarBaoExtraActivity; the circle id
                // is turned into a string by concatenation, so a null arrives as "null".
                bundle.putString("cricleId",detailBean.getCircleId()+"");
                bundle.putString("type", MessageTypeEnum.JAGUARBAO.getType());
                bundle.putString("userId",detailBean.getInformUserId());
                bundle.putString("type",MessageTypeEnum.JAGUARBAO.getType());
                Intent intent = new Intent(mActivity, JaguarBaoExtraActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);

            }
            });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears, then copies data in, so the adapter keeps its own list; data must not be null, as
     * addAll throws on null.
     */
    public void setData(List<JaguarMessageListBean.JaguarMessageDetailBean> data) {
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Finds each child view once when the row is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRoot;
        public CircleImageView mSendAvatar;
        public TextView mSendName;
        public TextView mSendDate;
        public RoundImageView mReceiverPhoto;
        public TextView mContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.item_jaguar_bao_message_list_root);
            mSendAvatar = itemView.findViewById(R.id.item_jaguar_bao_message_list_avatar);
            mSendName = itemView.findViewById(R.id.item_jaguar_bao_message_list_name);
            mSendDate = itemView.findViewById(R.id.item_jaguar_bao_message_list_date);
            mReceiverPhoto = itemView.findViewById(R.id.item_jaguar_bao_message_list_extra);
            mContent = itemView.findViewById(R.id.item_jaguar_bao_message_list_content);
        }
    }


}
