package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * All three calls take the same token and id String pair.
 */
public interface OrderFormInfoPresenter {
     void getNursingOrderFormToCustomerInfo(String token, String id);//工单信息 --给客户
     void onGetNursingOrderFormFindHave(String token, String id);//工单信息 ---查询卡次消耗
     void getNursingOrderFormToServiceInfo(String token, String id);//工单 --项目列表

}
