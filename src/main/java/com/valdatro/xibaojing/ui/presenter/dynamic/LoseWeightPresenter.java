package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface LoseWeightPresenter {
    void getToken(String orderId);
    /**
     * startTime and endTime are primitive longs and cannot be null.
     */
    void measureTendency(String orderId,long startTime , long endTime);
}
