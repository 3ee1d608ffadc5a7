/*
 * Fills each banner row of a CommonAdapter with its string as the title text, which is the only
 * value this adapter sets.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;

public class PlanBannerAdapter extends CommonAdapter<String> {

    public PlanBannerAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Called for each item with the string at that position, so a recycled row's title is always
     * overwritten.
     */
    @Override
    public void convert(ViewHolder holder, String title, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title_banner);
        TextView tvTime = holder.getView(R.id.tv_time_banner);
        ImageView imgBanner =holder.getView(R.id.img_banner);
        tvTitle.setText(title);
    }
}
