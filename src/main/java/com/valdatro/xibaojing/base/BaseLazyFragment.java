/*
 * Runs lazyLoad once per view lifetime, the first time all the conditions hold. Three lifecycle
 * callbacks each retry the check, since they can arrive in any order.
 */
package com.valdatro.xibaojing.base;

import android.os.Bundle;

/**
 * 懒加载Fragment：页面第一次对用户可见时才调用lazyLoad请求数据。
 * 可见指：视图已创建（initView、initData已执行）、已resume、且没有被ViewPager设为不可见。
 */
public abstract class BaseLazyFragment extends BaseFragment {

    //视图是否已初始化
    private boolean isPrepared;
    //是否已经加载过
    private boolean isLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Retried here because the pager may have set the visible hint before the view existed.
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图重建后需要重新加载
        isPrepared = false;
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint() && isResumed()) {
            // Set before lazyLoad runs, so a check made during it does not load twice.
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 第一次可见时加载数据
     */
    protected void lazyLoad() {
    }
}
