// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * 刷新布局的状态。下拉：None → PullDownToRefresh → ReleaseToRefresh → RefreshReleased → Refreshing
 * → RefreshFinish → None；下拉不足时 PullDownToRefresh → PullDownCanceled → None；加载更多：None → Loading → None。
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    Loading
}
