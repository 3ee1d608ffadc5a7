package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--确认操作人和完成服务
 *
 */
public interface AssistantRecordServicePresenter {

     void getProjectFileList(String userId, String keyword);
     /**
      * operateUid and content are both Strings; swapping them still compiles.
      */
     void getFinishState(String orderId, String operateUid,String content, String status);
     void commitAll(String orderId, String keyword);


}
