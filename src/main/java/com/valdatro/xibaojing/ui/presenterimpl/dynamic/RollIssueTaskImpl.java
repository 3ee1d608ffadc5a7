/*
 * Loads, searches, removes, delivers and redistributes entries of a distribution list that is
 * keyed by id. Each method builds its parameters on a fresh manager from RetrofitManager, posts to
 * its own xiaoZhi/distributionList path with the shared key and phone type, and forwards the
 * BaseBean from onNext to a distinct mView callback. The two reads return List<RollIssueListBean>,
 * while delete, delivery and redistribute read a bare BaseBean. None of the change methods reloads
 * the list, so a caller wanting fresh entries after a change calls distributionList again.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollIssueTaskPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollIssueTaskView;

import java.util.List;

public class RollIssueTaskImpl implements RollIssueTaskPresenter {

    public RollIssueTaskView mView;

    public RollIssueTaskImpl(RollIssueTaskView mView) {
        this.mView = mView;
    }

    /**
     * Returns the whole list for id in one reply; no paging keys are sent.
     */
    @Override
    public void distributionList(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .decryptJsonObject()
                .rollDistributionList("xiaoZhi/distributionList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RollIssueListBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RollIssueListBean>> listBaseBean) {
                        mView.onRollIssueList(listBaseBean);
                    }
                });

    }

    /**
     * name and mobile are each added only when they have text, so they can be combined or both
     * left out; with both empty the request has the same keys as distributionList but goes to the
     * search path and reaches onRollIssueSearchList.
     */
    @Override
    public void distributionListSearch(String token, String id, String name, String mobile) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id);

        if (!TextUtils.isEmpty(name)) {
            retrofitManager.put("name", name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            retrofitManager.put("mobile", mobile);
        }

        retrofitManager.decryptJsonObject()
                .rollDistributionSearchList("xiaoZhi/distributionList/search", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RollIssueListBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RollIssueListBean>> listBaseBean) {
                        mView.onRollIssueSearchList(listBaseBean);
                    }
                });
    }

    /**
     * ids and userIds are sent exactly as given, with no splitting or checking here, next to the
     * list's own id.
     */
    @Override
    public void distributionListDelete(String token, String ids, String userIds, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .put("ids", ids)
                .put("userIds", userIds)
                .decryptJsonObject()
                .rollDistributionListDelete("xiaoZhi/distributionList/delete", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRollIssueListDelete(baseBean);
                    }
                });
    }

    /**
     * Needs only the token and the list id, and the reply is passed to onRollIssueListDelivery
     * without being inspected.
     */
    @Override
    public void distributionListDelivery(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .decryptJsonObject()
                .rollDistributionListDelivery("xiaoZhi/distributionList/delivery", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRollIssueListDelivery(baseBean);
                    }
                });
    }

    /**
     * Sends the selected ids with the target employeeId and storeId to the redistribute path;
     * unlike the search method, none of these values is checked for emptiness before it is put.
     */
    @Override
    public void distributionListChange(String token, String ids, String employeeId, String storeId, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .put("ids", ids)
                .put("employeeId", employeeId)
                .put("storeId", storeId)
                .decryptJsonObject()
                .rollDistributionListChange("xiaoZhi/distributionList/redistribute", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRollIssueListChange(baseBean);
                    }
                });
    }
}
