/*
 * Full-screen viewer for a list of image addresses, opened through startImagePagerActivity with a
 * start position and the size of the tapped thumbnail. Each page holds a zoomable PhotoView. When
 * a usable thumbnail size was given, a centred thumbnail of that size sits above it, with a
 * spinner on top. The full image is loaded with Glide. When it succeeds or fails, the spinner and
 * thumbnail are hidden. A "current/total" counter follows the selected page, and a tap on the
 * photo closes the screen.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.widget.imagepager.ViewPagerFixed;
import com.valdatro.xibaojing.widget.photoview.PhotoView;
import com.valdatro.xibaojing.widget.photoview.PhotoViewAttacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看一组图片，可左右滑动、缩放，单击关闭。
 * 打开时先按点击的缩略图大小显示缩略图，大图加载完成后替换。
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startImagePagerActivity and initView.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    private ViewPagerFixed viewPager;
    private TextView tvPagerNum;
    /**
     * Replaced in initView by the list from the intent; the counter text reads its size.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * 打开图片查看页
     *
     * @param context   上下文
     * @param imgUrls   图片地址
     * @param position  首先显示第几张（从0开始）
     * @param imageSize 缩略图大小
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList, because putStringArrayListExtra only accepts that
        // type.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize is Serializable, so it can travel as an intent extra.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        // setTranslucentStatus is called before the layout id is returned.
        setTranslucentStatus();
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.pager);
        tvPagerNum = findViewById(R.id.tv_pager_num);

        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        int startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        // May be null when no size was passed; the adapter then shows no thumbnail.
        ImageSize imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);

        ImageAdapter imageAdapter = new ImageAdapter(this);
        imageAdapter.setDatas(imgUrls);
        imageAdapter.setImageSize(imageSize);
        viewPager.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are counted from 0 but shown from 1, so position 2 of 5 images reads
                // "3/5".
                tvPagerNum.setText((position + 1) + "/" + imgUrls.size());
            }
        });
        // The listener only fires on later page changes, so the first counter text is set by hand
        // on the next line.
        viewPager.setCurrentItem(startPos);
        tvPagerNum.setText((startPos + 1) + "/" + imgUrls.size());
        // 只有一张时不显示序号
        tvPagerNum.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // Swipe-back is switched off on this screen.
        setSwipeBackEnable(false);
    }

    /**
     * Builds one page per image address. Each page's FrameLayout is both the object returned to
     * the pager and the view it holds.
     */
    private class ImageAdapter extends PagerAdapter {

        /**
         * Starts out as an empty list, so getCount returns 0 when setDatas receives null.
         */
        private List<String> datas = new ArrayList<>();
        private ImageSize imageSize;
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null list is ignored, and the current data is kept.
         */
        public void setDatas(List<String> datas) {
            if (datas != null) {
                this.datas = datas;
            }
        }

        public void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // 每页一个可缩放的PhotoView
            FrameLayout imageLayout = new FrameLayout(context);
            final PhotoView imageView = new PhotoView(context);
            // Allows zooming up to 10 times.
            imageView.setMaxScale(10f);
            imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Both the thumbnail and the full image load from this same address.
            final String imgUrl = datas.get(position);

            // 大图加载前先按缩略图大小显示缩略图
            final ImageView smallImageView = new ImageView(context);
            // The thumbnail view is added only when both sides are above 0. Otherwise it is never
            // attached, and hiding it later changes nothing on screen.
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                FrameLayout.LayoutParams lpSmall = new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
                lpSmall.gravity = Gravity.CENTER;
                smallImageView.setLayoutParams(lpSmall);
                smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLayout.addView(smallImageView);
                // Both Glide loads cache to disk, so the second load of the same address can be
                // served from the cache.
                Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(smallImageView);
            }
            final ProgressBar loading = new ProgressBar(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            loading.setLayoutParams(lp);
            // Children stack in the order they were added: the PhotoView at the bottom, the
            // thumbnail above it, and the spinner on top.
            imageLayout.addView(loading);

            // A tap on the photo closes the whole viewer, not just the current page.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });

            // On failure the default_image drawable goes into the PhotoView. The callbacks below
            // switch the overlays.
            Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_image).into(new DrawableImageViewTarget(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the thumbnail is hidden too, so the error image in the PhotoView
                    // shows through.
                    loading.setVisibility(View.GONE);
                    smallImageView.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    // Hiding the thumbnail uncovers the full image in the PhotoView beneath it.
                    loading.setVisibility(View.GONE);
                    smallImageView.setVisibility(View.GONE);
                }
            });
            // The page is added to the container at index 0.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed here is the FrameLayout that instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This matches because instantiateItem returns the page view itself.
            return view.equals(object);
        }
    }

    /**
     * 被点击缩略图的宽高（像素）
     */
    public static class ImageSize implements Serializable {

        /**
         * Width and height in pixels. initView sizes the thumbnail from them only when both are
         * above 0.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
