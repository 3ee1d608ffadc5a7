/*
 * Fetches a measurement result and passes the whole reply to the view's onGetMeasuresResult. The
 * request carries measureId only when one is given. Otherwise the map handed to putMap is empty
 * and the same endpoint is called with no parameters from this method.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.MeasuresResultPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.MeasuresResultView;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.TreeMap;

public class MeasuresResultImpl implements MeasuresResultPresenter {

    public MeasuresResultView mView;

    public MeasuresResultImpl(MeasuresResultView view) {
        mView=view;
    }

    @Override
    public void getMeasuresResult(String measureId) {

        TreeMap<String, String> map = new TreeMap<>();
        // When StringUtils.isEmpty reports measureId as empty, nothing is put, so the map handed
        // to putMap has zero entries.
        if (!StringUtils.isEmpty(measureId)) {
            //历史测量结果
            map.put("measureId", measureId);
        }

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .putMap(map)
                .getMeasuresResult("service_api/xi_bao/v1.0.0/measures/result", RetrofitManager.map)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainIndexBean>>() {
                    @Override
                    public void onNext(BaseBean<MainIndexBean> mainIndexBean) {
                        mView.onGetMeasuresResult(mainIndexBean);
                    }
                });
    }

}
