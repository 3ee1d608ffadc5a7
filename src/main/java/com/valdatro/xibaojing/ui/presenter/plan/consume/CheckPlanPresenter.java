package com.valdatro.xibaojing.ui.presenter.plan.consume;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 客户预案界面
 */

public interface CheckPlanPresenter extends BasePresenter {
    /**
     * 检查客户方案
     * @param departId
     * @param pageNo
     * @param pageSize
     * @param planMonth
     * @param userId
     * @param customerName
     */
    void checkCustomerPlan(String departId, int pageNo, int pageSize, String planMonth,
                           String userId, String customerName);

    /**
     * 检查个人方案
     * @param departId
     * @param pageNo
     * @param pageSize
     * @param planMonth
     * @param userName
     */
    void checkPersonnelPlan(String departId, int pageNo, int pageSize, String planMonth,
                            String userName);

    /**
     * Other methods in this interface also take a token directly as a parameter, so setToken is
     * not the only way a token reaches a request.
     */
    void setToken(String token);
}
