/*
 * Sends three customer-list requests through RetrofitManager and hands each parsed reply to the
 * CustomerMainView given to the constructor. Each method follows the same steps. It starts a
 * request builder with the token and adds only the optional keys that are set. It then calls the
 * endpoint with RetrofitManager.sKey and phoneType, applies schedulersTransformer and subscribes.
 * Replies reach the view only through onNext, because no subscriber here overrides onError.
 * getIndexListType1 and getIndexListType2 build the same request to customer/getIndexList and
 * differ only in which view callback gets the reply, so one screen can keep two index lists apart.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerFocusListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerTagMainBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerMainPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerMainView;

/**
 * 实现逻辑层 ：负责调用后台数据，不负责逻辑
 */
public class CustomerMainImpl implements CustomerMainPresenter {

    /**
     * Set once by the constructor and read inside every onNext below, so it has to be non-null by
     * the time a reply arrives.
     */
    public CustomerMainView mView;

    public CustomerMainImpl(CustomerMainView customerMainView){
        this.mView=customerMainView;
    }

    @Override
    public void querySearchCustomerTopicList(String token, String departId) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        // TextUtils.isEmpty is true for both null and "", so either one leaves departId out and
        // the request carries the token alone.
        if(!TextUtils.isEmpty(departId)){
            instance.put("departId",departId);
        }
        instance.decryptJsonObject()
                .querySearchCustomerTopicList("newCustomer/querySearchCustomerTopicList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerFocusListBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerFocusListBean> baseBean) {
                        mView.onQuerySearchCustomerTopicList(baseBean);
                    }
                });
    }

    @Override
    public void getIndexListType1(String token, Integer beManStoreId, Integer beManUserId, String storeTypeCode, String type) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        // A set id is sent as decimal text, so 12 becomes "12", and a null Integer leaves its key
        // out. The parameters take the store id before the user id.
        if (beManStoreId!=null){
            instance.put("be_man_store_id",beManStoreId+"");
        }
        if(beManUserId!=null){
            instance.put("be_man_user_id",beManUserId+"");
        }
        // A null or empty storeTypeCode is left out; any other text is sent unchanged.
        if(!TextUtils.isEmpty(storeTypeCode)){
            instance.put("storeTypeCode",storeTypeCode);
        }
        // type is put with no check, unlike the three optional keys above.
        instance.put("type",type);
        instance.decryptJsonObject()
                .getIndexList("customer/getIndexList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerTagMainBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerTagMainBean> customerTagMainBeanBaseBean) {
                        // This is the only line that differs from getIndexListType2: the reply
                        // goes to onGetIndexListType1.
                        mView.onGetIndexListType1(customerTagMainBeanBaseBean);
                    }
                });

    }

    @Override
    public void getIndexListType2(String token, Integer beManStoreId, Integer beManUserId, String storeTypeCode, String type) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        if (beManStoreId!=null){
            instance.put("be_man_store_id",beManStoreId+"");
        }
        if(beManUserId!=null){
            instance.put("be_man_user_id",beManUserId+"");
        }
        if(!TextUtils.isEmpty(storeTypeCode)){
            instance.put("storeTypeCode",storeTypeCode);
        }
        instance.put("type",type);
        instance.decryptJsonObject()
                .getIndexList("customer/getIndexList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerTagMainBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerTagMainBean> customerTagMainBeanBaseBean) {
                        // The keys and endpoint match getIndexListType1; only this callback,
                        // onGetIndexListType2, is different.
                        mView.onGetIndexListType2(customerTagMainBeanBaseBean);
                    }
                });
    }
}
