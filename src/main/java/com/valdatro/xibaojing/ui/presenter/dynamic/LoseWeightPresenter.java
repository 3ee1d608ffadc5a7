package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface LoseWeightPresenter {
    void getToken(String userPhone);
    /**
     * startDate and endDate are primitive longs and cannot be null.
     */
    void measureTendency(String type,long startDate , long endDate);
}
