package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--新建跟进计划
 *
 */
public interface AssistantFollowRecordPresenter {

     void queryPlanList(String token, String customer_id, String service_id);

     void commitFollowRecord(String token, String serviceId, String serviceRecordId, String content, String customerId);
     /**
      * In this six-argument overload jsonString is fifth, not last, so all-String calls must keep this
      * order.
      */
     void commitFollowRecord(String token, String serviceId, String serviceRecordId, String content, String jsonString, String customerId);

}
