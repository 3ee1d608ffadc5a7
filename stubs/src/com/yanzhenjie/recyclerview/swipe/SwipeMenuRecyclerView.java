// Stand-in for yanzhenjie SwipeRecyclerView 1.0.x (on androidx): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可带侧滑菜单的 RecyclerView。本应用没有给它装菜单（SwipeMenuCreator 未安装），
 * 所以它就是一个普通的 RecyclerView。
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
