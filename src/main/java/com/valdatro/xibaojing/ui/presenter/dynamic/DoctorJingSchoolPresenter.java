package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DoctorJingSchoolPresenter {

     /**
      * categaryId is a boxed Integer between token and pageNo.
      */
     void getStaticPage(String token, Integer categaryId, String pageNo, String pageSize);
}
