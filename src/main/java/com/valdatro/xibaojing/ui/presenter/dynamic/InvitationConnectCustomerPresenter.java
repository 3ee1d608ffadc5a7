package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 生成邀约联系客户
 *
 */
public interface InvitationConnectCustomerPresenter {

     /**
      * contactType and appointmentId are ints; the other four arguments are Strings.
      */
     void addConnectRecord(String token, String customerId , int contactType, String content, String smsId, int appointmentId);
}
