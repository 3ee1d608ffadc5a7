/*
 * Loads a paged list of activity programmes for a set of stores and a time range, fetches the
 * user's store ids, and requests a platform token, reporting each result to the view held as
 * mProxyView. The two list methods share currentPage: getActivitiesList resets it to 1, and
 * getActivitiesListMore increments it, so getActivitiesList must be called first to start from
 * page one. The list requests post a QuesActivitiesProgramme body to a full URL built from
 * URLs.digitalStoreBaseUrl through getApiService(). The other two requests use the
 * decryptJsonObject path with sKey and phoneType.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.MiddlePlatformBaseBean;
import com.valdatro.xibaojing.base.newBase.mvp.NewBasePresenter;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.ActivitiesProgrammeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.QuesActivitiesProgramme;
import com.valdatro.xibaojing.ui.model.h5.H5TokenBean;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ProgrammeActivitiesView;

public class ProgrammeActivitiesPresenterImpl extends NewBasePresenter<ProgrammeActivitiesView> {

    /**
     * Last page requested. A first load followed by two "more" calls asks for pages 1, 2 and 3.
     * The counter advances before a request is sent, and this class does not roll it back.
     */
    int currentPage = 1;

    /**
     * Fixed page size of 20, sent with every list request.
     */
    int pageSize = 20;

    public void getActivitiesList(Integer[] storeIds, String storeIdsStr, String startTime, String endTime) {

        // Resetting before building the body makes a fresh load always ask for page 1, whatever
        // was loaded before.
        currentPage = 1;
        QuesActivitiesProgramme quesActivitiesProgramme = new QuesActivitiesProgramme(storeIds, storeIdsStr, startTime, endTime, currentPage, pageSize);
        RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class).getApiService().getActivitiesList(URLs.digitalStoreBaseUrl + "aiwo-product-manual/tool/activity/padGetPageList", quesActivitiesProgramme).compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ActivitiesProgrammeEntity>>() {
                    @Override
                    public void onNext(BaseBean<ActivitiesProgrammeEntity> baseBean) {
                        // Only the data part of the answer reaches the view, through the
                        // first-page callback.
                        mProxyView.onRequestActivitiesProgramme(baseBean.getData());

                    }
                });
    }

    public void getActivitiesListMore(Integer[] storeIds, String storeIdsStr, String startTime, String endTime) {
        // Incremented before the body is built, so after a first load the request carries page 2.
        currentPage += 1;
        QuesActivitiesProgramme quesActivitiesProgramme = new QuesActivitiesProgramme(storeIds, storeIdsStr, startTime, endTime, currentPage, pageSize);
        RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class).getApiService().getActivitiesList(URLs.digitalStoreBaseUrl + "aiwo-product-manual/tool/activity/padGetPageList", quesActivitiesProgramme).compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ActivitiesProgrammeEntity>>() {
                    @Override
                    public void onNext(BaseBean<ActivitiesProgrammeEntity> baseBean) {
                        // Results go to a separate "more" callback, so the view can append them
                        // instead of replacing the list.
                        mProxyView.onRequestActivitiesProgrammeMore(baseBean.getData());

                    }
                });
    }

    /**
     * Sends no parameters of its own and passes the returned array of store ids to the view.
     */
    public void getUserStoreListIds() {

        RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class)
                .
                        decryptJsonObject()
                .getUserStoreListIds("user/getUserStoreListIds", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<Integer[]>>() {
                    @Override
                    public void onNext(BaseBean<Integer[]> integerBaseBean) {

                        mProxyView.onRequestUserStoreListIds(integerBaseBean.getData());
                    }
                });
    }

    /**
     * Sends the token and userId. The answer is a MiddlePlatformBaseBean, not a BaseBean.
     */
    public void requestAuthToken(String token, String userId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("userId", userId)
                .decryptJsonObject()
                .requestH5Token("api/plat/user/getUserTokenForPlat", RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<MiddlePlatformBaseBean<H5TokenBean>>() {

                    @Override
                    public void onNext(MiddlePlatformBaseBean<H5TokenBean> middlePlatformBaseBean) {
                        // The view gets the token only when the answer reports success. A failed
                        // answer produces no callback.
                        if (middlePlatformBaseBean.isSuccess()) {
                            mProxyView.onRequestAuthToken(middlePlatformBaseBean.getData().getToken());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the view is not told about a transport
                        // error either.
                        super.onError(e);
                    }
                });
    }




}
