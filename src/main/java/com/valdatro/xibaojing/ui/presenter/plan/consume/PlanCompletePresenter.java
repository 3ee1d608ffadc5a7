package com.valdatro.xibaojing.ui.presenter.plan.consume;

/**
 * 方案完成
 */

public interface PlanCompletePresenter {
    /**
     * Both completion calls also take their own token argument. Only customerComplete carries
     * arraySuccessJson.
     */
    void setToken(String token);
    /**
     * 完成客户方案
     * @param token
     * @param planId
     * @param startTime
     * @param endTime
     * @param serial
     * @param arraySuccessJson
     */
    void customerComplete(String token, int planId, String startTime, String endTime,
                          String serial, String arraySuccessJson);

    /**
     * 完成个人方案
     * @param token
     * @param planId
     * @param startTime
     * @param endTime
     * @param serial
     */
    void shopPersonnelComplete(String token, int planId, String startTime, String endTime, String serial);
}
