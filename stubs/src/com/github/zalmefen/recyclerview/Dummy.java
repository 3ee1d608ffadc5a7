// Stand-in for the zalmefen DataBinding RecyclerView adapter library: only the members this app calls.
package com.github.zalmefen.recyclerview;

/**
 * item_single_type 布局里 item、presenter 变量的占位类型，不带任何数据。
 */
public class Dummy {
}
