package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerVisitPresenter {
     /**
      * Same argument layout as the consult list, with status and a String pageSize.
      */
     void queryCustomerGotoVisitList(String customerId, String status, String pageSize, String startTime, String endTime);//回访历史
}
