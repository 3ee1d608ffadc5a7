package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ContactDynamicDepartmentPresenter {

    /**
     * token and companyId are both Strings, so swapped arguments still compile.
     */
    void getDepartmentList(String token, String companyId);//查询联系人部门
}
