package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理项目列表Presenter
 */

public interface ScheduleProListPresenter
{
    /**
     * scheduleId precedes departName, the reverse of getSchedule's order.
     */
    void getScheduleProList(String token, String date, String departId);
}
