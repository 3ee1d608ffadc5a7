/*
 * Fetches the summary figures for the data board from dataBoard/showData and passes the reply to
 * the DataBoardView given to the constructor. The token and a fixed version key are always sent.
 * Every filter is optional: each is left out when null, and storeTypeCode is also left out when
 * empty.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataBoardPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataBoardView;

/**
 * 逻辑处理层
 */
/*
数据看板 数据展示
 */
public class DataBoardPresenterImpl implements DataBoardPresenter {

    public DataBoardView mView;
    public DataBoardPresenterImpl(DataBoardView dataBoardView){
        this.mView=dataBoardView;
    }
     /*
    数据看板 数据展示
     */
    @Override
    public void dataBoardShowData(String token, Integer dateFlag, Long startTime, Long endTime, Integer storeId, Integer beManId,String storeTypeCode) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                 .put("token",token);
         if (dateFlag!=null){
             instance.put("dateFlag",dateFlag+"");
         }
         // Each time bound is checked only for null, so a range can be sent with one end alone. A
         // startTime of 0 is still sent, as "0", unlike endTime in the detail list, which drops 0.
         if(startTime!=null){
             instance.put("startTime",startTime+"");
         }
         if(endTime!=null){
             instance.put("endTime",endTime+"");
         }
         if (storeId!=null){
             instance.put("storeId",storeId+"");
         }
         // The parameter beManId is sent under the key beUserId, the same key the detail list uses
         // for its user filter.
         if(beManId!=null){
             instance.put("beUserId",beManId+"");
         }
         if (!TextUtils.isEmpty(storeTypeCode)){
             instance.put("storeTypeCode",storeTypeCode+"");
         }
         // version is fixed at "V2" for every call and cannot be set by the caller.
         instance.put("version","V2");
         instance.decryptJsonObject()
                 .goDataBoardContentShowData("dataBoard/showData", RetrofitManager.sKey,RetrofitManager.phoneType)
                 .compose(RetrofitManager.schedulersTransformer())
                 .subscribe(new BaseSubscriber<BaseBean<DataBoardContentBean>>() {
                     @Override
                     public void onNext(BaseBean<DataBoardContentBean> dataBoardContentBeanBaseBean) {
                         // Only a successful reply reaches the view, because this subscriber does
                         // not override onError.
                         mView.onDataBoardShowData(dataBoardContentBeanBaseBean);
                     }
                 });
    }


}
