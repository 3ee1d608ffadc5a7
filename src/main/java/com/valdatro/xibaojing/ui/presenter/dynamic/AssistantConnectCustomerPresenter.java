package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--联系客户
 *
 */
public interface AssistantConnectCustomerPresenter {

     void saveTemplate(String token, String content, String type);
     /**
      * 获取置顶的前3条模板
      */
     void getTopThreeTemplate(String token, String customId);
     void addConnectRecordByWetChat(String token, String service_id, String custom_id, String content, String custom_service_id, String way) ;
     /**
      * Adds message_model_id before custom_service_id; six-argument calls reach the overload above.
      */
     void addConnectRecordByWetChat(String token, String service_id, String custom_id, String content, String message_model_id, String custom_service_id, String way) ;
     void addConnectRecordByMessage(String token, String service_id, String custom_id, String content, String custom_service_id) ;
     void addConnectRecordByMobile(String token, String service_id, String custom_id, String content, String custom_service_id) ;
     /**
      * message_model_id comes between content and custom_service_id, as in the seven-argument
      * addConnectRecordByWetChat.
      */
     void addConnectRecordByMessageUserTemplate(String token, String service_id, String custom_id, String content, String message_model_id, String custom_service_id) ;

     void queryConnectRecordList(String token, String id, String source);
}
