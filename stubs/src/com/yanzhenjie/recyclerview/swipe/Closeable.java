// Stand-in for yanzhenjie SwipeRecyclerView 1.0.x (on androidx): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

/**
 * 能收起已打开菜单的对象。
 */
public interface Closeable {
    void smoothCloseMenu();
}
