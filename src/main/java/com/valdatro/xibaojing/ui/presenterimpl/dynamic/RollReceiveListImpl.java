/*
 * Requests one page of received entries by putting the token and paging numbers on a manager from
 * RetrofitManager, posting them to the xiaoZhi receive-list path, and forwarding each received
 * BaseBean<RollReceiveListBean> unchanged to mView.onReceiveList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollReceiveListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollReceivePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollReceiveListView;

public class RollReceiveListImpl implements RollReceivePresenter {

    public RollReceiveListView mView;

    public RollReceiveListImpl(RollReceiveListView mView) {
        this.mView = mView;
    }


    @Override
    public void receiveList(String token, int pageNo, int pageSize) {
        // Paging values go out as text, so pageNo 1 and pageSize 15 are sent as "1" and "15".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .decryptJsonObject()
                .rollReceiveList("xiaoZhi/reveiveList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RollReceiveListBean>>() {
                    @Override
                    public void onNext(BaseBean<RollReceiveListBean> rollReceiveListBeanBaseBean) {
                        mView.onReceiveList(rollReceiveListBeanBaseBean);
                    }
                });
    }
}
