package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户沟通信息界面--进店接待
 */
public interface CustomerConsultPresenter {

     /**
      * pageSize is a String here, unlike the numeric paging in other presenters.
      */
     void queryCustomerGotoConsultList(String customerId, String status, String pageSize, String startTime, String endTime);//进店接待列表
}
