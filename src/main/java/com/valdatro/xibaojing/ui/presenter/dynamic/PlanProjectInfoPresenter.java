package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanProjectInfoPresenter
{
    /**
     * Boxed Integer and Long sit beside Strings; planDate is text while now is a Long.
     */
    void getCustomerListByGoods(String departName, Long now, Integer pageNum, Integer pageSize, Integer planType, Integer planState, String planDate, String selPageType);
}
