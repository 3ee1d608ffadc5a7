/*
 * Declares one schedule-list request, and every filter, including date, is a String.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理列表Presenter
 */

public interface ScheduleListPresenter
{
    void getScheduleList(String token, String date, String userId, String departId, String instprojId, String scheduleType);
}
