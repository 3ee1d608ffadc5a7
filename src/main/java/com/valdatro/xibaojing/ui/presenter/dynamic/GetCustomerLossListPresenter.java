package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface GetCustomerLossListPresenter {
    /**
     * page and size are primitive ints, so callers must always supply both.
     */
    void getCustomerLossList(String storeId, String keyword,int page,int size);
}
