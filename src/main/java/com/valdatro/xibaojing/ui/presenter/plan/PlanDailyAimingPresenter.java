package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 每日聚焦 - P层接口
 */

public interface PlanDailyAimingPresenter extends BasePresenter
{
    /**
     * 计划完成，index为1表示就完成，为0表示取消完成
     *
     * @param planId
     * @param staffId
     */
    void requestToCompletePlan(String planId, String staffId, boolean isSportOne, final int index);


    /**
     * 请求月计划列表数据
     *
     * @param userId
     * @param departId
     * @param planType 1按计划  2按商品
     */
    void requestMonthPlanList(String userId, String departId, String planType, long date);

    /**
     * 管理范围-请求数据
     *
     * @param type
     */
    void requestManageScope(String type);


    /**
     * 请求项目统计数据
     */
    void requestStatisticData(String userId, String departId, String startDate, String endDate);

    /**
     * 请求月促计划日历数据
     *
     * @param userId
     * @param date
     */
    void requestMonthlyPromotionCalendarData(String userId, long date, String type);


    /**
     * 请求客户计划列表项
     *
     * @param userId
     * @param departId
     * @param page
     * @param pageNum
     * @param pageSize
     */
    void requestPlanCustomerListData(String userId, String departId, String planId, String date, int page, int pageNum, int pageSize);

}
