package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DoctorJingSearchPresenter {
     /**
      * Takes token before title; both are Strings, so order is unchecked.
      */
     void searchArticleByTitle(String token, String title);
}
