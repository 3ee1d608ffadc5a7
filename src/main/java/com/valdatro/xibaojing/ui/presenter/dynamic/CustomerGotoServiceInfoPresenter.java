package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerGotoServiceInfoPresenter {


     /**
      * Keyed by orderId rather than customerId, with status as a String.
      */
     void queryCustomerGotoServiceInfo(String token, String id);//进店服务记录
}
