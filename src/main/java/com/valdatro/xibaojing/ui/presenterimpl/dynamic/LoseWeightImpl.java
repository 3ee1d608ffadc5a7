/*
 * Fetches a token for a phone number and a measurement trend for a type and time span, and hands
 * each server reply to the view unchanged. Both methods build a sorted parameter map, give it to
 * putMap, call the endpoint with the static RetrofitManager.map, apply the shared scheduler
 * transformer and subscribe. Only onNext is overridden, so failures go to BaseSubscriber's own
 * handling and the view is not called.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JSLoginBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReportBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.LoseWeightPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.LoseWeightView;

import java.util.TreeMap;

public class LoseWeightImpl implements LoseWeightPresenter {

    /**
     * The view that receives each reply; the callbacks read this field when the response arrives,
     * not when the request starts.
     */
    public LoseWeightView mView;

    public LoseWeightImpl(LoseWeightView view) {
        mView=view;
    }

    @Override
    public void getToken(String userPhone) {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", userPhone);

        // Java evaluates putMap before it evaluates the getToken arguments, so the static
        // RetrofitManager.map is read only after this request's map has been handed over.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .putMap(map)
                .getToken("service_api/v1.0.0/token", RetrofitManager.map)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JSLoginBean>>() {
                    @Override
                    public void onNext(BaseBean<JSLoginBean> baseBean) {
                        mView.onGetToken(baseBean);
                    }
                });
    }

    @Override
    public void measureTendency(String type, long startDate, long endDate) {
        TreeMap<String, String> map = new TreeMap<>();
        // A long becomes its decimal text, e.g. 1500 gives "1500"; TreeMap then orders the keys as
        // endDate, startDate, type.
        map.put("startDate", "" + startDate);
        map.put("endDate", "" + endDate);
        map.put("type", type);

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .putMap(map)
                .getMeasuresTendency("service_api/xi_bao/v1.0.0/measures/measureTendency", RetrofitManager.map)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ReportBean>>() {
                    @Override
                    public void onNext(BaseBean<ReportBean> baseBean) {
                        mView.onMeasureTendency(baseBean);
                    }
                });
    }
}
