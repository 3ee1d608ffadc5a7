/*
 * Loads one page of data-board detail rows from dataBoard/dataDetailList and passes the reply to
 * the DataBoardDetailListVIew given to the constructor. The single method takes paging values, a
 * date range and several filters. It adds each one to the request either every time or only when
 * present, then subscribes on the usual RetrofitManager chain with sKey and phoneType.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataBoardDetailListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataBoardDetailListVIew;

/**
 * 逻辑实现层，负责调用接口以及解析数据
 */
public class DataBoardDetailListImpl implements DataBoardDetailListPresenter {

    public DataBoardDetailListVIew mView;

    public DataBoardDetailListImpl(DataBoardDetailListVIew dataBoardDetailListVIew) {
        this.mView=dataBoardDetailListVIew;
    }

    @Override
    public void goDataBoardDetailData(String token, int pageNo, int pageSize, String dateFlag, Long startTime,
                                      Long endTime, String flag, String storeId, String beUserId, Integer source, String storeTypeCode, String productType) {
        // pageNo and pageSize are ints, so they are always sent as decimal text; for example, 1
        // and 20 become "1" and "20".
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("pageNo",pageNo+"")
                .put("pageSize",pageSize+"");
        // dateFlag, startTime, storeTypeCode and productType are put without any check, unlike
        // endTime, storeId, beUserId and source below.
        instance.put("dateFlag",dateFlag+"");
        instance.put("startTime",startTime+"");
        instance.put("storeTypeCode",storeTypeCode);
        instance.put("productType",productType);
        // A null endTime leaves the endTime key out.
        // A value of 0 leaves the endTime key out.
        if (endTime!=null && endTime!=0){
            instance.put("endTime",endTime+"");
        }
        // flag is likewise put every time, with no check.
        instance.put("flag",flag+"");
        // storeId and beUserId are already strings, so +"" leaves a set value unchanged; only null
        // skips the key, and "" is still sent.
        if(storeId!=null){
            instance.put("storeId",storeId+"");
        }
        if(beUserId!=null){
            instance.put("beUserId",beUserId+"");
        }
        // source is an Integer sent as decimal text, so 3 becomes "3"; a null leaves the key out.
        if(source!=null){
            instance.put("source",source+"");
        }
        instance.decryptJsonObject()
                .goDataBoardDetailData("dataBoard/dataDetailList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<DataBoardDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<DataBoardDetailBean> dataBoardBeanBaseBean) {
                            // Only a successful reply reaches the view, because onError is not
                            // overridden here.
                            mView.onGetDataBoardDetailData(dataBoardBeanBaseBean);
                    }
                });
    }
}
