package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户沟通信息界面--进店接待
 */
public interface CustomerConsultPresenter {

     /**
      * pageNo and pageSize are Strings here, unlike the numeric paging in other presenters.
      */
     void queryCustomerGotoConsultList(String token, String customer_id, String pageNo, String pageSize, String date);//进店接待列表
}
