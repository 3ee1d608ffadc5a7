/*
 * Requests the invite-customer count for a user and company and reports the outcome to the view
 * held by NewBasePresenter through getInviteCustomerList. The request is built as in
 * DailyInvitationEditPresenterImpl: a QuesinviteCustomerQueryParam is sent to a full URL from
 * URLs.digitalStoreBaseUrl.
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
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DailyInvitationView;

public class DailyInvitationPresenterImpl extends NewBasePresenter<DailyInvitationView> {

    public void getInviteCustomer(String userId, String companyId) {
        QuesinviteCustomerQueryParam param = new QuesinviteCustomerQueryParam();
        param.companyId = companyId;
        param.userId = userId;
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .getApiService()
                .getInviteCustomer( URLs.digitalStoreBaseUrl + "aiwo-scrm/erp/customer/getInviteCustomer",param)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<InviteCustomerCountBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCustomerCountBean> inviteCustomerCountBeanBaseBean) {
                        // On success the view receives the unwrapped data, not the BaseBean.
                        mProxyView.getInviteCustomerList(inviteCustomerCountBeanBaseBean.getData());
                    }

                    // A failure calls the same view method with null, so getInviteCustomerList
                    // must treat null as the error case. Because this override does not call
                    // super, BaseSubscriber's own onError body does not run for this request.
                    @Override
                    public void onError(Throwable e) {
                        mProxyView.getInviteCustomerList(null);
                    }
                });
    }
}
