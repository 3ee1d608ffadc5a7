/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout, scrolls the strip
 * to keep the current tab centred, and draws an underline indicator. setViewPager registers an
 * internal listener. That listener records the scroll position and offset, recolours tabs on
 * selection, redraws, and forwards each callback to an optional delegate. onDraw interpolates the
 * indicator between the current tab and the next one using that offset. Tabs are rebuilt only from
 * setViewPager.
 */
package com.valdatro.xibaojing.widget.pagerslidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager的滑动标签栏：标题取自PagerAdapter.getPageTitle，选中项文字变色并在下方画指示线，
 * 点击标签切换页面，标签多时可横向滚动。
 */
public class PagerSlidingTab extends HorizontalScrollView {
    // 标签文字颜色、选中时的文字和指示线颜色
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_TEXT_COLOR = 0xFFFF9800;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept as one instance so setViewPager can remove it before adding it again.
     */
    private final PageListener mPageListener = new PageListener();
    /**
     * Receives each page callback after this view has updated its own state.
     */
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private ViewPager mPager;

    // 每个标签是否平分宽度
    protected boolean mShouldExpand = false;
    /**
     * The page the indicator starts from while scrolling; mid-swipe it can differ from
     * mSelectedPosition.
     */
    private int mCurrentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from mCurrentPosition to the next page, as reported by
     * onPageScrolled.
     */
    private float mCurrentPositionOffset = 0f;
    /**
     * The tab drawn in the selected text colour.
     */
    private int mSelectedPosition = 0;

    private final int mIndicatorHeight;
    private final int mTabPadding;
    private final int mTextColor;
    private final int mSelectedTextColor;

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport makes the tab row at least as wide as this view, so weighted tabs can
        // share the width. willNotDraw false lets onDraw run for the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        float density = getResources().getDisplayMetrics().density;
        // 2dp indicator height and 16dp tab side padding in pixels. The padding also insets the
        // indicator from each tab's edges.
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (16 * density);
        mTextColor = TEXT_COLOR;
        mSelectedTextColor = SELECTED_TEXT_COLOR;
        mIndicatorPaint.setColor(mSelectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Removing first keeps repeated calls from registering the listener twice.
        pager.removeOnPageChangeListener(mPageListener);
        pager.addOnPageChangeListener(mPageListener);
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        // Tabs are built from the adapter present at this moment; a pager without an adapter gets
        // no tabs.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    /**
     * 按适配器重建标签
     */
    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Null titles become empty tabs so that tab indexes still line up with pages.
            CharSequence title = mPager.getAdapter().getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab only forwards the click. The pager's onPageSelected callback below does
                // the recolouring.
                mPager.setCurrentItem(position);
            }
        });
        // mShouldExpand is read as each tab is created. Zero width with weight 1 shares the row
        // equally, while wrap-content tabs can overflow and scroll.
        LinearLayout.LayoutParams lp = mShouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tab, position, lp);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        View child = mTabsContainer.getChildAt(position);
        // Centres the tab, shifted by offset, within this view. Example: tab left 300, tab width
        // 100, view width 400 and offset 0 give 300 - 150 = 150, and HorizontalScrollView clamps
        // it to the scrollable range.
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // 指示线位于当前标签下方，滑动时向下一个标签过渡
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Linear interpolation: offset 0.25 between tabs spanning 0-100 and 100-250 gives a line
        // from 25 to 137.5 before the padding inset.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        int height = getHeight();
        // The line spans the tab's text area, inset by the tab padding on both sides, along the
        // bottom edge of this view.
        canvas.drawRect(lineLeft + mTabPadding, height - mIndicatorHeight, lineRight - mTabPadding, height, mIndicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Skips scrolling if the tabs are not built yet. The scroll offset is the page
            // fraction applied to the current tab's width.
            if (mTabsContainer.getChildCount() > position) {
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            mCurrentPosition = position;
            // Clears the interpolation so the indicator sits under the newly selected tab until
            // the next onPageScrolled.
            mCurrentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling stops, re-centres the strip on the current tab with no leftover
                // offset.
                scrollToChild(mPager.getCurrentItem(), 0);
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
