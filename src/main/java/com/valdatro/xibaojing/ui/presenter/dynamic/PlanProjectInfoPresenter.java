package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanProjectInfoPresenter
{
    /**
     * Boxed Integer and Long sit beside Strings; pageNo is text while startTime is a Long.
     */
    void getCustomerListByGoods(String token, Long startTime, Integer storeId, Integer beUserId, Integer goodsType, Integer goodsId, String pageNo, String pageSize);
}
