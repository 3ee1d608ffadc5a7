package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 质检打卡 - P层接口
 */

public interface PlanCheckPresenter extends BasePresenter {


    /**
     * 请求客户计划列表项
     *
     * @param token
     * @param customerId
     * @param pageNo
     * @param pageSize
     */
    void requestCustomerPlanData(String token, String customerId, String departId, String userId, String planMonth, int queryType, int pageNo, int pageSize);

    /**
     * token precedes planId; both are Strings, so swapped arguments still compile.
     */
    void requestToDeleteCustomerPlan(String token, String  planId);
}
