/*
 * Drives the experience-account flow: requesting a verification code, fetching a secret text,
 * checking the code, and saving the company details. Each method chains put key/value pairs onto
 * the RetrofitManager builder and calls decryptJsonObject(). It then calls a named API method with
 * a relative path plus RetrofitManager.sKey and phoneType, and subscribes on
 * schedulersTransformer(). Status 200 counts as success. Results go to the view held in
 * mExperiencePassView, and failures generally show getMsg() as a toast. No call order between the
 * methods is enforced here.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.ExperiencePassSecretBean;
import com.valdatro.xibaojing.ui.presenter.extra.ExperiencePassPresenter;
import com.valdatro.xibaojing.ui.viewinterface.extra.ExperiencePassView;
import com.valdatro.xibaojing.utils.ToastUtils;

/**
 * des:
 * 体验版 接口实现
 */
public class ExperiencePassImpl implements ExperiencePassPresenter {

    /**
     * Set once by the constructor and used by every callback below; a null view would fail only
     * when a response arrives.
     */
    public ExperiencePassView mExperiencePassView;

    public ExperiencePassImpl(ExperiencePassView view) {
        mExperiencePassView = view;
    }

    @Override
    public void getCode(String mobile) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).decryptJsonObject().goExperiencePassGetCode("experienceUser/getVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<Long>>() {
            @Override
            public void onNext(BaseBean<Long> longBaseBean) {
                // Only failure is handled: a non-200 status shows the server message, while
                // success makes no view callback at all.
                if (longBaseBean.getStatus() != 200) {
                    ToastUtils.showToast(MyApplication.getContext(), longBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getSecret() {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).decryptJsonObject().goExperiencePassFindSecret("experienceUser/findSecret", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<ExperiencePassSecretBean>>() {
            @Override
            public void onNext(BaseBean<ExperiencePassSecretBean> experiencePassSecretBeanBaseBean) {
                // Both status 200 and non-null data are required before the view gets the content;
                // any other response is dropped with no toast.
                if (experiencePassSecretBeanBaseBean.getStatus() == 200) {
                    if (experiencePassSecretBeanBaseBean.getData() != null) {
                        mExperiencePassView.onGetSecret(experiencePassSecretBeanBaseBean.getData().getContent());
                    }
                }
            }
        });
    }

    @Override
    public void checkCodeAndExperienceAccount(String mobile, String code) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).put("code", code).decryptJsonObject().goExperiencePassCheckCode("experienceUser/checkVerificationCode", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<Long>>() {
            @Override
            public void onNext(BaseBean<Long> longBaseBean) {
                // The else branch covers both a non-200 status and a 200 with null data, so a
                // toast with getMsg() appears in either case.
                if (longBaseBean.getStatus() == 200 && longBaseBean.getData() != null) {
                    mExperiencePassView.onCheckCodeAndExperienceAccount(longBaseBean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), longBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void saveInfo(String mobile, String companyName, String openStoreNum, String province, String city, String contacts) {
        // All six form fields are added to the request body in this order before
        // decryptJsonObject() turns the builder into the API call.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("mobile", mobile).put("companyName", companyName).put("openStoreNum", openStoreNum).put("province", province).put("city", city).put("contacts", contacts).decryptJsonObject().goExperiencePassSaveInfo("experienceUser/save", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The view is told the outcome both ways, so it can end any waiting state; only
                // the false case also shows the server message.
                if (baseBean.getStatus() == 200) {
                    mExperiencePassView.onSaveInfo(true);
                } else {
                    mExperiencePassView.onSaveInfo(false);
                    ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
                }
            }
        });
    }

}
