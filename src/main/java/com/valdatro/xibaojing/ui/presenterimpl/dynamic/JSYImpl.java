/*
 * Gets today's counts of pending measure reminders and pending weight reminders, plus the grid
 * images, and hands each raw response to a JSYView. The two count methods send identical optional
 * fields and differ only in endpoint and callback. Each request is built on a RetrofitManager, run
 * through schedulersTransformer and subscribed without an onError override.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewImageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYView;

import java.util.List;

public class JSYImpl implements JSYPresenter {

    public JSYView mView;

    public JSYImpl(JSYView mView){this.mView = mView;}

    @Override
    public void waitRemindMeasure(String token, Integer storeId, Integer beUserId, String storeTypeCode) {
        // The form starts with the token. The remaining fields are appended only when present.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);

        // storeId and beUserId are boxed Integers, so null can mean absent. A storeId of 12 goes
        // out as "12", and a null one is not sent at all.
        if (storeId != null) {
            manager.put("storeId",storeId + "");
        }
        if (beUserId != null){
            manager.put("beUserId",beUserId + "");
        }
        // A null or empty storeTypeCode is left out of the form rather than sent blank.
        if (!TextUtils.isEmpty(storeTypeCode)){
            manager.put("storeTypeCode",storeTypeCode + "");
        }

        manager.decryptJsonObject()
                .waitRemindMeasure("health/measureRemind/countTodayWaitRemindMeasure", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean measureRemindWaitBeanBase) {
                        mView.onWaitRemindMeasure(measureRemindWaitBeanBase);
                    }
                });
    }

    @Override
    public void waitWeightRemind(String token, Integer storeId, Integer beUserId, String storeTypeCode) {
        // Same field rules as waitRemindMeasure; only the endpoint path and the view callback
        // differ. A change to one parameter set needs the same change here.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);

        if (storeId != null) {
            manager.put("storeId",storeId + "");
        }
        if (beUserId != null){
            manager.put("beUserId",beUserId + "");
        }
        if (!TextUtils.isEmpty(storeTypeCode)){
            manager.put("storeTypeCode",storeTypeCode + "");
        }

        manager.decryptJsonObject()
                .waitWeightRemind("health/weightRemind/countTodayWaitWeightRemind",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean measureRemindWaitBeanBase) {
                        mView.onWaitWeightRemind(measureRemindWaitBeanBase);
                    }
                });
    }

    /**
     * 获取宫格图片接口
     * @param token
     */
    @Override
    public void getImage(String token) {
        // Only the token is sent. The response is a list of NewImageBean, delivered through the
        // view's getImage.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .getImage("health/dailySaid/getImage",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<NewImageBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<NewImageBean>> imageBeanBaseBean) {
                        mView.getImage(imageBeanBaseBean);
                    }
                });
    }
}
