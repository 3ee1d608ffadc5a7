package com.valdatro.xibaojing.ui.presenter.plan.consume;

/**
 * 方案完成
 */

public interface PlanCompletePresenter {
    /**
     * Both completion calls send the token set here. Only customerComplete takes a userId.
     */
    void setToken(String token);
    /**
     * 完成客户方案
     * @param startTime
     * @param flag
     * @param departId
     * @param userId
     * @param weekStartDate
     * @param weekEndDate
     */
    void customerComplete(String startTime, int flag, String departId, String userId,
                          String weekStartDate, String weekEndDate);

    /**
     * 完成个人方案
     * @param startTime
     * @param flag
     * @param departId
     * @param weekStartDate
     * @param weekEndDate
     */
    void shopPersonnelComplete(String startTime, int flag, String departId, String weekStartDate, String weekEndDate);
}
