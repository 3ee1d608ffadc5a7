/*
 * SmartRefreshLayout that builds its own SmartRefreshHeader in the constructor and inserts it as
 * the first child. The header spans the full width and wraps its content's height.
 */
package com.valdatro.xibaojing.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description : android-smart-refresh
 */
public class AwSmartRefreshLayout extends SmartRefreshLayout {

    private SmartRefreshHeader header;

    public AwSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public AwSmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header = new SmartRefreshHeader(context);
        header.setLayoutParams(layoutParams);
        // Index 0 puts the header ahead of any children added later, such as those inflated from
        // XML after this constructor returns.
        addView(header, 0);
    }
}
