package com.valdatro.xibaojing.listener;

import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;

/**
 * 分组展开/收起的回调
 */
public interface JurisdictionStateChangeListener {

    /**
     * @param newSection      被点击的分组
     * @param previousSection 之前展开的分组，没有时为null
     * @param isOpen          新分组是否展开
     */
    void onSectionStateChanged(JurisdictionLimitBean newSection, JurisdictionLimitBean previousSection, boolean isOpen);
}
