package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerGotoServiceInfoPresenter {


     /**
      * Keyed by the record id rather than customerId; id is a String.
      */
     void queryCustomerGotoServiceInfo(String token, String id);//进店服务记录
}
