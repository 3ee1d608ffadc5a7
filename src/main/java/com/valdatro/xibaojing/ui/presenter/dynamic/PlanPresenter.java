package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanPresenter
{

    /**
     * pageNum, pageSize and scheduleDate are boxed and accept null; isSelected and planType
     * cannot.
     */
    void getPlanList(String token, Integer storeId, Integer beUserId, Long startTime, int pageNo, int pageSize, String storeTypeCode);
}
