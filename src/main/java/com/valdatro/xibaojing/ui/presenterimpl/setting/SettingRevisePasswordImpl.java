/*
 * Drives a password change in three server calls: request a verification code, check the code,
 * then submit the new password, each for a given token and mobile. The methods do not enforce that
 * order. Each one sends its request and forwards the raw BaseBean reply to the matching view
 * callback, so the view decides when to move to the next step. Only onNext is overridden, so
 * failures produce no view callback here.
 */
package com.valdatro.xibaojing.ui.presenterimpl.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.setting.SettingRevisePasswordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.setting.SettingRevisePasswordView;

public class SettingRevisePasswordImpl implements SettingRevisePasswordPresenter {

    /**
     * Public field, set in the constructor; it receives all three replies.
     */
    public SettingRevisePasswordView mSettingRevisePasswordView;

    public SettingRevisePasswordImpl(SettingRevisePasswordView view) {
        this.mSettingRevisePasswordView = view;
    }

    @Override
    public void getCode(String token, String mobile, Integer flag) {
        // Uses the same verification-code path and service method as
        // SettingRevisePhoneImpl.getCode, with flag being the parameter that differs between
        // callers. Here flag is an Integer joined to an empty string, so 1 becomes "1", and a null
        // flag becomes the text "null" rather than throwing.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("mobile", mobile)
                .put("flag", "" + flag)
                .decryptJsonObject()
                .goSettingModifyPasswordGetCode("user/getVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mSettingRevisePasswordView.onGetCode(baseBean);
                    }
                });
    }

    @Override
    public void checkCode(String token, String mobile, String code) {
        // Sends the code as entered and passes the reply to onCheckCode. Nothing here records
        // whether the check passed, so commitNewPassword does not depend on it.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("mobile", mobile)
                .put("code", code)
                .decryptJsonObject()
                .goSettingModifyPasswordCheckCode("user/checkVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mSettingRevisePasswordView.onCheckCode(baseBean);
                    }
                });
    }

    @Override
    public void commitNewPassword(String token, String mobile, String password) {
        // Sends the new password as given, together with mobile and token; the reply goes to
        // onCommitNewPassword.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("mobile", mobile)
                .put("password", password)
                .decryptJsonObject()
                .goSettingModifyPasswordCommitPwd("user/modifyPassword", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mSettingRevisePasswordView.onCommitNewPassword(baseBean);
                    }
                });
    }

}
