package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 质检打卡 - P层接口
 */

public interface PlanCheckPresenter extends BasePresenter {


    /**
     * 请求客户计划列表项
     *
     * @param userId
     * @param departId
     * @param pageNum
     * @param pageSize
     */
    void requestCustomerPlanData(String userId, String departId, String planId, String startDate, String endDate, int status, int pageNum, int pageSize);

    /**
     * extraObj precedes userId; both are Strings, so swapped arguments still compile. Unlike the
     * list request, userId comes last.
     */
    void requestToDeleteCustomerPlan(String extraObj, String  userId);
}
