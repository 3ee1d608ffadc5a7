package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PhysiqueResultPresenter {
    /**
     * Takes customerId and uuid, both Strings, in that order.
     */
    void getHabutisListByCustomerId(String token, String customerId);
}
