package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerVisitPresenter {
     /**
      * Same argument layout as the consult list.
      */
     void queryCustomerGotoVisitList(String token, String customer_id, String pageNo, String pageSize, String date);//回访历史
}
