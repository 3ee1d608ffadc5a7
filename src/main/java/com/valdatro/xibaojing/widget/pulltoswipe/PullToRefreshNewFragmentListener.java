/*
 * Handles the refresh layout's callbacks for a NewDynamicFragment. Both callbacks post their work
 * with zero delay on mHandler, which is tied to the looper of the constructing thread, so the
 * layout is told to finish only after the callback has returned. onRefresh passes on the static
 * REFRESH_RESULT, shared by all instances. onLoadMore hides the fragment's refresh image, stops
 * its frame animation and reports SUCCEED.
 */
package com.valdatro.xibaojing.widget.pulltoswipe;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.valdatro.xibaojing.fragment.dynamic.NewDynamicFragment;

public class PullToRefreshNewFragmentListener implements PullToRefreshFragmentLayout.OnRefreshListener{
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    // Refresh result reported to the layout
    public static int REFRESH_RESULT = SUCCEED;

    public Handler mHandler = new Handler();
    public NewDynamicFragment mDynamicFragment;

    public PullToRefreshNewFragmentListener(NewDynamicFragment dynamicFragment) {
        mDynamicFragment = dynamicFragment;
    }

    @Override
    public void onRefresh(final PullToRefreshFragmentLayout pullToRefreshScrollLayout) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The outcome is taken at run time; a value matching neither constant calls no
                // finish method.
                switch (REFRESH_RESULT) {
                    case SUCCEED:
                        pullToRefreshScrollLayout.refreshFinish(SUCCEED);
                        break;
                    case FAIL:
                        pullToRefreshScrollLayout.refreshFinish(FAIL);
                        break;
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore(final PullToRefreshFragmentLayout pullToRefreshScrollLayout) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDynamicFragment.mRefreshWater.setVisibility(View.INVISIBLE);
                ((AnimationDrawable) mDynamicFragment.mRefreshWater.getDrawable()).stop();
                // Load-more ignores REFRESH_RESULT and reports success every time.
                pullToRefreshScrollLayout.loadMoreFinish(SUCCEED);
            }
        }, 0);
    }

    @Override
    public void onFinish() {

    }
}
