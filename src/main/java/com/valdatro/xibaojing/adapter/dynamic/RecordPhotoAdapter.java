/*
 * Shows recorded photos, where each item is either a loaded image with a close button or an add
 * slot. Items whose type is "0" render as the add slot, and every other type loads its URL through
 * Glide with full disk caching. Close and add taps are registered as child clicks, so the host's
 * item-child-click listener decides what each tap does.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.RecordPhotoBean;
import com.valdatro.xibaojing.utils.GlideApp;

import java.util.List;

public class RecordPhotoAdapter extends BaseQuickAdapter<RecordPhotoBean, BaseViewHolder> {
    public RecordPhotoAdapter(List<RecordPhotoBean> data) {
        super(R.layout.item_record_photo, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecordPhotoBean item) {

        // At adapter position 5, all three views are hidden, so that item shows nothing whatever
        // its type; for example, a sixth entry with type "0" still shows no add slot.
        if (helper.getAdapterPosition() == 5) {
            helper.setVisible(R.id.round_imageView2,false);
            helper.setVisible(R.id.iv_close,false);
            helper.setVisible(R.id.add_layout,false);
        } else {
            helper.setVisible(R.id.round_imageView2,true);

            if (!"0".equals(item.getType())) {
                helper.setVisible(R.id.round_imageView2,true);
                helper.setVisible(R.id.iv_close,true);
                helper. setVisible(R.id.add_layout,false);

                //图片加载
                ImageView mPhoto = helper.getView(R.id.round_imageView2);

                // The load is skipped when the view's context is not an Activity or that Activity
                // is destroyed. The image view then keeps whatever it showed before.
                if (mPhoto.getContext() instanceof Activity){
                    if (!((Activity)mPhoto.getContext()).isDestroyed()) {
                        GlideApp.with(mPhoto).load(item.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mPhoto);
                    }
                }

                helper.setGone(R.id.iv_close,true);
            } else {
                helper.setVisible(R.id.round_imageView2,false);
                helper.setVisible(R.id.iv_close,false);
                helper. setVisible(R.id.add_layout,true);
            }
        }
        //点击关闭按钮监听
        helper.addOnClickListener(R.id.iv_close);
        //点击添加按钮监听
        helper.addOnClickListener(R.id.add_layout);
    }
}
