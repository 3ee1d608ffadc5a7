/*
 * Binds one store or staff progress row: a name, an area or role, three counts and an animated
 * completion bar. Empty text fields fall back to "--" for labels and "0" for counts, and the rate
 * string is turned into a float for the bar.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentOneProgressBar;

import java.math.BigDecimal;

/**
 * Row binder for RollStoreStaffProgressBean items; CommonAdapter supplies the holder and calls
 * convert for each position.
 */
public class RollStoreStaffProgressAdapter extends CommonAdapter<RollStoreStaffProgressBean> {
    public RollStoreStaffProgressAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RollStoreStaffProgressBean item, int position) {
        TextView mStoreNameTv = holder.getView(R.id.tv_store_name);
        TextView mAreaNameTv = holder.getView(R.id.tv_area_name);
        TextView mTotalRollCountTv = holder.getView(R.id.tv_total_roll_count);
        TextView mContactCountTv = holder.getView(R.id.tv_contact_count);
        TextView mNoContactCountTv = holder.getView(R.id.tv_no_contact_count);
        HorizontalFinishPercentOneProgressBar hfp_store_progress = holder.getView(R.id.hfp_store_progress);


        // The name and area or role show "--" when empty, while the three count fields below show
        // "0", so a blank row still reads as zero counts.
        mStoreNameTv.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
        mAreaNameTv.setText(!TextUtils.isEmpty(item.getAreaOrRole()) ? item.getAreaOrRole() : "--");
        mTotalRollCountTv.setText(TextUtils.isEmpty(item.getTotal()) ? "0" : item.getTotal());
        mContactCountTv.setText(TextUtils.isEmpty(item.getConnection()) ? "0" : item.getConnection());
        mNoContactCountTv.setText(TextUtils.isEmpty(item.getNotSuitable()) ? "0" : item.getNotSuitable());
        // The percent sign is stripped before parsing, so "85.5%" becomes "85.5", then a
        // BigDecimal, is formatted by FormatNumberUtils and read back as a float; an empty rate
        // becomes "0" and gives a value of 0.
        float finishPercentRate = Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(new BigDecimal(TextUtils.isEmpty(item.getRate()) ? "0" : item.getRate().replaceAll("%", "")))).floatValue();


        // The bar animates to the parsed rate each time the row is bound.
        hfp_store_progress.setProgressWithAnimation(finishPercentRate);


    }
}
