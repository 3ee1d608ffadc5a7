/*
 * Implements the forgotten-password flow in three calls: get a verification code, check it, then
 * set a new password. Requests are built like the other presenters: put key/value pairs,
 * decryptJsonObject(), an API method with a relative login path, sKey and phoneType, and
 * schedulersTransformer(). Each response reports a boolean to mForgetPasswordView and toasts
 * getMsg() on failure. On a successful check, server-supplied URLs are saved to shared preferences
 * and Retrofit is rebuilt before the view is told the code passed.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;
import com.valdatro.xibaojing.ui.presenter.extra.ForgetPasswordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.extra.ForgetPasswordView;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

/**
 * des:
 * 忘记密码 接口实现
 */
public class ForgetPasswordImpl implements ForgetPasswordPresenter {

    /**
     * Assigned in the constructor; every response callback reports through it.
     */
    public ForgetPasswordView mForgetPasswordView;

    public ForgetPasswordImpl(ForgetPasswordView view) {
        mForgetPasswordView = view;
    }

    @Override
    public void getVerificationCode(String mobile) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).decryptJsonObject().goForgetPasswordCode("login/getVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<LoginCompanyBean>>() {
            @Override
            public void onNext(BaseBean<LoginCompanyBean> baseBean) {
                if (baseBean.getStatus() == 200) {
                    mForgetPasswordView.onGetVerificationCode(true);
                } else {
                    mForgetPasswordView.onGetVerificationCode(false);
                    ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void checkVerificationCode(String mobile, String code) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).put("code", code).decryptJsonObject().goForgetPasswordCheckCode("login/checkVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<LoginCompanyBean>>() {
            @Override
            public void onNext(BaseBean<LoginCompanyBean> baseBean) {
                // On failure the toast is shown first, then the view gets false.
                if (baseBean.getStatus() != 200) {
                    ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
                    mForgetPasswordView.onCheckVerificationCode(false);
                } else {
                    /* 根据后台返回的新的 URL 重新配置 retrofit */
                    if (baseBean.getData() != null && !TextUtils.isEmpty(baseBean.getData().xibaoAppUrl)) {
                        // Both keys are written before updateRetrofit runs. The guard above tests
                        // only xibaoAppUrl, so erpUrl is stored as given even when it is empty.
                        SharedPrefUtils.getInstance().putStringValueCommit("SAVE_ERP_URL", baseBean.getData().erpUrl);
                        SharedPrefUtils.getInstance().putStringValueCommit("SAVE_APP_URL", baseBean.getData().xibaoAppUrl);
                        // Runs only when a new app URL was saved, and always before the success
                        // callback below.
                        RetrofitManager.getInstance().updateRetrofit();
                    }
                    // Success is reported even when no URL data came back; in that case the
                    // preferences and Retrofit setup are left unchanged.
                    mForgetPasswordView.onCheckVerificationCode(true);
                }
            }
        });
    }

    @Override
    public void modifyPwd(String mobile, String password) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).put("password", password).decryptJsonObject().goForgetPasswordModifyPwd("login/modifyPassword", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // As with the code request, the view gets a boolean either way and only the false
                // case shows the server message.
                if (baseBean.getStatus() == 200) {
                    mForgetPasswordView.onModifyPwd(true);
                } else {
                    mForgetPasswordView.onModifyPwd(false);
                    ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
                }
            }
        });
    }
}
