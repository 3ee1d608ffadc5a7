package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理修改备注信息
 */

public interface ScheduleUpdateRemarkPresenter
{
    /**
     * All four are Strings; description sits between scheduleServiceId and scheduleType.
     */
    void updateDescription(String token, String scheduleServiceId,String description, String scheduleType);
}
