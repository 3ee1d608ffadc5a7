/*
 * Single-method callback that passes a list detail's at-mention bean to onClick.
 */
package com.valdatro.xibaojing.widget.spannabke;

import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;

public interface SpanAtUserCallBack {
    void onClick(JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean jaguarListDetailCircleAtBean);
}
