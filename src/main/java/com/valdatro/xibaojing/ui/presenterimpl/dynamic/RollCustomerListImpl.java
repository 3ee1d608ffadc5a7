/*
 * Lists customers for a given id, either as plain pages or filtered by a search term, and delivers
 * each reply to the view. Both methods start from the same four keys on a manager from
 * RetrofitManager, add optional keys only when their values have text, then post to different
 * xiaoZhi paths. Both replies are RollCustomerListBean but land in different view callbacks, so
 * the view can tell a plain page from a search result.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollCustomerListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollCustomerListView;

public class RollCustomerListImpl implements RollCustomerListPresenter {

    public RollCustomerListView mView;

    public RollCustomerListImpl(RollCustomerListView mView) {
        this.mView = mView;
    }

    @Override
    public void rollCustomerList(String token, int pageNo, int pageSize, String id, String userId) {

        // id is always put, even when null or empty, while userId below is optional.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("id", id);
        // A null or empty userId drops the key from the request.
        if (!TextUtils.isEmpty(userId)) {
            retrofitManager.put("userId", userId);
        }

        retrofitManager.decryptJsonObject()
                .rollCustomerList("xiaoZhi/customerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RollCustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<RollCustomerListBean> rollCustomerListBeanBaseBean) {
                        mView.onRollCustomerList(rollCustomerListBeanBaseBean);
                    }
                });
    }

    @Override
    public void rollCustomerSearchList(String token, int pageNo, int pageSize, String id, String searchValue, int searchType, String userId) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("id", id);

        // The term's key depends on searchType: 0 sends it as condition, 1 as mobile, and any
        // other value sends no term at all, so the request carries only paging, id and the
        // optional userId. With an empty searchValue neither key is sent, whatever searchType is.
        if (!TextUtils.isEmpty(searchValue)) {
            if (searchType == 0) {
                //客户姓名
                retrofitManager.put("condition", searchValue);
            } else if (searchType == 1) {
                //客户电话
                retrofitManager.put("mobile", searchValue);
            }
        }

        if (!TextUtils.isEmpty(userId)) {
            retrofitManager.put("userId", userId);
        }
        retrofitManager.decryptJsonObject()
                .rollCustomerSearchList("xiaoZhi/customerList/search", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RollCustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<RollCustomerListBean> rollCustomerListBeanBaseBean) {
                        mView.onRollCustomerSearchList(rollCustomerListBeanBaseBean);
                    }
                });
    }
}
