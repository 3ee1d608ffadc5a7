/*
 * Binds each medal-ranking row: the rank badge, avatar, name, store, like count and like icon, all
 * taken from a MedalRankBean. Tapping the like icon changes the bean in place and updates the
 * count text at once. It then posts a sticky MedalBus event with the user id and the new status,
 * so a later bind of the same bean shows the new state without a reload. The like count is stored
 * as a string, so every read of it goes through Integer.valueOf.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.eventbus.MedalBus;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.likeView.LikeAnimationView;

import org.greenrobot.eventbus.EventBus;

public class MedalRankAdapter extends CommonAdapter<MedalRankBean> {

    /**
     * Kept for the resource and Glide lookups inside convert.
     */
    private Context context;

    public MedalRankAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    /**
     * Reads the bean's like count as an int, treating a null or empty string as 0; a non-empty
     * value must be a decimal integer or Integer.valueOf throws.
     */
    private int likeCount(MedalRankBean rankBean) {
        return TextUtils.isEmpty(rankBean.getThumbsUp()) ? 0 : Integer.valueOf(rankBean.getThumbsUp());
    }

    @Override
    public void convert(ViewHolder holder, final MedalRankBean rankBean, int position) {

        RelativeLayout rlRoot = holder.getView(R.id.rl_root);
        ImageView imgRank = holder.getView(R.id.img_rank);
        CircleImageView civAvatar = holder.getView(R.id.civ_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);
        final TextView tvLikeCount = holder.getView(R.id.tv_like_count);
        final LikeAnimationView imgLike = holder.getView(R.id.img_like);

        // Only the row at position 1 gets the light grey background; every other row is set back
        // to white, which also clears the grey from a recycled view.
        if (getPosition(holder)==1){
            rlRoot.setBackgroundColor(context.getResources().getColor(R.color.white_f5));
        }else {
            rlRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // With no rank from the bean, the first three positions pick the top-three badges.
        // Otherwise ranks 1 to 3 pick them. Other ranks and positions show no badge.
        imgRank.setImageDrawable(null);
        if (rankBean.getRank() == null) {
            if (getPosition(holder) == 0) {
                imgRank.setImageResource(R.drawable.icon_rank_no1);
            } else if (getPosition(holder) == 1) {
                imgRank.setImageResource(R.drawable.icon_rank_no2);
            } else if (getPosition(holder) == 2) {
                imgRank.setImageResource(R.drawable.icon_rank_no3);
            }
        } else {
            if (rankBean.getRank() == 1) {
                imgRank.setImageResource(R.drawable.icon_rank_no1);
            } else if (rankBean.getRank() == 2) {
                imgRank.setImageResource(R.drawable.icon_rank_no2);
            } else if (rankBean.getRank() == 3) {
                imgRank.setImageResource(R.drawable.icon_rank_no3);
            }
        }

        if (!TextUtils.isEmpty(rankBean.getHead())){
            // Both Glide caches are skipped, so the avatar is fetched again on every bind; the
            // default avatar shows while it loads and if the load fails.
            Glide.with(context)
                    .asBitmap()
                    .load(rankBean.getHead())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(civAvatar);
        }else {
            civAvatar.setImageResource(R.drawable.icon_default_avatar);
        }

        if (!TextUtils.isEmpty(rankBean.getName())){
            tvName.setText(rankBean.getName());
        }else {
            tvName.setText("暂无");
        }

        if (!TextUtils.isEmpty(rankBean.getStoreName())){
            tvStoreName.setText(rankBean.getStoreName());
        }else {
            tvStoreName.setText("--");
        }

        if (!TextUtils.isEmpty(rankBean.getThumbsUp())){
            // Counts above 999999 are capped in the text only: "1000000" shows as "999999+", while
            // "999999" shows unchanged.
            if (Integer.valueOf(rankBean.getThumbsUp())>999999){
                tvLikeCount.setText("999999+");
            }else {
                tvLikeCount.setText(rankBean.getThumbsUp());
            }
        }else {
            tvLikeCount.setText("0");
        }

        // Status 1 means liked; null or any other value shows the grey icon.
        if (rankBean.getThumbsUpStatus() != null && (rankBean.getThumbsUpStatus() == 1)) {
            imgLike.setIvLikeImage(R.drawable.icon_like_color);
        } else {
            imgLike.setIvLikeImage(R.drawable.icon_like_gray);
        }

        imgLike.setIvLikeOnCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that StringUtils.isDoubleClick reports as repeats are dropped, as are taps
                // on rows with no user id, since the posted event needs one.
                if (StringUtils.isDoubleClick()) {
                    return;
                }

                if (rankBean.getUserId() == null) {
                    return;
                }

                // A null or 0 status counts as not liked, so the tap likes; any other status
                // unlikes.
                if (rankBean.getThumbsUpStatus() == null || rankBean.getThumbsUpStatus() == 0) {
                    //喜欢
                    imgLike.start();
                    // The text and the bean both use the count read before setThumbsUp runs, so
                    // "5" becomes "6" in both places.
                    tvLikeCount.setText(String.valueOf(likeCount(rankBean) + 1));
                    rankBean.setThumbsUp(String.valueOf(likeCount(rankBean) + 1));
                    rankBean.setThumbsUpStatus(1);
                    // postSticky keeps this as the latest MedalBus event, which is also delivered
                    // to subscribers that register later.
                    EventBus.getDefault().postSticky(new MedalBus(rankBean.getUserId(), 1));
                } else {
                    //取消喜欢
                    imgLike.setIvLikeImage(R.drawable.icon_like_gray);
                    imgLike.togray();
                    // Works like the like branch in reverse: "6" drops to "5" in the text and in
                    // the bean, then status 0 is stored and posted.
                    tvLikeCount.setText(String.valueOf(likeCount(rankBean) - 1));
                    rankBean.setThumbsUp(String.valueOf(likeCount(rankBean) - 1));
                    rankBean.setThumbsUpStatus(0);
                    EventBus.getDefault().postSticky(new MedalBus(rankBean.getUserId(), 0));
                }
            }
        });
    }
}
