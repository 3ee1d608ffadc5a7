package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PreferencePresenter
{
    void getListByName(String token, String name);

    void getTopTenList(String token, String type);

    /**
     * customerId sits between token and name; all are Strings, so order isn't compiler-checked.
     */
    void addPreference(String token, String customerId,String name);

    void getStoreType(String token);

    void getProjectSearch(String token,String name);
}
