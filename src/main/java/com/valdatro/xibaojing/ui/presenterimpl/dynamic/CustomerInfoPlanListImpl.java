/*
 * Fetches one customer's plans from plan/getPlanListByCustomerIdAndMonth and passes the list reply
 * to the view unchanged. The request uses the same chain as the other presenters: put,
 * decryptJsonObject, the endpoint call, schedulersTransformer, then subscribe.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoPlanListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoPlanListView;

import java.util.List;

/**
 * function: 客户信息 计划 Presenter
 */
public class CustomerInfoPlanListImpl implements CustomerInfoPlanListPresenter {

    public CustomerInfoPlanListView mView;

    public CustomerInfoPlanListImpl(CustomerInfoPlanListView iView) {
        mView = iView;
    }


    /**
     * Both arguments are turned into text by concatenation with "", so a startTime of
     * 1700000000000L is sent as "1700000000000". A null startTime or customerId is sent as the
     * text "null".
     */
    @Override
    public void getCustomerInfoPlanList(String token, Long startTime, String customerId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("startTime", ""+startTime)
                .put("customerId", ""+customerId)
                .decryptJsonObject()
                .goGetCustomerInfoPlanList("plan/getPlanListByCustomerIdAndMonth", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CustomerInfoPlanListBean>>>() {
                    @Override public void onNext(BaseBean<List<CustomerInfoPlanListBean>> bean) {
                        mView.onGetCustomerInfoPlanList(bean);
                    }
                });
    }


}
