/*
 * Fetches the data for a dynamic home screen and hands each result to a DynamicFragmentView. Every
 * method follows the same chain: take a manager from the RetrofitManager singleton, add any form
 * fields with put, call decryptJsonObject, pick the BaseApiServer endpoint with its relative path
 * plus RetrofitManager.sKey and phoneType, apply schedulersTransformer, and subscribe. Five of the
 * six methods report back through a matching view callback, passing the BaseBean on success and
 * null on error. countArticleClick only writes a log line. The only state is the view reference
 * given at construction.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.DynamicArticleBean;
import com.valdatro.xibaojing.ui.model.dynamic.FunctionControlBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DynamicFragmentView;
import com.valdatro.xibaojing.utils.LogUtils;

public class DynamicFragmentPresenterImpl implements DynamicFragmentPresenter {

    /**
     * View that receives every result. It is public and non-final, so a response goes to whatever
     * view this field refers to when the response arrives, not necessarily the one passed to the
     * constructor.
     */
    public DynamicFragmentView mView;

    public DynamicFragmentPresenterImpl(DynamicFragmentView mView) {
        this.mView = mView;
    }


    @Override
    public void getStaticArticle(String token) {
        // No form fields are put for this request. Only the path, sKey and phoneType reach
        // goGetDynamicArticle, and the body is parsed as a BaseBean wrapping a DynamicArticleBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetDynamicArticle("static/article/getFirstArticle", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<DynamicArticleBean>>() {
                    @Override
                    public void onNext(BaseBean<DynamicArticleBean> baseBean) {
                        mView.onGetStaticArticle(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first and the view gets null afterwards, so
                        // onGetStaticArticle has to treat a null argument as the failure case.
                        super.onError(e);
                        mView.onGetStaticArticle(null);
                    }
                });

    }

    @Override
    public void countArticleClick(String token, String id, String type) {
        // id and type are put as given, with no empty check, so a null argument is passed straight
        // to put.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("id",id)
                .put("type",type)
                .decryptJsonObject()
                .goCountArticleClick("static/article/countArticleClick", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Success here means a non-null bean whose status is 200. Any other
                        // status, and any error, leaves no trace, because there is no view
                        // callback and no onError override.
                        if (baseBean != null && baseBean.getStatus() == 200) {
                            LogUtils.getInstance().error("动态首页静学堂文章统计成功！！！");
                        }
                    }
                });
    }

    @Override
    public void dataBoardShowData(String token,int dateFlag, Long startTime) {
        // Both numbers become strings by concatenation. dateFlag 3 and startTime 5000L go out as
        // "3" and "5000", and a null startTime goes out as the text "null".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("dateFlag", dateFlag + "")
                .put("startTime", startTime + "")
                .decryptJsonObject()
                .goDataBoardCardShowData("dataBoard/showIndex", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<DataBoardCardBean>>() {
                    @Override
                    public void onNext(BaseBean<DataBoardCardBean> baseBean) {
                        mView.onDataBoardShowData(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onDataBoardShowData(null);
                    }
                });
    }


    @Override
    public void getOrderAndAssistantIndex(String token) {
        // Like getStaticArticle, this sends no form fields. The parsed OrderAndAssistantIndexBean,
        // or null on error, goes to onGetOrderAndAssistantIndex.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOrderAndAssistantIndex("index/moduleSuperscript", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderAndAssistantIndexBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderAndAssistantIndexBean> baseBean) {
                        mView.onGetOrderAndAssistantIndex(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOrderAndAssistantIndex(null);
                    }
                });
    }

    @Override
    public void getDynamicCustomerInfo(String token, String startBirth, String endBirth) {
        // startBirth and endBirth go out under the snake_case keys start_birth and end_birth. Both
        // are sent even when null or empty, since neither is checked.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("start_birth", startBirth)
                .put("end_birth",endBirth)
                .decryptJsonObject()
                .goGetDynamicCustomerInfo("home/statistic/customerInfo", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> baseBean) {
                        mView.onGetDynamicCustomerInfo(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetDynamicCustomerInfo(null);
                    }
                });
    }

    @Override
    public void loadCompanyPriparams(String token) {
        // Of the six methods in this class, only this one puts the token into the form.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .loadCompanyPriparams("start/loadCompanyPriparams", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<FunctionControlBean>>() {
                    @Override
                    public void onNext(BaseBean<FunctionControlBean> baseBean) {
                        mView.onLoadCompanyPriparams(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onLoadCompanyPriparams(null);
                    }
                });
    }
}
