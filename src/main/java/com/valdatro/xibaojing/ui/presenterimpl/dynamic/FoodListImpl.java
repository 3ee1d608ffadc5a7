/*
 * Serves two food screens for a FoodListView. getRecommend fetches saved filter conditions and
 * delivers them through onGetCategory. getFoodList fetches one page of foods and adds only the
 * filters that were given. Both send the token and share the same put, decryptJsonObject, endpoint
 * and schedulersTransformer chain. Neither overrides onError, so a failure reaches the view as no
 * callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.QueryFoodListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RecommendFoodBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.FoodRecommendPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.FoodListView;

public class FoodListImpl implements FoodRecommendPresenter {

    public FoodListView mView;

    public FoodListImpl(FoodListView mView) {
        this.mView = mView;
    }

    @Override
    public void getRecommend(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .getFoodsSaveCondition("health/foods/getFoodsSaveCondition", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RecommendFoodBean>>() {
                    @Override
                    public void onNext(BaseBean<RecommendFoodBean> recommendFoodBeanBaseBean) {
                        mView.onGetCategory(recommendFoodBeanBaseBean);
                    }
                });
    }

    @Override
    public void getFoodList(String token, int pageNo, int pageSize, String foodName, String categoryName, String category) {
        // The manager is kept in a local variable because the optional fields below are added one
        // by one before the request is built. Page values go out as strings, so pageNo 2 and
        // pageSize 20 become "2" and "20".
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");

        // TextUtils.isEmpty is true for both null and "", so each filter is left out of the form
        // entirely rather than sent blank. With foodName "rice" and the other two null, only
        // foodName is added.
        if (!TextUtils.isEmpty(foodName)) {
            manager.put("foodName", foodName + "");
        }
        if (!TextUtils.isEmpty(categoryName)) {
            manager.put("categoryName", categoryName + "");
        }
        if (!TextUtils.isEmpty(category)) {
            // The category argument is sent under the key recommandCategory.
            manager.put("recommandCategory", category + "");
        }
        manager.decryptJsonObject()
                .getSelectiveFoodsList("health/foods/getSelectiveFoodsList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<QueryFoodListBean>>() {
                    @Override
                    public void onNext(BaseBean<QueryFoodListBean> foodsBeanListBase) {
                        mView.onGetFoodsList(foodsBeanListBase);
                    }
                });
    }
}
