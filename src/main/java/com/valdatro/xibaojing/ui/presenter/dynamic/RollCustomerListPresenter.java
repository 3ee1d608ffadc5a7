package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 流转客户
 */

public interface RollCustomerListPresenter
{
    void rollCustomerList(String date, int startPage, int pageSize, String departName, String type);

    /**
     * type is an int here but a String in rollCustomerList.
     */
    void rollCustomerSearchList(String date, int startPage, int pageSize, String customerId, String departName, int type, String searchKey);
}
