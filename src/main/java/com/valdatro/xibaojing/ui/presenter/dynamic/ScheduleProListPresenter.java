package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理项目列表Presenter
 */

public interface ScheduleProListPresenter
{
    /**
     * Same token and date as getSchedule, plus departId.
     */
    void getScheduleProList(String token, String date, String departId);
}
