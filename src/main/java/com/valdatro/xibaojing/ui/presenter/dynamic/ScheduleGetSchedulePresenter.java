package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理获取日程信息
 */

public interface ScheduleGetSchedulePresenter
{
    void getSchedule(String departName, String scheduleId);

    void getScheduleType(String scheduleId, String userName, boolean showLoading);

    /**
     * Takes scheduleId before projectId, with departName last, unlike getSchedule.
     */
    void delMainOrder(String scheduleId, String projectId, String departName);
}
