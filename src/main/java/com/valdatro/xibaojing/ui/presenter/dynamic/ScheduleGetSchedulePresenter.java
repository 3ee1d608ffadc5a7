package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理获取日程信息
 */

public interface ScheduleGetSchedulePresenter
{
    void getSchedule(String token, String date);

    void getScheduleType(String token, String departmentId, boolean isJump);

    /**
     * Takes itemId and type after token, unlike getSchedule.
     */
    void delMainOrder(String token, String itemId, String type);
}
