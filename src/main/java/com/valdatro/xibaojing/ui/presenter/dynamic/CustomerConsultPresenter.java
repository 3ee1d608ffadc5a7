package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户沟通信息界面--进店接待
 */
public interface CustomerConsultPresenter {

     /**
      * pageSize is a String here, unlike the numeric paging in other presenters.
      */
     void queryCustomerGotoConsultList(String token, String customer_id, String pageNo, String pageSize, String date);//进店接待列表
}
