package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 月促计划 - P层接口
 */

public interface MonthlyPromotionPresenter extends BasePresenter {

    /**
     * 月促计划 - 请求月促计划列表数据
     *
     * @param token
     * @param monthDate
     * @param date
     * @param departId
     */
    void requestMonthlyPromotionListData(String token, String monthDate, String date, String departId);

    /**
     * 月促计划 - 管理范围-请求数据
     *
     * @param token
     */
    void requestManageScope(String token);

    /**
     * 月促计划 - 请求月促计划日历数据
     *
     * @param token
     * @param targetTime
     */
    void requestMonthlyPromotionCalendarData(String token, long targetTime, String departId);
}
