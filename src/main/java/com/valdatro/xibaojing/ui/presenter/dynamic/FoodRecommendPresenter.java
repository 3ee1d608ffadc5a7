package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface FoodRecommendPresenter {
    /**
     * Paging is primitive int here; serialNumber and fromUser follow as Strings.
     */
    void getFoodList(String mobile, int pageNumber, int pageSize, String serialNumber, String fromUser, String localProvide);

    void getRecommend(String info);
}
