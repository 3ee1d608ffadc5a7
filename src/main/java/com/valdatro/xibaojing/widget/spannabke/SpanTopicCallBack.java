/*
 * Single-method callback that passes a list detail's topic bean to onClick.
 */
package com.valdatro.xibaojing.widget.spannabke;

import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;

public interface SpanTopicCallBack {
    void onClick(JaguarListBean.JaguarListDetailBean.JaguarListDetailTopicBean jaguarTopicBean);
}
