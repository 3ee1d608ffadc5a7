package com.valdatro.xibaojing.ui.presenter.plan.consume;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 客户预案界面
 */

public interface CheckPlanPresenter extends BasePresenter {
    /**
     * 检查客户方案
     * @param token
     * @param store_id
     * @param customerId
     * @param startTime
     * @param endTime
     * @param keyword
     */
    void checkCustomerPlan(String token, int store_id, int customerId, String startTime,
                           String endTime, String keyword);

    /**
     * 检查个人方案
     * @param token
     * @param storeId
     * @param personnelId
     * @param description
     * @param keyword
     */
    void checkPersonnelPlan(String token, int storeId, int personnelId, String description,
                            String keyword);

    /**
     * Other methods in this interface also take a token directly as a parameter, so setToken is
     * not the only way a token reaches a request.
     */
    void setToken(String token);
}
