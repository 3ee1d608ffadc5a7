/*
 * Requests one page of customers linked to a goods item or goods type from a start time,
 * optionally filtered by store and user, and passes the paged result to a PlanProjectInfoView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanCustomerListByGoodsBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanProjectInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanProjectInfoView;

public class PlanProjectInfoImpl implements PlanProjectInfoPresenter {

    public PlanProjectInfoView mView;

    public PlanProjectInfoImpl(PlanProjectInfoView view) {
        this.mView = view;
    }

    @Override
    public void getCustomerListByGoods(String token, Long startTime, Integer storeId,Integer beUserId, Integer goodsType, Integer goodsId, String pageNo, String pageSize) {
        // startTime, goodsType and goodsId are boxed and turned into text by concatenation, so any
        // of them that is null is sent as "null". pageNo and pageSize are already strings and go
        // out unchanged.
        RetrofitManager retrofitManager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("startTime",startTime+"")
                .put("goodsType",goodsType+"")
                .put("goodsId",goodsId+"")
                .put("pageNo",pageNo)
                .put("pageSize",pageSize);

        // storeId and beUserId are optional. When null, their keys are left out of the request
        // entirely.
        if (storeId != null) {
            retrofitManager.put("storeId",storeId+"");
        }

        if (beUserId != null) {
            retrofitManager.put("beUserId",beUserId+"");
        }
        retrofitManager.decryptJsonObject()
                .goPlanCustomerListByGoods("plan/getPlanCustomerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<PlanCustomerListByGoodsBean>>() {
            @Override
            public void onNext(BaseBean<PlanCustomerListByGoodsBean> baseBean) {
                mView.onGetCustomerListByGoods(baseBean);
            }
        });
    }


}
