/*
 * Fetches completion progress for an id, once per store and once per staff member, and hands each
 * list to the view. Both methods build parameters on a manager from RetrofitManager and call their
 * own xiaoZhi/completion path. Both read a List<RollStoreStaffProgressBean>, so store rows and
 * staff rows share one item type but reach separate view callbacks.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollStoreStaffProgressPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollStoreStaffProgressView;

import java.util.List;

public class RollStoreStaffProgressImpl implements RollStoreStaffProgressPresenter {

    public RollStoreStaffProgressView mView;

    public RollStoreStaffProgressImpl(RollStoreStaffProgressView mView) {
        this.mView = mView;
    }

    /**
     * Takes no store filter and sends only the token and id; the reply goes to
     * onRollStoreCompletionList.
     */
    @Override
    public void rollStoreCompletionList(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .decryptJsonObject()
                .rollStoreCompletionList("xiaoZhi/completion/StoreList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RollStoreStaffProgressBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RollStoreStaffProgressBean>> listBaseBean) {
                        mView.onRollStoreCompletionList(listBaseBean);
                    }
                });
    }

    /**
     * storeId narrows the staff list only when it has text; with a null or empty storeId the key
     * is left out, and the request carries just the token and id, the same keys the store list
     * sends, but to the employee path.
     */
    @Override
    public void rollStaffCompletionList(String token, String id, String storeId) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id);
        if(!TextUtils.isEmpty(storeId)){
            retrofitManager.put("storeId", storeId);
        }
        retrofitManager.decryptJsonObject()
                .rollStaffCompletionList("xiaoZhi/completion/employeeList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RollStoreStaffProgressBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RollStoreStaffProgressBean>> listBaseBean) {
                        mView.onRollStaffCompletionList(listBaseBean);
                    }
                });
    }
}
