package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface JSYRemindPresenter {

    void weightRemind(String token, String customerId, String content, String source, String tabType, String templateId, String weightType);
    /**
     * remind takes uid where weightRemind takes userId, and has no weight argument.
     */
    void remind(String token, String customerId, String content, String source, String tabType, String templateId);
    void noRemind(String tocken, String customerId, String day);
    void noWeightRemind(String tocken, String customerId, String day);
    void getTemplate(String token, String type);
}
