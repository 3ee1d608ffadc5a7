package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface GetCustomerLossListPresenter {
    /**
     * page and size are primitive ints, so callers must always supply both.
     */
    void getCustomerLossList(String token, String type,int pageNo,int pageSize);
}
