/*
 * Fetches the customer-screen archive list from projectArchive/customer/archiveList. It passes the
 * reply, a BaseBean holding a list of CustomerUnitProjectFileBean, to the
 * CustomerUnitProjectFileView given to the constructor. The request carries the token plus
 * whichever of the two ids and the store type code are set.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerUnitProjectFilePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerUnitProjectFileView;

import java.util.List;

/**
 * 逻辑实现类
 */
public class CustomerUnitProjectFileImpl implements CustomerUnitProjectFilePresenter {

    /**
     * Set once in the constructor and read by the onNext below when the reply arrives.
     */
    public CustomerUnitProjectFileView mView;

    public CustomerUnitProjectFileImpl(CustomerUnitProjectFileView customerUnitProjectFileView){
        this.mView=customerUnitProjectFileView;
    }

    /**
     * Both ids are optional. A null Integer leaves its key out, and a set one is sent as decimal
     * text, so 7 becomes "7". This method takes the user id before the store id, the reverse of
     * getIndexListType1 and getIndexListType2 in CustomerMainImpl.
     */
    @Override
    public void getFileProjectList(String token, Integer beManUserId, Integer beManStoreId, String storeTypeCode) {
        // The builder returned from put is kept in instance, so the optional keys below can be
        // added one at a time before the endpoint call.
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        if(beManUserId!=null){
            instance.put("be_man_user_id",""+beManUserId);
        }
        if(beManStoreId!=null){
            instance.put("be_man_store_id",""+beManStoreId);
        }
        // null and "" both leave storeTypeCode out. For any other value, the ""+ prefix yields the
        // same text.
        if(!TextUtils.isEmpty(storeTypeCode)){
            instance.put("storeTypeCode",""+storeTypeCode);
        }
        instance.decryptJsonObject()
                .goGetFileProjectListByBar("projectArchive/customer/archiveList", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitProjectFileBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<CustomerUnitProjectFileBean>> listBaseBean) {
                       // Only a successful reply reaches the view, because this subscriber does
                       // not override onError.
                       mView.onGetFileProjectList(listBaseBean);
                    }
                });

    }
}
