/*
 * Loads one page of a customer's consultation records from customer/findAdvice and passes the
 * reply to a CustomerConsultView. The fixed parameters go on first, an optional date is added
 * after them, and then the request is sent. The reply is decoded as CustomerVisitConsultBean and
 * delivered through onQueryCustomerGotoConsultList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerConsultPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerConsultView;

public class CustomerConsultImpl implements CustomerConsultPresenter {

    public CustomerConsultView mView;

    public CustomerConsultImpl(CustomerConsultView mView) {
        this.mView = mView;
    }

    @Override
    public void queryCustomerGotoConsultList(String token, String customer_id, String pageNo, String pageSize, String date) {
        // Held in a local so the optional date can be added between the fixed parameters and the
        // send. The chain's return value is dropped, so the later calls rely on put acting on this
        // same instance.
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "". In either case no date key is sent at
        // all, rather than an empty one.
        if (!TextUtils.isEmpty(date)) {
            retrofitManager.put("date", date);
        }
        retrofitManager
                .decryptJsonObject()
                .goGetCustomerInfoGotoAdviceList("customer/findAdvice", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerVisitConsultBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerVisitConsultBean> bean) {
                        mView.onQueryCustomerGotoConsultList(bean);
                    }
                });
    }
}
