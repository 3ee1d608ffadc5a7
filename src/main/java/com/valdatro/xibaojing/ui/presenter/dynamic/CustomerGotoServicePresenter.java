package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerGotoServicePresenter {
     /**
      * Like the consult and visit lists but without status; pageSize is a String.
      */
     void queryCustomerGotoServiceList(String customerId, String pageSize, String startTime, String endTime);//进店服务记录
}
