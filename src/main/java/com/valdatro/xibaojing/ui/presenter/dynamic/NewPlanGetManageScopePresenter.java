package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanGetManageScopePresenter {
    /**
     * time is a long here, though other methods pass it as a String.
     */
    void getManageScope(String token, long time,String storeTypeCode);
}
