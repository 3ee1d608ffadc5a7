package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--新建跟进计划
 *
 */
public interface AssistantFollowRecordPresenter {

     void queryPlanList(String token, String customer_id, String service_id_id);

     void commitFollowRecord(String token, String projectIds, String content, String content1, String serviceId);
     /**
      * In this six-argument overload jsonString is fifth, not last, so all-String calls must keep this
      * order.
      */
     void commitFollowRecord(String token, String projectIds, String goodIds, String content, String jsonString, String serviceId);

}
