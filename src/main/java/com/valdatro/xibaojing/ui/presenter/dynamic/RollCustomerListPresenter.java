package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 流转客户
 */

public interface RollCustomerListPresenter
{
    void rollCustomerList(String token, int pageNo, int pageSize, String id, String userId);

    /**
     * Adds searchValue and an int searchType to the rollCustomerList arguments.
     */
    void rollCustomerSearchList(String token, int pageNo, int pageSize, String id, String searchValue, int searchType, String userId);
}
