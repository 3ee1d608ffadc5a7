package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerGotoServicePresenter {
     /**
      * Like the consult and visit lists but without date; pageNo and pageSize are Strings.
      */
     void queryCustomerGotoServiceList(String token, String customer_id, String pageNo, String pageSize);//进店服务记录
}
