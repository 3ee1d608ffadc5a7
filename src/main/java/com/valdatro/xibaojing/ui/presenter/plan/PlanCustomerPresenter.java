package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 客户计划 - P层接口
 */

public interface PlanCustomerPresenter extends BasePresenter {


    /**
     * 请求客户计划列表项
     *
     * @param token
     * @param departId
     * @param pageNo
     * @param pageSize
     */
    void requestPlanCustomerListData(String token, String departId, String userId, String customerName, String mobileCode, int queryType, int pageNo, int pageSize, String planMonth);

    /**
     * 搜索客户计划列表项
     *
     * @param token
     * @param departId
     * @param pageNo
     * @param pageSize
     * @param userId
     */
    void searchPlanCustomerListData(String token, String departId, String customerName, String mobileCode, int queryType, int pageNo, int pageSize, String userId, String planMonth);
}
