package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理修改备注信息
 */

public interface ScheduleUpdateRemarkPresenter
{
    /**
     * All four are Strings; projectId sits between departName and updateReason.
     */
    void updateDescription(String token, String scheduleServiceId,String description, String scheduleType);
}
