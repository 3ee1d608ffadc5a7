/*
 * Shows an advertisement image in a dialog; load fetches it from a URL with Glide into the corner
 * image view. Clicks on the root, the placeholder area, the image and the close icon all go to
 * onClick. The close icon reports onClick(true) and then dismisses. The image calls onGoTo and
 * leaves the dialog open, and the other two views dismiss it.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

/**
 * 广告提示框
 */
public class AdvertisementDialog extends SimpleDialog implements View.OnClickListener {

    public View mView;

    public LinearLayout mRoot;//点击会取消dialog的ll
    public LinearLayout mChild;//ll占位
    public CornerImageView mCivAdver;//广告图片
    public ImageView mIvClose;

    public OnAdvertisementDialogListener onAdvertisementDialogListener;


    public OnAdvertisementGoToUrlListener onAdvertisementGoToUrlListener;// 跳转到url

    public AdvertisementDialog(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.x_dialog_advertisement, null);

        this.setContentView(view);

        mView = view;

        initView();
    }

    private void initView() {
        mRoot = mView.findViewById(R.id.ll_dialog_adver_root);
        mChild = mView.findViewById(R.id.ll_dialog_adver_child);
        mCivAdver = mView.findViewById(R.id.civ_dialog_advertisement_corner_view);
        mIvClose = mView.findViewById(R.id.iv_dialog_advertisement_close);
        mRoot.setOnClickListener(this);
        mChild.setOnClickListener(this);
        mCivAdver.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // dismiss at the end runs after this branch whether or not a listener is set.
        if (v == mIvClose) {
            if (onAdvertisementDialogListener != null) {
                onAdvertisementDialogListener.onClick(true);
            }
        } else if (v == mCivAdver) {
            onAdvertisementGoToUrlListener.onGoTo();
            // Returns early so the dialog stays open after the image is tapped; the caller does
            // the navigation in onGoTo.
            return;
        } else {//点击root和空白区
            dismiss();
        }
        dismiss();
    }


    public interface OnAdvertisementDialogListener {
        public void onClick(boolean isClose);
    }

    public void setOnAdvertisementDialogListener(OnAdvertisementDialogListener onAdvertisementDialogListener) {
        this.onAdvertisementDialogListener = onAdvertisementDialogListener;
    }

    public interface OnAdvertisementGoToUrlListener {
        public void onGoTo();// 跳转的位置放到调用 AdvertisementDialog 的地方
    }

    public void setOnAdvertisementGoToUrlListener(OnAdvertisementGoToUrlListener onAdvertisementGoToUrlListener) {
        this.onAdvertisementGoToUrlListener = onAdvertisementGoToUrlListener;
    }

    /**
     * Binds the request to the activity's lifecycle and caches both the source and the decoded
     * bitmap on disk; ad_default_image shows while loading and again if loading fails.
     */
    public void load(Activity activity, String url) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全部
                .placeholder(R.drawable.ad_default_image)//预加载默认图片
                .error(R.drawable.ad_default_image)
                .into(mCivAdver);
    }

}
