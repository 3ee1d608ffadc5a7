/*
 * Gets the URL of a personal care plan page for a GiveCustomerView, at most once per presenter.
 * The ssoToken is cut from the query string of the user's guan data URL held by UserManager and
 * sent with the user token and type "2". The returned string is cached in planDiagnosisUrl and
 * then handed to the view. The subscription is added to the inherited disposable container.
 */
package com.valdatro.xibaojing.ui.presenterimpl.five;

import android.content.Context;
import android.net.Uri;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.five.GiveCustomerPresenter;
import com.valdatro.xibaojing.ui.viewinterface.five.GiveCustomerView;
import com.valdatro.xibaojing.utils.UserManager;

/**
 * 赠送客户实现类
 * @see GiveCustomerPresenter
 */
public class GiveCustomerPresenterImpl extends BasePresenterImpl<GiveCustomerView> implements GiveCustomerPresenter {
    /**
     * Null until the first successful request. Once set, it stops any further request.
     */
    private String planDiagnosisUrl;//个护方案
    private UserManager userInstance;

    public GiveCustomerPresenterImpl(GiveCustomerView view, Context context) {
        super(view);
        // User details are read through UserTableDao from the stored user table, using the given
        // context.
        userInstance = UserManager.getInstance(UserTableDao.getInstance(context).getUserTable());
    }

    @Override
    public void requestPlanDiagnosisUrl() {
        // A repeat call after success returns here without calling onRequestUrl again, so the view
        // must keep the URL from the first callback.
        if (planDiagnosisUrl != null){//Url已经存在，不再请求
            return;
        }
        String ssoToken = getGuanShuSSOToken(userInstance.getGuanDataUrl());
        // Without an ssoToken the method ends quietly, and the view gets neither a URL nor an
        // error.
        if (ssoToken == null){
            return;
        }
      disposable.add(RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("ssoToken",ssoToken)
                .put("type","2")
                .decryptJsonObject()
                .requestPlanDiagnosisUrl("guan/getUrlByType", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<String>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<String>>() {

                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        // The URL is cached before the view is told, so a call made from inside
                        // onRequestUrl already returns early.
                        planDiagnosisUrl = baseBean.getData();
                        mView.onRequestUrl(planDiagnosisUrl);
                    }

                    @Override
                    public void onFail(boolean isJson, String msg) {
                        if (mView != null){
                            mView.onRequestError(isJson,msg);
                        }
                    }
                }));
    }

    /**
     * 截取关数中的：ssoToken
     * @param url 关数的url
     * @return token
     */
    public String getGuanShuSSOToken(String url){
        if (url == null){
            return null;
        }
        // For a URL ending in "?ssoToken=abc&x=1" this returns "abc". If the parameter is absent,
        // getQueryParameter returns null, which stops requestPlanDiagnosisUrl before any request
        // is made.
        return Uri.parse(url).getQueryParameter("ssoToken");
    }
}
