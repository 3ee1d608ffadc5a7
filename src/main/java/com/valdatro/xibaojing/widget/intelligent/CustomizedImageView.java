/*
 * Adds width and height setters that write straight into the layout params and reapply them. This
 * lets the view be resized at runtime, for example by animators that call setters by property
 * name.
 */
package com.valdatro.xibaojing.widget.intelligent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可用属性动画改变宽高的ImageView：ObjectAnimator按名字调用setWidth/setHeight。
 */
public class CustomizedImageView extends AppCompatImageView {

    public CustomizedImageView(Context context) {
        super(context);
    }

    public CustomizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWidth(int width) {
        // Needs existing layout params, which a view has once it is added to a parent. Values are
        // pixels or the wrap and match constants.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        // Setting the params again is what asks for a new layout pass.
        setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
