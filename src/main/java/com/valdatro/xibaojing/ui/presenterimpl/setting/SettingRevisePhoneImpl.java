/*
 * Changes a mobile number in two calls: request a verification code, then submit the new number
 * with that code. Each raw BaseBean reply is forwarded to a SettingRevisePhoneView. The code
 * request reuses the verification-code path and service method that SettingRevisePasswordImpl also
 * calls. Only onNext is overridden, so failures produce no view callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.setting.SettingRevisePhonePresenter;
import com.valdatro.xibaojing.ui.viewinterface.setting.SettingRevisePhoneView;

public class SettingRevisePhoneImpl implements SettingRevisePhonePresenter {
    /**
     * Public field, set once in the constructor.
     */
    public SettingRevisePhoneView mSettingRevisePhoneView;


    public SettingRevisePhoneImpl(SettingRevisePhoneView view) {
        this.mSettingRevisePhoneView = view;
    }

    @Override
    public void getCode(String token, String mobile, String flag) {
        // flag arrives as a String and is sent unchanged, unlike the Integer flag in the password
        // flow.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("mobile", mobile)
                .put("flag", flag)
                .decryptJsonObject()
                .goSettingModifyPasswordGetCode("user/getVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mSettingRevisePhoneView.onGetCode(baseBean);
                    }
                });
    }

    @Override
    public void commitNewMobile(String token, String newMobile, String code) {
        // The new number goes under the key newMobile, not mobile, together with the code from the
        // previous step. The reply goes to onCommitNewMobile.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("newMobile", newMobile)
                .put("code", code)
                .decryptJsonObject()
                .goSettingModifyMobileCommitMobile("user/modifyMobile", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mSettingRevisePhoneView.onCommitNewMobile(baseBean);
                    }
                });
    }
}
