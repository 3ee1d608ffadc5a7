/*
 * Requests the consulting teacher data once and hands the typed BaseBean to the view's
 * onGetTeacher through the usual put, decryptJsonObject, schedulersTransformer and subscribe
 * chain.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanTeacherBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetTeacherPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetTeacherView;

/**
 * 咨询老师
 */
public class NewPlanTeacherImpl implements NewPlanGetTeacherPresenter{

    public NewPlanGetTeacherView mView;

    public NewPlanTeacherImpl(NewPlanGetTeacherView view){
        this.mView = view;
    }
    @Override
    public void getTeacher(String token, long time) {
        // Only token and time are sent, time as text such as "3" for 3L; nothing is cached, so
        // each call makes a new request.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token).put("time",time+"").decryptJsonObject()
                .getTeacherData("target/getTeacherData", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanTeacherBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanTeacherBean> t) {
                        mView.onGetTeacher(t);
                    }
                });
    }
}
