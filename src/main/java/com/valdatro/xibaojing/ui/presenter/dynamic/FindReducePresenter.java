package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface FindReducePresenter {

     /**
      * Takes only token; no store or user scope is passed.
      */
     void findReduce(String token);
}
