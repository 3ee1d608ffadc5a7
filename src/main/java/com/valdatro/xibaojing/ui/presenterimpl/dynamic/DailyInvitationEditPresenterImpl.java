/*
 * Requests the invite-customer count for one user in one company and hands the data inside the
 * reply to the view held by NewBasePresenter. Unlike the put-based presenters here, it fills a
 * QuesinviteCustomerQueryParam object. It then calls the service from getApiService with a full
 * URL built from URLs.digitalStoreBaseUrl.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.newBase.mvp.NewBasePresenter;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.model.dynamic.QuesinviteCustomerQueryParam;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DailyInvitationEditView;

public class DailyInvitationEditPresenterImpl extends NewBasePresenter<DailyInvitationEditView> {



    /**
     * userId and companyId are copied into the param object without checks, so null values go into
     * it as they are.
     */
    public void getInviteCustomer(String userId, String companyId) {
        QuesinviteCustomerQueryParam param = new QuesinviteCustomerQueryParam();
        param.companyId = companyId;
        param.userId = userId;
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .getApiService()
                .getInviteCustomer(URLs.digitalStoreBaseUrl + "aiwo-scrm/erp/customer/getInviteCustomer",param)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<InviteCustomerCountBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCustomerCountBean> inviteCustomerCountBeanBaseBean) {
                        // The view gets only getData(), not the whole BaseBean. Unlike
                        // DailyInvitationPresenterImpl, this subscriber does not override onError.
                        mProxyView.getInviteCustomerList(inviteCustomerCountBeanBaseBean.getData());
                    }
                });
    }
}
