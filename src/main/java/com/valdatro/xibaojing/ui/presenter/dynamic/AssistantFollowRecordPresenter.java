package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--新建跟进计划
 *
 */
public interface AssistantFollowRecordPresenter {

     void queryPlanList(String storeId, String userId, String customerId);

     void commitFollowRecord(String planName, String followType, String followDate, String remark, String userId);
     /**
      * In this six-argument overload userId is fifth, not last, so all-String calls must keep this
      * order.
      */
     void commitFollowRecord(String planName, String followType, String followCycle, String planId, String userId, String planType);

}
