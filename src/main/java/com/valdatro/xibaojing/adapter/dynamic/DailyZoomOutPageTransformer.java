/*
 * Scales each ViewPager page's root view by its offset from the center and slides the image inside
 * it horizontally. Pages beyond one page width stay at a fixed scale and offset.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.xibaojing.R;

//缩小的动画
public class DailyZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float defaultScale = .96f;

    public void transformPage(@NonNull View view, float position) {
        View rl_root = view.findViewById(R.id.rl_root);
        View imageView = view.findViewById(R.id.round_imageView);
        int pageWidth = rl_root.getWidth();
        int imageViewWidth = imageView.getWidth();
        // Half the horizontal gap between the page root and the image, e.g. widths 400 and 300
        // give 50.
        int transX = (int) (pageWidth - imageViewWidth) / 2;

        if (position < -1) {
            rl_root.setScaleX(defaultScale);
            rl_root.setScaleY(defaultScale);
            imageView.setTranslationX(transX);
        } else if (position <= 0) {
            // position -0.5 gives a scale of 1 - 0.5/15 ≈ 0.967 and, with transX 50, shifts the
            // image by +25.
            float scaleFactor = 1 + position / 15;
            rl_root.setScaleX(scaleFactor);
            rl_root.setScaleY(scaleFactor);
            imageView.setTranslationX((-position) * transX);

        } else if (position <= 1) {
            // position 1 gives a scale of 1 - 1/15 ≈ 0.933 and shifts the image by -transX.
            float scaleFactor = 1 - position / 15;
            rl_root.setScaleX(scaleFactor);
            rl_root.setScaleY(scaleFactor);
            imageView.setTranslationX((-position) * transX);
        } else {
            rl_root.setScaleX(defaultScale);
            rl_root.setScaleY(defaultScale);
            imageView.setTranslationX(-transX);
        }
    }

}
