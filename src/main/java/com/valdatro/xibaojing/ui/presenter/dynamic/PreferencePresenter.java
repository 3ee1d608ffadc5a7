package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PreferencePresenter
{
    void getListByName(String token, String name);

    void getTopTenList(String token, String type);

    /**
     * sort sits between timeType and departName; all are Strings, so order isn't compiler-checked.
     */
    void addPreference(String token, String customerId,String name);

    void getStoreType(String token);

    void getProjectSearch(String token,String name);
}
