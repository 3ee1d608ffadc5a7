/*
 * Declares one void lookup taking token and companyId, both Strings.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ContactDynamicGroupPresenter {

    void getGroupList(String token, String companyId);//查询联系人随组
}
