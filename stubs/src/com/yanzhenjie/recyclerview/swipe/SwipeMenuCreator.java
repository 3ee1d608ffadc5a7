// Stand-in for yanzhenjie SwipeRecyclerView 1.0.x (on androidx): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

/**
 * 为某种行类型创建左右两侧的菜单。
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
