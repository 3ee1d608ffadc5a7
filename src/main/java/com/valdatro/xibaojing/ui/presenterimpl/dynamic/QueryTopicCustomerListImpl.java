/*
 * Builds a request for one page of customers found by a topic search, adding the two filters only
 * when they have text, posts it to the querySearchCustomerTopicCustomerList path with
 * RetrofitManager's shared key and phone type, and hands each BaseBean received in onNext to
 * mView.onGetCustomerList without looking inside it.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.QueryTopicCustomerListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.QueryTopicCustomerListView;

public class QueryTopicCustomerListImpl implements QueryTopicCustomerListPresenter {
    public QueryTopicCustomerListView mView;

    public QueryTopicCustomerListImpl(QueryTopicCustomerListView mView) {
        this.mView = mView;
    }

    /**
     * The paging numbers are turned into text by prefixing an empty string, so pageNo 1 and
     * pageSize 20 go out as "1" and "20".
     */
    @Override
    public void querySearchCustomerTopicCustomerList(String token, int pageNo, int pageSize, String topicId, String departId) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize);
        // A null or empty topicId leaves the key out of the request rather than sending a blank
        // value; departId below follows the same rule, so either filter, both or neither can be
        // sent.
        if (!TextUtils.isEmpty(topicId)) {
            retrofitManager.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(departId)) {
            retrofitManager.put("departId", departId);
        }
        retrofitManager.decryptJsonObject()
                .querySearchCustomerList("newCustomer/querySearchCustomerTopicCustomerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerListBean> customerListBeanBaseBean) {
                        mView.onGetCustomerList(customerListBeanBaseBean);
                    }
                });
    }
}
