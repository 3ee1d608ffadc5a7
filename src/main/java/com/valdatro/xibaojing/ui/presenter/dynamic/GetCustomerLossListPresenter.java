package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface GetCustomerLossListPresenter {
    /**
     * pageNo and pageSize are primitive ints, so callers must always supply both.
     */
    void getCustomerLossList(String token, String type,int pageNo,int pageSize);
}
