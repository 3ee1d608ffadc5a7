package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 新建日程子订单门店接口P
 */

public interface ScheduleAddOrderPresenter
{
    /**
     * scheduleId and scheduleTimeFormat are Strings, while main is an int.
     */
    void addOrder(String token, String customerId, String scheduleId, String scheduleTimeFormat, String scheduleType, String serviceCode, int main);
}
