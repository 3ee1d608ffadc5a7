/*
 * Sends an application with a name, description and stores, reads back one application's details,
 * and lists the stores to choose from. All three methods follow one chain: parameters are put on a
 * new manager from RetrofitManager, the endpoint is called with RetrofitManager.sKey and
 * phoneType, RetrofitManager's schedulers transformer is composed in, and onNext hands the
 * BaseBean untouched to a matching mView callback. The methods share no state besides mView, so
 * they can be called in any order.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollApplyInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollApplyInfoView;

import java.util.List;

public class RollApplyInfoImpl implements RollApplyInfoPresenter {

    public RollApplyInfoView mView;

    public RollApplyInfoImpl(RollApplyInfoView mView) {
        this.mView = mView;
    }

    /**
     * All four values are sent as given, with no emptiness checks; the reply is read as a raw
     * BaseBean with no typed payload, so onRollApply sees only what the wrapper itself carries.
     */
    @Override
    public void rollApply(String token, String name, String description, String stores) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("name", name)
                .put("description", description)
                .put("stores", stores)
                .decryptJsonObject()
                .rollApply("xiaoZhi/apply", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRollApply(baseBean);
                    }
                });
    }

    /**
     * The id picks which application's details come back, typed as RollApplyDetailBean.
     */
    @Override
    public void rollApplyDetail(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .decryptJsonObject()
                .rollApplyDetail("xiaoZhi/apply/detail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RollApplyDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<RollApplyDetailBean> rollApplyDetailBeanBaseBean) {
                        mView.onRollApplyDetail(rollApplyDetailBeanBaseBean);
                    }
                });
    }

    /**
     * The store list uses RollApplyDetailBean.StoreVOSBean as its item type, the same nested type
     * the detail reply carries, so both replies describe stores with one class.
     */
    @Override
    public void rollStoreList(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .rollStoreList("xiaoZhi/storeList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RollApplyDetailBean.StoreVOSBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RollApplyDetailBean.StoreVOSBean>> listBaseBean) {
                        mView.onRollStoreList(listBaseBean);
                    }
                });
    }
}
