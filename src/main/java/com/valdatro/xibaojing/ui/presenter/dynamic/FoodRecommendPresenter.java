package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface FoodRecommendPresenter {
    /**
     * Paging is primitive int here; foodName and categoryName follow as Strings.
     */
    void getFoodList(String token, int pageNo, int pageSize, String foodName, String categoryName, String category);

    void getRecommend(String token);
}
