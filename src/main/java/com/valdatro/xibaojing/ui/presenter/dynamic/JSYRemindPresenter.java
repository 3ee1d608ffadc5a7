/*
 * Five void calls, each taking only Strings with token first; noRemind and noWeightRemind share
 * one signature, so only the name separates them.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface JSYRemindPresenter {

    void weightRemind(String token, String customerId, String content, String source, String tabType, String templateId, String weightType);
    /**
     * remind takes the same arguments as weightRemind, without weightType.
     */
    void remind(String token, String customerId, String content, String source, String tabType, String templateId);
    void noRemind(String token, String customerId, String day);
    void noWeightRemind(String token, String customerId, String day);
    /**
     * type is the only argument after token.
     */
    void getTemplate(String token, String type);
}
