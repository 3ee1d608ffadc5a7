package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanLiablePersonPresenter {
    void getLiablePersonList(String token,String userName);


    /**
     * The one-argument form takes storeId only, with no keyword.
     */
    void getLiablePersonList(String token);
}
