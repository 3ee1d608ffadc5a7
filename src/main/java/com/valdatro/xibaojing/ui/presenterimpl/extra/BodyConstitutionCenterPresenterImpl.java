/*
 * Sends a paged, filtered customer-list query to the digital-store service and hands the returned
 * payload to the view. The request fields are copied into a ConstitutionCenterData body and posted
 * to a fixed path under URLs.digitalStoreBaseUrl. The call is put on
 * RetrofitManager.schedulersTransformer(). The data is then delivered through mProxyView, which
 * comes from NewBasePresenter.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.newBase.mvp.NewBasePresenter;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.ConstitutionCenterData;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterResp;
import com.valdatro.xibaojing.ui.viewinterface.extra.BodyConstitutionCenterView;

/**
 * 体质中心 Presenter
 */
public class BodyConstitutionCenterPresenterImpl extends NewBasePresenter<BodyConstitutionCenterView> {


    public void getPhysiqueCustomerList(String userId, String storeId, int currPage, int pageSize, String lastVisitTagDesc, String remainTagDesc, String physiqueName) {
        ConstitutionCenterData data = new ConstitutionCenterData();
        data.userId = userId;
        data.storeId = storeId;
        data.currPage = currPage;
        data.pageSize = pageSize;
        data.lastVisitTagDesc = lastVisitTagDesc;
        data.remainTagDesc = remainTagDesc;
        data.physiqueName = physiqueName;
        // The URL is absolute, built on digitalStoreBaseUrl rather than a relative path, so it is
        // passed to the API method as an argument.
        final String url = URLs.digitalStoreBaseUrl + "aiwo-product-manual/physiqueCustomer/listPage";
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).getApiService().getPhysiqueCustomerList(url, data).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<BodyConstitutionCenterResp>>() {
            @Override
            public void onNext(BaseBean<BodyConstitutionCenterResp> baseBean) {
                // The status is not checked here, so the view receives whatever getData() returns
                // and must handle an empty or failed page itself.
                mProxyView.onRequestPhysiqueCustomerList(baseBean.getData());
            }
        });
    }
}
