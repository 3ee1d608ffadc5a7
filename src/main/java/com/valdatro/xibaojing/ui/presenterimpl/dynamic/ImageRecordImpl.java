/*
 * Fetches one page of size records for a measurement and passes it to an ImageRecordView. Unlike
 * the other requests here, it builds its fields as a map, hands them over with putMap, and calls
 * getImageRecord with a versioned service path and RetrofitManager.map. There is no
 * decryptJsonObject step.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureUserSizeListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ImageRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ImageRecordView;

import java.util.TreeMap;

public class ImageRecordImpl implements ImageRecordPresenter {

    public ImageRecordView mView;
    public ImageRecordImpl(ImageRecordView mView){this.mView = mView;}

    @Override
    public void getImageRecordList(String measureId, int pageNo, int pageSize) {
        // A TreeMap hands the fields to putMap in key order: measureId, pageNo, pageSize. measureId + ""
        // sends a null measureId as "null".
        TreeMap<String,String> map = new TreeMap<>();
        map.put("measureId", measureId + "");
        // Page values are turned into strings, so pageNo 1 and pageSize 10 go out as "1" and "10".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .putMap(map)
                .getImageRecord("service_api/xi_bao/v1.0.0/measures/user-sizes", RetrofitManager.map)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MeasureUserSizeListBean>>() {

                    // No onError override exists, so a failed request leaves the view with no
                    // callback.
                    @Override
                    public void onNext(BaseBean<MeasureUserSizeListBean> listBase) {
                        mView.onGetList(listBase);
                    }

                });
    }

}
