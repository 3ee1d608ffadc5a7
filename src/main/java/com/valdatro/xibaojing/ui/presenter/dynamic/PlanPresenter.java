package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanPresenter
{

    /**
     * storeId, beUserId and startTime are boxed and accept null; pageNo and pageSize
     * cannot.
     */
    void getPlanList(String token, Integer storeId, Integer beUserId, Long startTime, int pageNo, int pageSize, String storeTypeCode);
}
