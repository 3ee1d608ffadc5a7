package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerStayFocusedPresenter {

     void add(String uid, String customerName, String customerPhone, String storeName, String remark);

     /**
      * Unlike add, takes no uid and inserts id before remark.
      */
     void edit(String customerName, String customerPhone, String storeName,String id,String remark);
     void del(String storeId, String id);

     void findDetail(String storeId, String id);
}
