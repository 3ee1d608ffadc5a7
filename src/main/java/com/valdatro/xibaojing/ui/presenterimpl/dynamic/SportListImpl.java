/*
 * Pages through sport items, optionally filtered by name, and passes each page to SportListView.
 * getSportList builds the request in two steps so that the name filter can be left out. It then
 * sends the request to the selective sports path and forwards BaseBean<QuerySportListBean>.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.QuerySportListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.SportListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.SportListView;

/**
 * 运动项目列表
 */

public class SportListImpl implements SportListPresenter {
    public SportListView mView;

    public SportListImpl(SportListView view) {
        mView = view;
    }

    @Override
    public void getSportList(String token, int pageNo, int pageSize, String sportName) {
        // The chain is held in a local variable instead of being sent at once, so that an optional
        // parameter can still be put before decryptJsonObject is called.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        // TextUtils.isEmpty is true for both null and a zero-length string. In either case no
        // sportName key is put at all.
        if (!TextUtils.isEmpty(sportName)) {
            manager.put("sportName", sportName + "");
        }
        manager.decryptJsonObject().getSelectiveSportsList("health/sports/getSelectiveSportsList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<QuerySportListBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<QuerySportListBean>>() {
                    @Override
                    public void onNext(BaseBean<QuerySportListBean> response) {
                        mView.onGetSportsList(response);
                    }
                });
    }
}
