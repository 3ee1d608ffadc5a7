package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 客户计划 - P层接口
 */

public interface PlanCustomerPresenter extends BasePresenter {


    /**
     * 请求客户计划列表项
     *
     * @param userId
     * @param departId
     * @param pageNum
     * @param pageSize
     */
    void requestPlanCustomerListData(String userId, String departId, String planId, String startDate, String endDate, int status, int pageNum, int pageSize, String extraObj);

    /**
     * 搜索客户计划列表项
     *
     * @param userId
     * @param departId
     * @param pageNum
     * @param pageSize
     * @param extraObj
     */
    void searchPlanCustomerListData(String userId, String departId, String startDate, String endDate, int status, int pageNum, int pageSize, String extraObj, String planId);
}
