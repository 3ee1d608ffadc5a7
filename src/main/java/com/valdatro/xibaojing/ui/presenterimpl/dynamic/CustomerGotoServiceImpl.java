/*
 * Loads one page of a customer's service-visit records from customer/findRecord and passes the
 * reply to a CustomerGotoServiceView. token, customer_id, pageNo and pageSize are all sent
 * unconditionally. The reply is decoded as CustomerGotoServiceBean and delivered through
 * onQueryCustomerGotoServiceList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerGotoServicePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerGotoServiceView;

public class CustomerGotoServiceImpl implements CustomerGotoServicePresenter {

    public CustomerGotoServiceView mView;

    public CustomerGotoServiceImpl(CustomerGotoServiceView mView) {
        this.mView = mView;
    }

    /**
     * pageNo and pageSize are passed through as text, so any paging arithmetic is the caller's
     * job.
     */
    @Override
    public void queryCustomerGotoServiceList(String token, String customer_id, String pageNo, String pageSize) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .decryptJsonObject()
                .goGetCustomerInfoGotoServiceList("customer/findRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerGotoServiceBean>>() {
                    // Only onNext is overridden, so the view is called for replies and not for
                    // failed requests.
                    @Override
                    public void onNext(BaseBean<CustomerGotoServiceBean> bean) {
                        mView.onQueryCustomerGotoServiceList(bean);
                    }
                });
    }
}
