/*
 * Serves the preference screen. It runs five requests: store types, a top-ten list, a name search,
 * a project search, and adding a preference. Each request passes its answer to a PreferenceView.
 * Optional string parameters are added only when TextUtils.isEmpty is false. Only the name search
 * keeps its Subscription, so it can cancel the previous search. Only the project search tells the
 * view about a failure, and it does so by passing null.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ProjectPreferenceBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PreferencePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PreferenceView;

import java.util.List;

import rx.Subscription;

public class PreferenceImpl implements PreferencePresenter {

    public PreferenceView mView;
    /**
     * Holds the most recent name search, so the next getListByName call can cancel it. It is null
     * until the first search.
     */
    private Subscription nameSubscription;

    public PreferenceImpl(PreferenceView view) {
        this.mView = view;
    }


    @Override
    public void getStoreType(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject().getStoreTypePreference("liaocheng/getStoreType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
            @Override
            public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
                mView.onGetStoreType(baseBean);
            }
        });
    }

    @Override
    public void getTopTenList(String token,String type) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        if(!TextUtils.isEmpty(type)){
            retrofitManager.put("type", type);
        }

        retrofitManager.decryptJsonObject().getTopTenList("liaocheng/getTopTenList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<String[]>>() {
            @Override
            public void onNext(BaseBean<String[]> baseBean) {
                mView.onGetTopTenList(baseBean);
            }
        });
    }

    @Override
    public void getListByName(String token, String name) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        if (!TextUtils.isEmpty(name)) {
            retrofitManager.put("name", name);
        }
        // A name search still running is cancelled, so its late answer cannot replace a newer one.
        if (nameSubscription != null && !nameSubscription.isUnsubscribed()) {
            nameSubscription.unsubscribe();
        }
        // The new subscription is stored, so the next call can unsubscribe it if it is still
        // running.
        nameSubscription = retrofitManager.decryptJsonObject().getListByName("liaocheng/getListByName", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<String[]>>() {
            @Override
            public void onNext(BaseBean<String[]> baseBean) {
                mView.onGetListByName(baseBean);
            }
        });
    }

    /**
     * name is optional, as in the name search. This request is not cancelled when a newer one
     * starts.
     */
    @Override
    public void getProjectSearch(String token, String name) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        if (!TextUtils.isEmpty(name)) {
            retrofitManager.put("name", name);
        }
        retrofitManager.decryptJsonObject().getProjectSearch("customer/getProjectSearch", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<ProjectPreferenceBean>>>() {
            @Override
            public void onNext(BaseBean<List<ProjectPreferenceBean>> baseBean) {
                mView.onGetProjectSearch(baseBean);
            }

            // super.onError runs first, and then the view receives null. The view must therefore
            // treat null as a failed search.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onGetProjectSearch(null);
            }
        });
    }

    /**
     * customerId and name are each sent only when not empty. If both are empty, only the token
     * goes out.
     */
    @Override
    public void addPreference(String token, String customerId, String name) {

        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        if (!TextUtils.isEmpty(customerId)) {
            retrofitManager.put("customerId", customerId);
        }
        if (!TextUtils.isEmpty(name)) {
            retrofitManager.put("name", name);
        }
        retrofitManager.decryptJsonObject().addPreference("liaocheng/addPreference", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.addPreference(baseBean);
            }
        });
    }

}
