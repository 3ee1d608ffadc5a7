package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--确认操作人和完成服务
 *
 */
public interface AssistantRecordServicePresenter {

     void getProjectFileList(String token, String orderNumber);
     /**
      * orderNumber and customerId are both Strings; swapping them still compiles.
      */
     void getFinishState(String token, String orderNumber,String customerId, String recordType);
     void commitAll(String token, String orderNumber);


}
