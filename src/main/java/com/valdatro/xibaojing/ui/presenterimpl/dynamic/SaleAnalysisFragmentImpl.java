/*
 * Loads pages of plan goods of one goodsType, with or without a name filter, and reports each page
 * to the view together with that type. The two overloads differ only in the name key, and both
 * post to plan/getPlanGoodsList with RetrofitManager's shared key and phone type. Each subscriber
 * keeps the goodsType it was given, because the reply alone is passed on together with that
 * number.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.SaleAnalysisFragmentPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.SaleAnalysisFragmentView;

public class SaleAnalysisFragmentImpl implements SaleAnalysisFragmentPresenter {
    public SaleAnalysisFragmentView mView;

    public SaleAnalysisFragmentImpl(SaleAnalysisFragmentView mView) {
        this.mView = mView;
    }

    /**
     * goodsType is captured by the subscriber and passed back with the reply, so a call with
     * goodsType 2 sends "2" and the view receives onGetPlanGoodsList(reply, 2), letting one
     * callback serve several goods types.
     */
    @Override
    public void getPlanGoodsList(String token, int pageNo, int pageSize, int goodsType) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("goodsType", "" + goodsType)
                .decryptJsonObject()
                .goPlanGoodsList("plan/getPlanGoodsList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SaleAnalysisProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<SaleAnalysisProjectBean> saleAnalysisProjectBeanBaseBean) {
                        mView.onGetPlanGoodsList(saleAnalysisProjectBeanBaseBean, goodsType);
                    }
                });
    }

    /**
     * name is put ahead of the paging keys, and the numbers are converted to text the same way as
     * in the unfiltered overload, e.g. pageSize 20 becomes "20".
     */
    @Override
    public void getPlanGoodsList(String token, String name, int pageNo, int pageSize, int goodsType) {
        // name is sent even when null or empty. Both overloads end in onGetPlanGoodsList, so the
        // callback shows only the goodsType of the request that produced a page.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("name", name)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("goodsType", "" + goodsType)
                .decryptJsonObject()
                .goPlanGoodsList("plan/getPlanGoodsList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SaleAnalysisProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<SaleAnalysisProjectBean> saleAnalysisProjectBeanBaseBean) {
                        mView.onGetPlanGoodsList(saleAnalysisProjectBeanBaseBean, goodsType);
                    }
                });
    }
}
