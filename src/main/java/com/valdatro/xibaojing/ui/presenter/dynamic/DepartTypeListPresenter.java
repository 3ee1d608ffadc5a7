package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DepartTypeListPresenter {

     /**
      * startTime and endTime are boxed Long; the other five arguments are Strings.
      */
     void getDepartTypeList(String token, String dateFlag, Long startTime, Long endTime, String storeId, String beUserId, String flag);
}
