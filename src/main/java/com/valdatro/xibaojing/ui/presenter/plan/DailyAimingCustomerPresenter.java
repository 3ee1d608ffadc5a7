/*
 * Declares one paged request for a plan's customer list, which takes no token.
 */
package com.valdatro.xibaojing.ui.presenter.plan;

/**
 * 每日瞄客户 - P层接口
 */

public interface DailyAimingCustomerPresenter {

    void requestPlanCustomerListData(String userId, String departId, String planId, String date, int pageNum, int pageSize);
}
