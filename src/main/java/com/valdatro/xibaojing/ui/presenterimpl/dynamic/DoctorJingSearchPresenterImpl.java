/*
 * Searches articles by title through static/article/searchArticleByTitle and delivers the parsed
 * list response to the view's onSearchArticleByTitle.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSearchBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSearchPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSearchView;

import java.util.List;

public class DoctorJingSearchPresenterImpl implements DoctorJingSearchPresenter {
    public DoctorJingSearchView mView;

    public DoctorJingSearchPresenterImpl(DoctorJingSearchView view) {
        mView = view;
    }

    @Override
    public void searchArticleByTitle(String token, String title) {
        RetrofitManager baseApiServer = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        // title is put exactly as received, with no emptiness check, so trimming or rejecting
        // blank queries is up to the caller.
        baseApiServer.put("token", token).put("title", title)
                .decryptJsonObject().goSearchArticleByTitle("static/article/searchArticleByTitle", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DoctorJingSearchBean>>>() {
            @Override
            public void onNext(BaseBean<List<DoctorJingSearchBean>> listBaseBean) {
                // Only onNext is overridden, so unlike the school presenter, a failed search
                // produces no call to the view from this class.
                mView.onSearchArticleByTitle(listBaseBean);
            }
        });
    }
}
