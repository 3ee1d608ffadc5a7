/*
 * Requests the reduce list for a token and passes the list-typed BaseBean to a FindReduceView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ReduceListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.FindReducePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.FindReduceView;

import java.util.List;

public class FindReduceImpl implements FindReducePresenter {

    public FindReduceView mView;
    public FindReduceImpl(FindReduceView mView){this.mView = mView;}

    @Override
    public void findReduce(String token) {
        // Only the token is sent, and the response is parsed as a BaseBean wrapping a List of
        // ReduceListBean. There is no onError override, so on failure the view gets no call at all
        // and must not wait for one.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .findReduce("health/messageAndReduce/findReduce", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ReduceListBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ReduceListBean>> reduceListBeanBase) {
                        mView.onFindReduce(reduceListBeanBase);
                    }
                });
    }
}
