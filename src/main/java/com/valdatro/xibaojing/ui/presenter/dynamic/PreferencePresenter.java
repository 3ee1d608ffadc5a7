package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PreferencePresenter
{
    void getListByName(String timeType, String departName);

    void getTopTenList(String timeType, String departName);

    /**
     * sort sits between timeType and departName; all are Strings, so order isn't compiler-checked.
     */
    void addPreference(String timeType, String sort,String departName);

    void getStoreType(String departName);

    void getProjectSearch(String companyId,String searchKey);
}
