/*
 * Pages through three kinds of items a plan can consume, each filtered by department and search
 * key: projects, products, and projects tied to a customer. All three requests use the same
 * getPlanConsumeProject service method with different paths. Each reply parses into SelProjectBean
 * and goes to the same two view callbacks, so the view has to remember which list it asked for.
 * The token stored by setToken is read as each request is built. No Subscription is kept, so a new
 * request does not cancel an older one that is still running.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.SelConsumePresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.SelConsumeView;

public class SelConsumeImpl implements SelConsumePresenter {

    /**
     * Receives every page from all three requests, along with their errors.
     */
    private SelConsumeView mSelConsumeView;
    /**
     * Token put into each request; it is null until setToken runs.
     */
    private String mToken;

    public SelConsumeImpl(SelConsumeView selConsumeView) {
        this.mSelConsumeView = selConsumeView;
    }

    @Override
    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Project search, narrowed by queryType and queryKey. Every int is sent as its decimal string,
     * so pageNo 2 becomes "2" and queryType 1 becomes "1".
     */
    @Override
    public void getProjectList(String departId, final int pageNo, int pageSize, int queryType, String queryKey) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("departId", departId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("queryType", String.valueOf(queryType))
                .put("queryKey", queryKey)
                .decryptJsonObject()
                .getPlanConsumeProject("actionplan/queryProjectPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SelProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<SelProjectBean> projectBeanBaseBean) {
                        // pageNo is final so the callback can read it. Page 1 goes to
                        // resultBackProjectList, and pages 2 and up go to
                        // resultBackProjectListMore.
                        if (pageNo > 1) {
                            mSelConsumeView.resultBackProjectListMore(projectBeanBaseBean);
                        } else {
                            mSelConsumeView.resultBackProjectList(projectBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // errorRequest is the single failure callback for all three lists.
                        mSelConsumeView.errorRequest();
                    }
                });
    }

    /**
     * Product search follows the same flow as getProjectList, without queryType and on the product
     * path. Its results fill the same view callbacks in the same SelProjectBean shape.
     */
    @Override
    public void getGoodsSaleList(String departId, final int pageNo, int pageSize, String queryKey) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("departId", departId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("queryKey", queryKey)
                .decryptJsonObject()
                .getPlanConsumeProject("actionplan/queryProductPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SelProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<SelProjectBean> projectBeanBaseBean) {
                        // Same page split as getProjectList: only a pageNo greater than 1 goes
                        // through the More callback.
                        if (pageNo > 1) {
                            mSelConsumeView.resultBackProjectListMore(projectBeanBaseBean);
                        } else {
                            mSelConsumeView.resultBackProjectList(projectBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSelConsumeView.errorRequest();
                    }
                });
    }

    /**
     * Customer-specific project search that adds customerId to the getProjectList parameters. In
     * this signature customerId comes between pageNo and pageSize, unlike the other two methods,
     * so callers must order their arguments to match.
     */
    @Override
    public void getProjectDoList(String departId, final int pageNo, String customerId, int pageSize, int queryType, String queryKey) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("departId", departId)
                .put("customerId", customerId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("queryType", String.valueOf(queryType))
                .put("queryKey", queryKey)
                .decryptJsonObject()
                .getPlanConsumeProject("actionplan/queryProjectDoPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SelProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<SelProjectBean> projectBeanBaseBean) {
                        // Page 1 goes to resultBackProjectList and higher pages go to
                        // resultBackProjectListMore, as with the other two lists.
                        if (pageNo > 1) {
                            mSelConsumeView.resultBackProjectListMore(projectBeanBaseBean);
                        } else {
                            mSelConsumeView.resultBackProjectList(projectBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSelConsumeView.errorRequest();
                    }
                });
    }
}
