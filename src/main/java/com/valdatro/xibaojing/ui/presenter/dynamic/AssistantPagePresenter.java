package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手主界面的接口
 */

public interface AssistantPagePresenter {
    /**
     * userId and departmentId are boxed Integer, so callers may pass null.
     */
    void getAssistantList(String token, Integer userId, Integer departmentId, String serviceType, String pageNo, String pageSize, String storeTypeCode);

}
