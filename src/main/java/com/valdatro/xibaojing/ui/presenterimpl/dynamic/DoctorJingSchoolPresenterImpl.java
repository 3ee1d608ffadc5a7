/*
 * Loads a page of school articles from static/article/getArticleByCategary, optionally filtered by
 * category, and reports every outcome to the view's onGetStaticPage. All three branches send to
 * the same path with the same pageNo and pageSize handling; they differ only in the categary_id
 * parameter. Failures are forwarded too. onError lets BaseSubscriber run its handling first and
 * then calls onGetStaticPage with null, so the view must treat a null argument as a failed load.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;

public class DoctorJingSchoolPresenterImpl implements DoctorJingSchoolPresenter {
    public DoctorJingSchoolView mView;

    public DoctorJingSchoolPresenterImpl(DoctorJingSchoolView view) {
        mView = view;
    }

    @Override
    public void getStaticPage(String token, Integer categaryId, String pageNo, String pageSize) {
        // A null categaryId omits categary_id altogether, so the server receives only token,
        // pageNo and pageSize.
        if (categaryId == null) {
            RetrofitManager baseApiServer = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
            baseApiServer.put("token", token).put("pageNo", pageNo).put("pageSize", pageSize)
                    .decryptJsonObject().goGetSchoolArticlePage("static/article/getArticleByCategary", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DoctorJingSchoolBean>>() {
                @Override
                public void onNext(BaseBean<DoctorJingSchoolBean> baseBean) {
                    mView.onGetStaticPage(baseBean);
                }

                @Override
                public void onError(Throwable e) {
                    // super.onError runs before the view callback so BaseSubscriber's handling is
                    // not skipped; the null then tells the view the load failed.
                    super.onError(e);
                    mView.onGetStaticPage(null);
                }
            });
        } else if (categaryId == 0) {
            // The test categaryId == 0 unboxes the Integer, which is why the null case must be
            // checked first. In this branch categary_id is the literal "0".
            RetrofitManager baseApiServer = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
            baseApiServer.put("token", token).put("categary_id", "0").put("pageNo", pageNo).put("pageSize", pageSize)
                    .decryptJsonObject().goGetSchoolArticlePage("static/article/getArticleByCategary", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DoctorJingSchoolBean>>() {
                @Override
                public void onNext(BaseBean<DoctorJingSchoolBean> baseBean) {
                    mView.onGetStaticPage(baseBean);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.onGetStaticPage(null);
                }
            });
        } else {
            RetrofitManager baseApiServer = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
            // Any other value is concatenated, so categaryId 7 is sent as categary_id=7; pageNo
            // and pageSize are strings passed through unchanged.
            baseApiServer.put("token", token).put("categary_id", "" + categaryId).put("pageNo", pageNo).put("pageSize", pageSize)
                    .decryptJsonObject().goGetSchoolArticlePage("static/article/getArticleByCategary", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DoctorJingSchoolBean>>() {
                @Override
                public void onNext(BaseBean<DoctorJingSchoolBean> baseBean) {
                    mView.onGetStaticPage(baseBean);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.onGetStaticPage(null);
                }
            });
        }
    }
}
