package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户沟通信息界面--跟进计划
 *
 */
public interface CustomerInfoFollowRecordPresenter {

    void queryPlanListInFollowRecord(String token, String customer_id);//查询跟进计划

    void commitPlanListInFollowRecord(String token, String customerId, String content);//生成计划

    /**
     * Takes content and jsonString after customerId; three-argument calls reach the other
     * commit overload.
     */
    void commitPlanListInFollowRecord(String token, String customerId, String content, String jsonString);//生成计划
}
