/*
 * Runs the customer detail calls: reading a customer from customer/findCustomerDetail, listing and
 * assigning staff, listing the customer's project archives, saving a remark and fetching a token
 * from api/plat/user/getUserTokenForPlat. Each method chains put calls for its parameters, calls
 * decryptJsonObject, and selects an endpoint by path with RetrofitManager.sKey and phoneType. It
 * then applies schedulersTransformer and subscribes. Most replies are forwarded to mView unchanged
 * as a BaseBean. requestAuthToken instead unwraps a MiddlePlatformBaseBean and passes only the
 * token string. The staff list and assignment calls use the same paths and view callbacks as
 * CustomerListImpl.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.MiddlePlatformBaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.model.h5.H5TokenBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoView;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

import java.util.List;

/**
 * function: 客户信息 Presenter
 */
public class CustomerInfoImpl implements CustomerInfoPresenter {

    /**
     * Receives every reply; set by the constructor and read in each callback.
     */
    public CustomerInfoView mView;

    public CustomerInfoImpl(CustomerInfoView iView) {
        mView = iView;
    }

    @Override public void getCustomerInfo(String token, String customerId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customer_id", customerId)
                .decryptJsonObject()
                .goGetCustomerInfo("customer/findCustomerDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerInfoBean>>() {
                    @Override public void onNext(BaseBean<CustomerInfoBean> bean) {
                        mView.onGetCustomerInfo(bean);
                    }
                });
    }

    /**
     * Takes only the token and reads customer/findUsers. The reply type SelectAllocateCustomerBean
     * is the same one CustomerListImpl receives for this path.
     */
    @Override
    public void getBeauticianAdviserList(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .decryptJsonObject()
                .goGetBeauticianAdviserList("customer/findUsers", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<SelectAllocateCustomerBean>>() {
                    @Override public void onNext(BaseBean<SelectAllocateCustomerBean> bean) {
                        mView.onGetBeauticianAdviserList(bean);
                    }
                });
    }

    /**
     * All three ids are put without any presence check, unlike the optional filters in
     * CustomerListImpl. The plain BaseBean reply carries no typed data.
     */
    @Override
    public void commitBeauticianAdviser(String token, String customerIds, String beautyId, String adId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customer_ids", customerIds)
                .put("beauty_id", beautyId)
                .put("ad_id", adId)
                .decryptJsonObject()
                .goCommitBeauticianAndAdviser("customer/distribute", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override public void onNext(BaseBean bean) {
                        mView.onCommitBeauticianAdviser(bean);
                    }
                });
    }

    /**
     * type is fixed to "1" on every call. The key here is customerId, while getCustomerInfo sends
     * customer_id, so each endpoint's own spelling must be kept when editing.
     */
    @Override
    public void getFileProjectInfoList(String token, String customerId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("type", "1")
                .put("customerId", customerId)
                .decryptJsonObject()
                .goGetFileProjectList("projectArchive/archiveList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<FileProjectInfoBean>>>() {
                    @Override public void onNext(BaseBean<List<FileProjectInfoBean>> bean) {
                        mView.onGetFileProjectInfoList(bean);
                    }
                });
    }

    @Override
    public void saveRemark(String token, String customerId, String remark) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customerId", customerId)
                .put("remark", remark)
                .decryptJsonObject()
                .saveRemark("customer/saveRemark", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override public void onNext(BaseBean bean) {
                        mView.onSaveRemark(bean);
                    }
                });
    }

    /**
     * Sends token and userId to the platform path. When the reply's isSuccess is false, nothing
     * reaches the view, so a caller waiting for onRequestAuthToken gets no signal.
     */
    @Override
    public void requestAuthToken(String token, String userId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("userId", userId)
                .decryptJsonObject()
                .requestH5Token("api/plat/user/getUserTokenForPlat", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<MiddlePlatformBaseBean<H5TokenBean>>() {
                    @Override public void onNext(MiddlePlatformBaseBean<H5TokenBean> request) {
                        // Only a successful reply is unwrapped; getData().getToken() yields the
                        // plain token string that the view receives.
                        if(request.isSuccess()){
                            mView.onRequestAuthToken(request.getData().getToken());
                        }

                    }

                    // Overridden but only delegates to BaseSubscriber, so errors are handled as in
                    // the other requests.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
