package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--联系客户
 *
 */
public interface AssistantConnectCustomerPresenter {

     void saveTemplate(String storeId, String userId, String content);
     /**
      * 获取置顶的前3条模板
      */
     void getTopThreeTemplate(String storeId, String userId);
     void addConnectRecordByWetChat(String wetChatId, String typeId, String remark, String contactDate, String userId, String storeId) ;
     /**
      * Adds videoId after storeId; six-argument calls reach the overload above.
      */
     void addConnectRecordByWetChat(String wetChatId, String typeId, String remark, String contactDate, String userId, String storeId, String videoId) ;
     void addConnectRecordByMessage(String mobile, String message, String contactDate, String userId, String storeId) ;
     void addConnectRecordByMobile(String mobile, String remark, String contactDate, String userId, String storeId) ;
     /**
      * templateId comes between userId and storeId here, unlike the other add methods.
      */
     void addConnectRecordByMessageUserTemplate(String mobile, String remark, String contactDate, String userId, String templateId, String storeId) ;

     void queryConnectRecordList(String storeId, String customerUid, String customerId);
}
