/*
 * Declares void, String-only calls for saving and fetching templates and for adding and listing
 * contact records; token always comes first, and no method returns a value, so results must reach
 * callers some other way.
 */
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
     void getTopThreeTemplate(String token, String type);
     void addConnectRecordByWetChat(String token, String service_id, String custom_id, String content, String type, String way) ;
     /**
      * Adds message_model_id before type; six-argument calls reach the overload above.
      */
     void addConnectRecordByWetChat(String token, String service_id, String custom_id, String content, String message_model_id, String type, String way) ;
     /**
      * Same five-argument layout as addConnectRecordByMobile, so only the method name separates
      * the two calls.
      */
     void addConnectRecordByMessage(String token, String service_id, String custom_id, String content, String type) ;
     void addConnectRecordByMobile(String token, String service_id, String custom_id, String content, String type) ;
     /**
      * message_model_id comes between content and type, as in the seven-argument
      * addConnectRecordByWetChat.
      */
     void addConnectRecordByMessageUserTemplate(String token, String service_id, String custom_id, String content, String message_model_id, String type) ;

     /**
      * id and source are Strings after token.
      */
     void queryConnectRecordList(String token, String id, String source);
}
