/*
 * Shows a full-screen dialog that steps through four guide images in a ViewPager2 and cannot be
 * cancelled. Swiping is disabled, so pages change only through each page's next button. That
 * button moves one page ahead, or on the last page closes the dialog. A separate got-it button
 * closes the dialog from any page. The page adapter is an inner class so that its click handlers
 * can reach both the pager and the outer dialog's dismiss.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 智能客户引导页弹窗
 */
public class IntelligentCustomerGuideDialog extends Dialog {

    private ViewPager2 vpGuide;
    private GuidePagerAdapter pagerAdapter;
    private int[] imgArray = {
            R.drawable.img_intelligent_guide_1,
            R.drawable.img_intelligent_guide_2,
            R.drawable.img_intelligent_guide_3,
            R.drawable.img_intelligent_guide_4};

    public IntelligentCustomerGuideDialog(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intelligent_customer_guide, null);
        vpGuide = rootView.findViewById(R.id.vp_guide);
        // Passes false as the base adapter's isLoop argument.
        pagerAdapter = new GuidePagerAdapter(false);
        // Because swipes are blocked, the buttons bound in GuidePagerAdapter are the only way to
        // move between pages.
        vpGuide.setUserInputEnabled(false);
        vpGuide.setAdapter(pagerAdapter);
        List<Integer> imgList = Arrays.asList(R.drawable.img_intelligent_guide_1,
                R.drawable.img_intelligent_guide_2,
                R.drawable.img_intelligent_guide_3,
                R.drawable.img_intelligent_guide_4);
        pagerAdapter.setData(imgList);
        // With both cancel paths off, the back key and taps outside do not close the dialog; only
        // the page buttons dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
    }

    public static IntelligentCustomerGuideDialog init(Context context) {
        return new IntelligentCustomerGuideDialog(context);
    }

    @Override
    public void show() {
        // The window attributes are applied before super.show(), so the dialog opens at full
        // screen size over a transparent background instead of the default dialog frame.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.show();
    }

    class GuidePagerAdapter extends BaseAdapter<Integer> {

        public GuidePagerAdapter(boolean isLoop) {
            super(isLoop);
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            ImageView ivGuideImage = holder.getView(R.id.iv_guide_image);
            ViewGroup.LayoutParams layoutParams = ivGuideImage.getLayoutParams();
            // Dividing by 1 gives the height the same value the layout params hold for the width.
            layoutParams.height = layoutParams.width / 1;
            ivGuideImage.setLayoutParams(layoutParams);
            holder.setBackgroundResource(R.id.iv_guide_image, dataList.get(position));
            // The last page labels the next button as got it, and the click handler below then
            // dismisses instead of advancing.
            holder.setText(R.id.tv_next, holder.getContext().getString(position == dataList.size() - 1 ? R.string.got_it : R.string.next_step));
            holder.getView(R.id.tv_got_it).setOnClickListener((v) -> {
                IntelligentCustomerGuideDialog.this.dismiss();
            });
            holder.getView(R.id.tv_next).setOnClickListener((v) -> {
                if (position == dataList.size() - 1){
                    IntelligentCustomerGuideDialog.this.dismiss();
                }else{
                    // Jumps straight to the following page with no scroll animation.
                    vpGuide.setCurrentItem(position + 1, false);
                }
            });
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_intelligent_customer_guide;
        }
    }
}
