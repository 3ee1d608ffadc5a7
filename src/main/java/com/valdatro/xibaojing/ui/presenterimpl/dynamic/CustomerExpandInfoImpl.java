/*
 * Reads and saves a customer's extended fields for a category. getExpandList posts token,
 * categoryId and customerId to customer/getExpandList and hands the list reply to onGetExpandList.
 * saveExpand sends the same three keys plus data and reports through onSaveExpand. Both go through
 * the BaseApiServer service's getExpandList call; only the path differs.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerExpandInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerExpandInfoView;

import java.util.List;

public class CustomerExpandInfoImpl implements CustomerExpandInfoPresenter {

    public CustomerExpandInfoView mView;

    public CustomerExpandInfoImpl(CustomerExpandInfoView mView) {
        this.mView = mView;
    }

    /**
     * categoryId is sent under the same key. The returned list goes to the view
     * unchanged.
     */
    @Override
    public void getExpandList(String token, String categoryId, String customerId) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("categoryId", categoryId)
                .put("customerId", customerId)
                .decryptJsonObject()
                .getExpandList("customer/getExpandList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CustomerExtendBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<CustomerExtendBean>> bean) {
                        mView.onGetExpandList(bean);
                    }
                });
    }

    /**
     * params is sent under the key data exactly as given, with no checks here. The service call
     * named getExpandList is reused with the customer/saveExpand path, and the reply is typed as a
     * raw BaseBean, so any payload it carries is not typed.
     */
    @Override
    public void saveExpand(String token, String categoryId, String customerId, String params) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("categoryId", categoryId)
                .put("customerId", customerId)
                .put("data", params)
                .decryptJsonObject()
                .getExpandList("customer/saveExpand", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    // onSaveExpand receives the bean whatever it contains, and deciding whether
                    // the save succeeded is left to the view. A failed request never reaches the
                    // view.
                    @Override
                    public void onNext(BaseBean bean) {
                        mView.onSaveExpand(bean);
                    }
                });
    }
}
