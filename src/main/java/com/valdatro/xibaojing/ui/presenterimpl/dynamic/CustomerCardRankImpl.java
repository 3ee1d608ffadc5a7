/*
 * Requests the list of customer card grades from customer/findCardRank, sending only the token.
 * The reply, decoded as a BaseBean holding a CardGradeBean list, goes to a CustomerCardRankView
 * through its findCardRank callback. Each call sends a new request, and no result is kept in the
 * presenter.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerCardRankPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerCardRankView;

import java.util.List;

public class CustomerCardRankImpl implements CustomerCardRankPresenter {
    public CustomerCardRankView mView;

    public CustomerCardRankImpl(CustomerCardRankView mView) {
        this.mView = mView;
    }

    @Override
    public void findCardRank(String token) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .findCardRank("customer/findCardRank", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CardGradeBean>>>() {
                    // Only successful emissions reach the view. onError is left to BaseSubscriber.
                    @Override
                    public void onNext(BaseBean<List<CardGradeBean>> bean) {
                        mView.findCardRank(bean);
                    }
                });
    }
}
