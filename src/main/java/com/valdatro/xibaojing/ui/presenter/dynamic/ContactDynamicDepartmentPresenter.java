package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ContactDynamicDepartmentPresenter {

    /**
     * customerId and keyword are both Strings, so swapped arguments still compile.
     */
    void getDepartmentList(String customerId, String keyword);//查询联系人部门
}
