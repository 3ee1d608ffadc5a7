package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户沟通信息界面--跟进计划
 *
 */
public interface CustomerInfoFollowRecordPresenter {

    void queryPlanListInFollowRecord(String customerId, String status);//查询跟进计划

    void commitPlanListInFollowRecord(String remark, String timeEnd, String customerId);//生成计划

    /**
     * Adds missionId last; three-argument calls reach the other commit overload.
     */
    void commitPlanListInFollowRecord(String remark, String timeEnd, String customerId, String missionId);//生成计划
}
