package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 生成邀约联系客户
 *
 */
public interface InvitationConnectCustomerPresenter {

     /**
      * storeId is an int here, while other presenters pass it as a String.
      */
     void addConnectRecord(String token, String customerId , int contactType, String content, String smsId, int status);
}
