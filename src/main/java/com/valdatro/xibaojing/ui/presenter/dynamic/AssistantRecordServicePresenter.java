package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--确认操作人和完成服务
 *
 */
public interface AssistantRecordServicePresenter {

     void getProjectFileList(String token, String orderId);
     /**
      * customerId and serviceId are both Strings; swapping them still compiles.
      */
     void getFinishState(String token, String customerId,String serviceId, String scheduleType);
     void commitAll(String token, String serviceId);


}
