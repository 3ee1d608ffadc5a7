package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DepartTypeListPresenter {

     /**
      * preDate and nextDate are boxed Long; the other five arguments are Strings.
      */
     void getDepartTypeList(String storeId, String isNow, Long preDate, Long nextDate, String userId, String keyword, String departmentType);
}
