/*
 * Measures a GridView at the full height of its content, so the grid does not scroll inside a
 * scrolling parent.
 */
package com.valdatro.xibaojing.widget.banslidinggridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不能滑动的GridView：高度按全部内容展开，用在可滚动的页面里。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets the grid grow to fit all rows. The right
        // shift keeps the size within the 30 bits that a MeasureSpec reserves for size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
