package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerListProjectFilePresenter {

     /**
      * All five numeric arguments are boxed Integer and may be null.
      */
     void getFileProjectListByProjectId(String customerId, Integer pageNum, Integer pageSize, Integer status, Integer projectId, Integer categoryId);
}
