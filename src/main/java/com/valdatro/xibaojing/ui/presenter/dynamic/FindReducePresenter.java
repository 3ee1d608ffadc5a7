package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface FindReducePresenter {

     /**
      * Takes only keyword; no store or user scope is passed.
      */
     void findReduce(String token);
}
