package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerStayFocusedPresenter {

     void add(String token, String departId, String name, String param, String paramText);

     /**
      * Like add, but takes id where add takes departId.
      */
     void edit(String token, String id, String name,String param,String paramText);
     void del(String token, String id);

     void findDetail(String token, String id);
}
