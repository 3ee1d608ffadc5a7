/*
 * Shows up to three body photos of one measurement in a swipeable, zoomable pager, with the
 * measurements and a remark in a bottom bar. initView reads the photo URLs, measurement strings
 * and a timestamp from the launching Intent, keeps only the non-empty URLs in imgUrls, fills the
 * text views and hands that same list to ImageAdapter. A page-change listener rewrites the title
 * with the date and which side of the body is shown, plus a position counter. Each page loads its
 * image with Glide behind a spinner, and tapping a photo hides or shows both the title bar and the
 * info bar.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ImagePagerActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.imagepager.ViewPagerFixed;
import com.valdatro.xibaojing.widget.photoview.PhotoView;
import com.valdatro.xibaojing.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class NewImagePagerActivity extends BaseActivity {

    private String frontImgUrl;//正面图
    private String backImgUrl;//背面图
    private String sideImgUrl;//侧面图
    private String shoulder;//肩
    private String chestLine;//胸
    private String waistLine;//腰
    private String hipLine;//臀
    private String weight;//体重
    private String bodyFat;//体脂率
    private String memo;//备注
    /**
     * Millisecond-style timestamp as text; onPageSelected parses it with Long.valueOf, so it must
     * hold a whole number whenever at least one image exists.
     */
    private String date;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_pager_num)
    TextView tvPagerNum;//图片序号
    @BindView(R.id.tv_shoulder)
    TextView tvShoulder;//肩宽
    @BindView(R.id.tv_chest)
    TextView tvChest;//胸围
    @BindView(R.id.tv_waist)
    TextView tvWaist;//腰围
    @BindView(R.id.tv_hip)
    TextView tvHip;//臀围
    @BindView(R.id.tv_weight)
    TextView tvWeight;//体重
    @BindView(R.id.tv_body_fat)
    TextView tvBodyFat;//体脂率
    @BindView(R.id.tv_remark)
    TextView tvRemark;//备注

    @BindView(R.id.pager)
    ViewPagerFixed viewPager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;//标题栏
    @BindView(R.id.ll_content)
    LinearLayout llContent;//底部信息栏

    /**
     * URLs in the fixed order front, back, side, skipping empty ones, so it holds at most three
     * entries; the adapter keeps a reference to this same list.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();

    @Override
    protected int initContentView() {
        // Sets the status bar translucent, then returns the layout resource for the base class to
        // use.
        setTranslucentStatus();
        return R.layout.activity_new_image_pager;
    }

    @Override
    protected void initView() {
        // The BindView fields are used below, so they must already be bound when this method runs.
        super.initView();
        frontImgUrl = getIntent().getStringExtra("frontImgUrl");
        backImgUrl = getIntent().getStringExtra("backImgUrl");
        sideImgUrl = getIntent().getStringExtra("sideImgUrl");
        shoulder = getIntent().getStringExtra("shoulder");
        chestLine = getIntent().getStringExtra("chestLine");
        waistLine = getIntent().getStringExtra("waistLine");
        hipLine = getIntent().getStringExtra("hipLine");
        weight = getIntent().getStringExtra("weight");
        bodyFat = getIntent().getStringExtra("bodyFat");
        memo = getIntent().getStringExtra("memo");
        date = getIntent().getStringExtra("date");

        // Order matters because onPageSelected infers each page's side from its index; for
        // example, with no front photo, back and side become indexes 0 and 1.
        if (!TextUtils.isEmpty(frontImgUrl)){
            imgUrls.add(frontImgUrl);
        }
        if (!TextUtils.isEmpty(backImgUrl)){
            imgUrls.add(backImgUrl);
        }
        if (!TextUtils.isEmpty(sideImgUrl)){
            imgUrls.add(sideImgUrl);
        }
        // Each measurement gets its unit appended as text, for example shoulder "42" shows as
        // "42CM", while a null or empty value shows "--" with no unit.
        tvShoulder.setText(TextUtils.isEmpty(shoulder)?"--":shoulder+"CM");
        tvChest.setText(TextUtils.isEmpty(chestLine)?"--":chestLine+"CM");
        tvWaist.setText(TextUtils.isEmpty(waistLine)?"--":waistLine+"CM");
        tvHip.setText(TextUtils.isEmpty(hipLine)?"--":hipLine+"CM");
        tvWeight.setText(TextUtils.isEmpty(weight)?"--":weight+"KG");
        tvBodyFat.setText(TextUtils.isEmpty(bodyFat)?"--":bodyFat+"%");
        // The remark is shown as given, with no unit, falling back to "--" when empty.
        tvRemark.setText(!TextUtils.isEmpty(memo)?memo:"--");

        ImageAdapter imageAdapter = new ImageAdapter(this);
        // setDatas stores this list reference, so the adapter's page count always equals
        // imgUrls.size().
        imageAdapter.setDatas(imgUrls);

        viewPager.setAdapter(imageAdapter);
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int arg0) {
                // The title names the photo actually at this index in the possibly shortened list,
                // and the counter is out of the number of images shown. date is parsed with
                // Long.valueOf on every selection, so it must hold a whole-number string.
                int frontCount = TextUtils.isEmpty(frontImgUrl) ? 0 : 1;
                // Example: front and back missing, side present gives frontCount 0, index 0 fails
                // the first test, and the second needs a back URL, so it lands in the else branch
                // and reads side.
                if (arg0==0 && frontCount==1){
                    tvTitle.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(date))+"正面");
                }else if (arg0==frontCount && !TextUtils.isEmpty(backImgUrl)){
                    tvTitle.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(date))+"背面");
                }else {
                    tvTitle.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(date))+"侧面");
                }
                // The counter is one-based, so index 1 of two images shows "2/2".
                tvPagerNum.setText((arg0+1)+"/"+imgUrls.size());
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Selecting the page already current does not fire onPageSelected, so the listener is
        // called by hand for page 0; this is skipped when there are no images, which leaves the
        // title and counter unset and keeps the date from being parsed.
        viewPager.setCurrentItem(0);
        if (!imgUrls.isEmpty()) {
            pageChangeListener.onPageSelected(0);
        }
        // With at most three pages, every page is within three of the current one, so each page
        // stays instantiated once created and its image is not reloaded while swiping.
        viewPager.setOffscreenPageLimit(3);
        setSwipeBackEnable(false);  //禁用
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isDoubleClick reports as a double click is ignored, so finish runs
                // once per deliberate tap.
                if (StringUtils.isDoubleClick()){
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Builds one page per URL in datas; each page is a zoomable PhotoView with a centered loading
     * spinner, plus an optional fixed-size image when imageSize is set.
     */
    private class ImageAdapter extends PagerAdapter {

        private List<String> datas = new ArrayList<>();
        private ImagePagerActivity.ImageSize imageSize;
        private LayoutInflater inflater;
        private Context context;

        /**
         * Overwritten on each instantiateItem call when imageSize is set, so it refers only to the
         * most recently created small image.
         */
        private ImageView smallImageView = null;

        public ImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored and the previous list is kept; otherwise the given list is stored
         * by reference, not copied.
         */
        public void setDatas(List<String> datas) {
            if (datas != null) {
                this.datas = datas;
            }
        }

        public void setImageSize(ImagePagerActivity.ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching to the pager so the spinner and listeners are set up
            // first; it is added at the end of this method.
            View imageLayout = inflater.inflate(R.layout.item_new_image_pager, view, false);
            if (imageLayout != null) {
                final PhotoView imageView = imageLayout.findViewById(R.id.photoView);
                // Allows zooming up to ten times the fitted size.
                imageView.setMaxScale(10f);
                if (imageSize != null) {
                    smallImageView = new ImageView(context);
                    FrameLayout.LayoutParams lpLarge = new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
                    lpLarge.gravity = Gravity.CENTER;
                    smallImageView.setLayoutParams(lpLarge);
                    smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((FrameLayout) imageLayout).addView(smallImageView);
                }
                // The root of item_new_image_pager must be a FrameLayout, because the spinner and
                // the optional small image are added to it through a cast.
                final ProgressBar loading = new ProgressBar(context);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                loading.setLayoutParams(lp);
                ((FrameLayout) imageLayout).addView(loading);
                // position is in range because getCount returns datas.size().
                final String imgUrl = datas.get(position); // 获取图片存储地址

                // Visibility is read from the info bar only; both bars are always set together, so
                // the title bar follows the same state.
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        // Toggle the title bar and bottom info bar
                        if (llContent.getVisibility() == View.VISIBLE) {
                            rlTitle.setVisibility(View.GONE);
                            llContent.setVisibility(View.GONE);
                        } else {
                            rlTitle.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    }
                });

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so it triggers nothing else on
                        // the photo.
                        return true;
                    }
                });
                // Loads a 10% size thumbnail first, caches both source and transformed data on
                // disk, and shows default_image if loading fails; the custom target shows the
                // spinner while loading and hides it on failure or success.
                Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).error(R.drawable.default_image).into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        loading.setVisibility(View.GONE);
                    }
                });
                // Index 0 puts the page beneath any views already in the pager container.
                view.addView(imageLayout, 0);
            }
            // The inflated view itself is the page key, which isViewFromObject compares by
            // equality.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added, since the key object is that view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returns no saved state, which pairs with the empty restoreState.
            return null;
        }

    }
}
