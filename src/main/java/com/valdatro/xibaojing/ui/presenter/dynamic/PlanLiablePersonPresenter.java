package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanLiablePersonPresenter {
    void getLiablePersonList(String token,String userName);


    /**
     * The one-argument form takes token only, with no userName.
     */
    void getLiablePersonList(String token);
}
