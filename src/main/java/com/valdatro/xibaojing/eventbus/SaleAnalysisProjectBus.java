/*
 * Event that pairs a tab position with a list of sale analysis project detail beans; the list is
 * passed by reference, so the sender and the receiver share it.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;

import java.util.List;

public class SaleAnalysisProjectBus {
    public int tabPosition;
    public List<SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean> mList;

    public SaleAnalysisProjectBus(int tabPosition, List<SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean> mList) {
        this.tabPosition = tabPosition;
        this.mList = mList;
    }
}
