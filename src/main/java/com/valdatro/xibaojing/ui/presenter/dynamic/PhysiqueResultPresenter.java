package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PhysiqueResultPresenter {
    /**
     * Takes token and customerId, both Strings, in that order.
     */
    void getHabutisListByCustomerId(String token, String customerId);
}
