/*
 * Loads one page of a customer's return-visit records from customer/findReturnVisit and passes the
 * reply to the CustomerVisitView given to the constructor. The customer id and paging values
 * arrive as strings and are sent as given; only the date is optional.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerVisitPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerVisitView;

/**
 * 逻辑实现类
 */
public class CustomerVisitImpl implements CustomerVisitPresenter {

    public CustomerVisitView mView;

    public CustomerVisitImpl(CustomerVisitView customerVisitView) {
        this.mView = customerVisitView;
    }

    @Override
    public void queryCustomerGotoVisitList(String token, String customer_id, String pageNo, String pageSize, String date) {
        RetrofitManager instance = RetrofitManager.getInstance();
        // customer_id, pageNo and pageSize are put without any empty check, unlike date below.
        instance.createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);
        // A null or empty date leaves the key out; any non-empty text is sent unchanged.
        if (!TextUtils.isEmpty(date)) {
            instance.put("date", date);
        }
        instance.decryptJsonObject()
                .goGetCustomerInfoGotoVisitList("customer/findReturnVisit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerVisitConsultBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerVisitConsultBean> customerVisitConsultBeanBaseBean) {
                        // Only a successful reply reaches the view, because this subscriber keeps
                        // BaseSubscriber's own onError.
                        mView.onQueryCustomerGotoVisitList(customerVisitConsultBeanBaseBean);
                    }
                });
    }
}
