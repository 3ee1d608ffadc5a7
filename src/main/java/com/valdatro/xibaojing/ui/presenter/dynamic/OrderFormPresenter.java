package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface OrderFormPresenter {

     /**
      * pageNumber is a primitive int while pageSize and status are boxed.
      */
     void queryOrderFormList(
             String customerId,
             Integer pageSize,
             Integer status,
             Long type,
             String serialNumber,
             String key,
             String keyword,
             String value,
             int pageNumber,
             String localProvide);
}
