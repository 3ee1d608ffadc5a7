package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理获取日程信息
 */

public interface ScheduleGetSchedulePresenter
{
    void getSchedule(String token, String date);

    void getScheduleType(String token, String departmentId, boolean isJump);

    /**
     * Takes scheduleId before projectId, with departName last, unlike getSchedule.
     */
    void delMainOrder(String tocken, String itemId, String type);
}
