package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface OrderFormPresenter {

     /**
      * pageNumber is a primitive int while pageSize and status are boxed.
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
