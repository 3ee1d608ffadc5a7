/*
 * Fetches pages of customers for a plan or schedule picker in three variants that differ only in
 * filtering and endpoint. Each variant sends the token, adds pageNo and pageSize from ints, may
 * add a keyword, posts the request, and sends the reply to the same view callback,
 * onGetCustomerListByPlanActivity. Because all three share that callback and the CustomerListBean
 * model, the view cannot tell which variant produced a reply.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanAddPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanAddView;

public class PlanAddImpl implements PlanAddPresenter {

    public PlanAddView mView;

    public PlanAddImpl(PlanAddView view) {
        this.mView = view;
    }

    @Override
    public void getCustomerListByPlanActivity(String token, int pageNo, int pageSize) {
        // Paging without a keyword. For example, pageNo 2 and pageSize 20 are sent as pageNo "2"
        // and pageSize "20".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(
                            BaseBean<CustomerListBean> customerListBeanBaseBean) {
                        mView.onGetCustomerListByPlanActivity(customerListBeanBaseBean);
                    }
                });
    }

    /**
     * This overload adds keyword search against the same customer/findCustomerPage path as the
     * version without a keyword.
     */
    @Override
    public void getCustomerListByPlanActivity(String token, String keyWords, int pageNo, int pageSize, int searchType) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        // TextUtils.isEmpty treats both null and an empty string as no keyword. A searchType of 0
        // sends the keyword as condition and 1 sends it as mobile; any other value sends the page
        // with no filter. The two ifs are separate, but one int can match only one of them.
        if (!TextUtils.isEmpty(keyWords)) {
            if (searchType == 0) {
                manager.put("condition", keyWords);
            }
            if (searchType == 1) {
                manager.put("mobile", keyWords);
            }
        }
        manager.decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(
                            BaseBean<CustomerListBean> customerListBeanBaseBean) {
                        mView.onGetCustomerListByPlanActivity(customerListBeanBaseBean);
                    }
                });

    }

    /**
     * The schedule variant posts to schedule/searchCustomer but still uses the goCustomerGetList
     * service method and the plan view callback.
     */
    @Override
    public void getCustomerListBySubsribeTimeActivity(String token, String keyWords, int pageNo, int pageSize, int searchType) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        // The text filter here is sent under the key name, not condition, while a mobile search
        // uses the same key as the plan variant. For example, keyWords "Li" with searchType 0,
        // pageNo 1 and pageSize 20 sends token, pageNo "1", pageSize "20" and name "Li".
        if (!TextUtils.isEmpty(keyWords)) {
            if (searchType == 0) {
                manager.put("name", keyWords);
            }
            if (searchType == 1) {
                manager.put("mobile", keyWords);
            }
        }
        manager.decryptJsonObject()
                .goCustomerGetList("schedule/searchCustomer", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(
                            BaseBean<CustomerListBean> customerListBeanBaseBean) {
                        mView.onGetCustomerListByPlanActivity(customerListBeanBaseBean);
                    }
                });
    }
}
