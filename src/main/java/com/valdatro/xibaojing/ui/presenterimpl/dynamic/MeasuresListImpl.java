/*
 * Loads a page of measurement records between two times and passes the whole reply to the view's
 * onMeasuresList. The four values are turned into text in a TreeMap and handed over with putMap.
 * The request then reads the static RetrofitManager.map, and errors are left to BaseSubscriber.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.MeasuresListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.MeasuresListView;

import java.util.TreeMap;

public class MeasuresListImpl implements MeasuresListPresenter {

    public MeasuresListView mView;

    public MeasuresListImpl(MeasuresListView mView) {
        this.mView = mView;
    }


    @Override
    public void getMeasures(long startDate, long endDate, int pageNo, int pageSize) {
        // TreeMap keeps its keys sorted, so they come out as endDate, pageNo, pageSize, startDate,
        // whatever order they are put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("startDate", "" + startDate);
        map.put("endDate", "" + endDate);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .putMap(map)
                .getMeasuresList("service_api/xi_bao/v1.0.0/measures", RetrofitManager.map)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MeasureRecordBean>>() {
                    @Override
                    public void onNext(BaseBean<MeasureRecordBean> baseBean) {
                        mView.onMeasuresList(baseBean);
                    }
                });

    }
}
