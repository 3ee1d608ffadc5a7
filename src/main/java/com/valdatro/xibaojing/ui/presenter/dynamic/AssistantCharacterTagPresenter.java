package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 *
 * 助手功能--客户性格标签
 */
public interface AssistantCharacterTagPresenter {

     void queryCharacterList(String token, String customer_id, String order_value);//查询客户性格标签列表
     void commitCharacter(String token, String customer_id, String content, String service_id);//提交性格标签
     /**
      * Adds serviceId last; all four are Strings, so a misplaced argument still
      * compiles.
      */
     void queryCharacterList(String token, String customer_id, String order_value, String serviceId);//查询客户性格标签列表
}
