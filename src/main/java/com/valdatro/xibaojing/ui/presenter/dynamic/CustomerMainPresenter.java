package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerMainPresenter {

     void getIndexListType2(String storeId, Integer pageNum, Integer pageSize, String keyword, String isDialogue);
     /**
      * Same parameters as getIndexListType2; only the method name selects the variant.
      */
     void getIndexListType1(String storeId, Integer pageNum, Integer pageSize, String keyword, String isDialogue);
     void querySearchCustomerTopicList(String storeId, String keyword);
}
