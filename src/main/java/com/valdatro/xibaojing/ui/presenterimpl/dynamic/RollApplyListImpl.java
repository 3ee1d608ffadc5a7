/*
 * Requests one page of applications by putting the token and paging numbers on a manager from
 * RetrofitManager, posting them to the xiaoZhi/applyList path, and forwarding each received
 * BaseBean<RollApplyListBean> unchanged to mView.onApplyList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollApplyListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollApplyListView;

public class RollApplyListImpl implements RollApplyListPresenter {

    public RollApplyListView mView;

    public RollApplyListImpl(RollApplyListView mView) {
        this.mView = mView;
    }

    @Override
    public void applyList(String token, int pageNo, int pageSize) {

        // pageNo and pageSize go out as text, so page 3 of size 10 is sent as "3" and "10";
        // nothing here checks that they are positive.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .decryptJsonObject()
                .rollApplyList("xiaoZhi/applyList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RollApplyListBean>>() {
                    @Override
                    public void onNext(BaseBean<RollApplyListBean> rollApplyListBeanBaseBean) {
                        mView.onApplyList(rollApplyListBeanBaseBean);
                    }
                });
    }
}
