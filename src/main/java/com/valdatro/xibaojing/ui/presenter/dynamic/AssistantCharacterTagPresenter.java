package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 *
 * 助手功能--客户性格标签
 */
public interface AssistantCharacterTagPresenter {

     void queryCharacterList(String storeId, String userId, String keyword);//查询客户性格标签列表
     void commitCharacter(String storeId, String userId, String characterIds, String isAll);//提交性格标签
     /**
      * Inserts status before keyword; all four are Strings, so a misplaced argument still
      * compiles.
      */
     void queryCharacterList(String storeId, String userId, String status, String keyword);//查询客户性格标签列表
}
