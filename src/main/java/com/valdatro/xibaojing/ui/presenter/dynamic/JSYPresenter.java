package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface JSYPresenter {
    void waitRemindMeasure(String userId, Integer pageNumber, Integer pageSize, String localProvide);
    void waitWeightRemind(String userId, Integer pageNumber, Integer pageSize, String localProvide);
    /**
     * Takes only customerId, unlike the paged remind lists above.
     */
    void getImage(String customerId);
}
