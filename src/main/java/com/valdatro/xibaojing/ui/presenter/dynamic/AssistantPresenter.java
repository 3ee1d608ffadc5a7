package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手的主界面
 */

public interface AssistantPresenter {
    /**
     * userId and departmentId are boxed, so null compiles for both.
     */
    void getAssistantGetRightTopSuperscript(String token, Integer userId, Integer departmentId, String storeTypeCode);

}
