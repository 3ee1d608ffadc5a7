package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DoctorJingSchoolPresenter {

     /**
      * type is a boxed Integer between storeId and keyword.
      */
     void getStaticPage(String token, Integer categaryId, String pageNo, String pageSize);
}
