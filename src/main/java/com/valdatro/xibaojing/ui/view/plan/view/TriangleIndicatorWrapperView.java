/*
 * Stacks a content view and a triangle image vertically, with the triangle either above the
 * content or, rotated 180 degrees, below it. All three constructors reach init, which sets
 * vertical orientation and inserts an upward triangle with a 50dp left margin before any content
 * exists. setContentView then places content after that triangle. Each setTriangleOrientation call
 * removes the current triangle and adds one back, so the container holds one triangle of its own
 * at a time.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

/**
 * 带有三角形指示器的容器view
 */
public class TriangleIndicatorWrapperView extends LinearLayout {

    /**
     * The last triangle added by setTriangleOrientation; setContentView reads its index to decide
     * where the content goes.
     */
    private ImageView triangleView;
    /**
     * Start-up placement that init passes on; true puts the triangle first.
     */
    private boolean isTriangleUpside = true;

    public TriangleIndicatorWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TriangleIndicatorWrapperView(Context context) {
        this(context, null);
    }

    public TriangleIndicatorWrapperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs from the three-argument constructor, which the other two reach by delegation, so every
     * instance starts with one upward, white triangle at index 0 and a 50dp left margin.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        setTriangleOrientation(isTriangleUpside, SizeUtil.dp2px(50), true);
    }

    public void setContentView(View contentView, int width, int height) {
        // Content goes in after a triangle already added at index 0, so that triangle stays above
        // it; otherwise it goes in at index 0.
        addView(contentView, indexOfChild(triangleView) == 0 ? 1 : 0, new LinearLayoutCompat.LayoutParams(width, height));
    }

    /**
     * 三角形的图片
     */
    private ImageView getTriangleView(int leftMargin, boolean isTop) {
        // Searches this view and its descendants for the "triangle" tag. setTriangleOrientation
        // removes its triangle first, so on that path a new ImageView is normally built and gets
        // the image chosen by isTop.
        this.triangleView = findViewWithTag(TAG_TRIANGLE);
        if (this.triangleView == null){
            this.triangleView = new ImageView(getContext());
            this.triangleView.setImageResource(isTop ? R.drawable.icon_upside_triangle_white : R.drawable.icon_upside_triangle );
            this.triangleView.setTag(TAG_TRIANGLE);
        }
        // New wrap-content params are made on each call, so only the given left margin carries
        // over; that margin is in pixels, as init's dp2px(50) shows.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;
        this.triangleView.setLayoutParams(layoutParams);
        return this.triangleView;
    }

    /**
     * leftPadding becomes the triangle's left margin in pixels, and isTop picks the white or the
     * plain triangle image.
     */
    public void setTriangleOrientation(boolean isUpside, int leftPadding, boolean isTop) {
        if (this.triangleView != null) {
            this.removeView(this.triangleView);
        }
        this.triangleView = this.getTriangleView(leftPadding, isTop);
        if (isUpside) {
            // Index 0 puts the triangle first.
            this.addView(this.triangleView, 0);
        } else {
            // Rotating the upward image makes it point down, beneath the content.
            this.triangleView.setRotation(180);
            // Index 1 puts it right after the first child, which is the content once the triangle
            // has been removed from index 0. With no children at all, index 1 is out of range and
            // addView throws.
            this.addView(this.triangleView, 1);
        }
    }
    /**
     * find triangle view tag
     */
    private final String TAG_TRIANGLE = "triangle";
}
