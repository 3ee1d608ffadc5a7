package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 月促计划 - P层接口
 */

public interface MonthlyPromotionPresenter extends BasePresenter {

    /**
     * 月促计划 - 请求月促计划列表数据
     *
     * @param userId
     * @param departId
     * @param startDate
     * @param endDate
     */
    void requestMonthlyPromotionListData(String userId, String departId, String startDate, String endDate);

    /**
     * 月促计划 - 管理范围-请求数据
     *
     * @param type
     */
    void requestManageScope(String type);

    /**
     * 月促计划 - 请求月促计划日历数据
     *
     * @param userId
     * @param date
     */
    void requestMonthlyPromotionCalendarData(String userId, long date, String type);
}
