/*
 * Pager adapter for three guide images: each page is a new center-cropped ImageView, added to the
 * container and removed again when the pager drops it.
 */
package com.valdatro.xibaojing.adapter.extra;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valdatro.xibaojing.R;

/**
 * 首次启动的引导页：三张全屏图片，和启动页的三个圆点一一对应
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private final int[] mGuideImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private final Activity mActivity;

    public GalleryPagerAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mGuideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes mGuideImages and stays within 0 to 2, because getCount is its length.
        imageView.setImageResource(mGuideImages[position]);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }
}
