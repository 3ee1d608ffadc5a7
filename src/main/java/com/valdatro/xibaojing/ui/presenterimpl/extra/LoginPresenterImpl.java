/*
 * Performs a two-step login and registers a push device id. loginGetCompanyList sends the account
 * and password and returns the company list. login then sends the account with a chosen companyId.
 * postDeviceIdForJPush sends the server token with a registration id. The raw BaseBean is passed
 * to mLoginView, so the view decides what each status means.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;
import com.valdatro.xibaojing.ui.presenter.extra.LoginPresenter;
import com.valdatro.xibaojing.ui.viewinterface.extra.LoginView;

/**
 * des:
 * 登录接口实现
 */
public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Set by the constructor and called from every response callback.
     */
    public LoginView mLoginView;

    public LoginPresenterImpl(LoginView loginView) {
        mLoginView = loginView;
    }

    @Override
    public void loginGetCompanyList(String account, String password) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("account", account).put("password", password).decryptJsonObject().goPostLoginGetCompanyList("login/getCompamyList", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<LoginCompanyBean>>() {
            @Override
            public void onNext(BaseBean<LoginCompanyBean> loginCompanyBeanBaseBean) {
                mLoginView.onLoginGetCompanyList(loginCompanyBeanBaseBean);
            }

            @Override
            public void onError(Throwable e) {
                // Overriding onError turns any transport or parsing failure into a null argument,
                // so onLoginGetCompanyList must null-check before reading the status.
                mLoginView.onLoginGetCompanyList(null);
            }
        });
    }

//    login/login

    @Override
    public void login(String account, String companyId) {
        // Only the account and companyId are sent; the password is sent only in the company-list
        // step.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("account", account).put("companyId", companyId).decryptJsonObject().goPostLogin("login/login", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<LoginBean>>() {
            @Override
            public void onNext(BaseBean<LoginBean> baseBean) {
                mLoginView.onLogin(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request reaches the view as a null bean, the same way as in the
                // company-list call.
                mLoginView.onLogin(null);
            }
        });
    }

//    user/loginIn

    @Override
    public void postDeviceIdForJPush(String token, String registrationId) {
        // Starts from RetrofitManager.getInstance() without
        // createReturnManager(BaseApiServer.class). It has no onError override, so on failure the
        // view gets no callback and BaseSubscriber's own handling applies.
        RetrofitManager.getInstance().put("token", token).put("registrationid", registrationId).decryptJsonObject().goPostDeviceIdForJPush("user/loginIn", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                mLoginView.onPostDeviceIdForJPush(baseBean);
            }
        });
    }
}
