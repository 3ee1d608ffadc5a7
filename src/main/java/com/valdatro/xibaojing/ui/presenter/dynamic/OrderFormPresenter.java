package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface OrderFormPresenter {

     /**
      * searchType is a primitive int while store, orderPeople and time are boxed.
      */
     void queryOrderFormList(
             String token,
             Integer store,
             Integer orderPeople,
             Long time,
             String orderType,
             String pageNo,
             String pageSize,
             String keyWords,
             int searchType,
             String serviceTypeCode);
}
