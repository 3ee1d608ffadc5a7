package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface JSYPresenter {
    void waitRemindMeasure(String token, Integer storeId, Integer beUserId, String storeTypeCode);
    void waitWeightRemind(String token, Integer storeId, Integer beUserId, String storeTypeCode);
    /**
     * Takes only token, unlike the paged remind lists above.
     */
    void getImage(String token);
}
