/*
 * Loads the stores a user manages, and the goal summary of one store for a given time, for an
 * AdministerShopGoalView. The token fixed at construction is sent with each request, and the two
 * methods do not depend on each other's results. Data is passed to the view unchecked. Every error
 * first calls super.onError, so the base subscriber's own error handling still runs before
 * errorRequest.
 */
package com.valdatro.xibaojing.ui.presenterimpl.goal;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.AdministerShopGoalPresenter;
import com.valdatro.xibaojing.ui.viewinterface.goal.AdministerShopGoalView;

import java.util.List;

/**
 * @description:管理的门店目标实现类
 */

public class AdministerShopGoalImpl implements AdministerShopGoalPresenter{
    private AdministerShopGoalView mAdministerShopGoalView;
    /**
     * Token for every request. It is set once and never refreshed.
     */
    private String mToken;
    public AdministerShopGoalImpl(AdministerShopGoalView administerShopGoalView, String token){
        mAdministerShopGoalView = administerShopGoalView;
        mToken = token;
    }
    @Override
    public void getShopList(String userId) {
        // Stores arrive as a list of AdministerShopEntity and are handed over through
        // responseShopList, null data included.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("userId",userId)
                .decryptJsonObject()
                .getAdministerShopList("v56/action/plan/getStoreList", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AdministerShopEntity>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AdministerShopEntity>>>() {
                    @Override
                    public void onNext(BaseBean<List<AdministerShopEntity>> goalBean) {
                        mAdministerShopGoalView.responseShopList(goalBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, and only then is the view told through
                        // errorRequest.
                        super.onError(e);
                        mAdministerShopGoalView.errorRequest();
                    }
                });
    }

    @Override
    public void getShopGoalList(String time, String userId, String departId) {
        // time goes out as targetTime, in whatever format the caller built it, and departId picks
        // the store.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("userId",userId)
                .put("departId",departId)
                .put("targetTime",time)
                .decryptJsonObject()
                .getAdministerShopGoalList("v56/action/target/getStoreSummary", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<AdministerShopGoalEntity>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AdministerShopGoalEntity>>() {
                    @Override
                    public void onNext(BaseBean<AdministerShopGoalEntity> goalBean) {
                        // One AdministerShopGoalEntity holds the whole store summary and is passed
                        // on without checking getStatus().
                        mAdministerShopGoalView.responseShopGoalList(goalBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAdministerShopGoalView.errorRequest();
                    }
                });
    }
}
