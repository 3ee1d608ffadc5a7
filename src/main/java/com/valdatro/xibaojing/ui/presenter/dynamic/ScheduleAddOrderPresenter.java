package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 新建日程子订单门店接口P
 */

public interface ScheduleAddOrderPresenter
{
    /**
     * goodsNum and price are Strings, while date is an int.
     */
    void addOrder(String token, String customerId, String scheduleId, String scheduleTimeFormat, String scheduleType, String serviceCode, int main);
}
