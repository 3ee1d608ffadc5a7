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
     * @param token
     * @param planId
     */
    void requestToCompletePlan(String token, String planId, boolean isCompleted, final int position);


    /**
     * 请求月计划列表数据
     *
     * @param token
     * @param departId
     * @param beUserId
     */
    void requestMonthPlanList(String token, String departId, String beUserId, long planMonth);

    /**
     * 管理范围-请求数据
     *
     * @param token
     */
    void requestManageScope(String token);


    /**
     * 请求项目统计数据
     */
    void requestStatisticData(String token, String departId, String planTime, String userId);

    /**
     * 请求月促计划日历数据
     *
     * @param token
     * @param targetTime
     */
    void requestMonthlyPromotionCalendarData(String token, long targetTime, String departId);


    /**
     * 请求客户计划列表项
     *
     * @param token
     * @param departId
     * @param pageNo
     * @param pageSize
     * @param queryType
     */
    void requestPlanCustomerListData(String token, String departId, String planTime, String userId, int pageNo, int pageSize, int queryType);

}
