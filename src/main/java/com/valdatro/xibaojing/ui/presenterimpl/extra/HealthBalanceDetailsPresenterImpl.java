/*
 * Fetches one customer's remaining-item list, page by page, and passes the returned data to the
 * view. The custId and paging values go into a ConstitutionCenterData body, which is posted to a
 * fixed digital-store path on schedulersTransformer(). The payload reaches mProxyView, which is
 * supplied by NewBasePresenter.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.newBase.mvp.NewBasePresenter;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.ConstitutionCenterData;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemResp;
import com.valdatro.xibaojing.ui.viewinterface.extra.BodyConstitutionCenterView;

/**
 * Reuses BodyConstitutionCenterView as its view type, so that interface must also provide
 * onRequestPhysiqueCustomerItemList.
 */
public class HealthBalanceDetailsPresenterImpl extends NewBasePresenter<BodyConstitutionCenterView> {

    public void getPhysiqueCustomerItemList(String custId, int currPage, int pageSize) {
        ConstitutionCenterData data = new ConstitutionCenterData();
        data.custId = custId;
        data.currPage = currPage;
        data.pageSize = pageSize;
        // The address is absolute, built on digitalStoreBaseUrl, and passed straight to the API
        // method.
        final String url = URLs.digitalStoreBaseUrl + "aiwo-product-manual/physiqueCustomerRemainItem/listPage";
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).getApiService().getPhysiqueCustomerItemList(url, data).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<BodyConstitutionCenterItemResp>>() {
            @Override
            public void onNext(BaseBean<BodyConstitutionCenterItemResp> baseBean) {
                // No status check is made; the view receives whatever getData() returns.
                mProxyView.onRequestPhysiqueCustomerItemList(baseBean.getData());
            }
        });
    }
}
