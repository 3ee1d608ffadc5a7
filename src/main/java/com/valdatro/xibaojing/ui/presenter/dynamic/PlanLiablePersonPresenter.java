package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanLiablePersonPresenter {
    void getLiablePersonList(String id,String keyword);


    /**
     * The one-argument form takes storeId only, with no keyword.
     */
    void getLiablePersonList(String storeId);
}
