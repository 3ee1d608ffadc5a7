/*
 * Queries the paged customer list at customer/findCustomerPage and assigns customers to staff.
 * Four methods hit that one path with different parameter sets: a long filter overload, a longer
 * one that also sends sign status and sort order, a short one for store, user, sign status and
 * project, and a condition overload. All four deliver the reply through
 * onGetCustomerListByCustomerListActivity, so the view cannot tell which query produced a page.
 * The filter overloads start from token, pageNo and pageSize and add each filter only when it is
 * present, before decryptJsonObject and the endpoint call. The staff list and assignment methods
 * match those in CustomerInfoImpl.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListView;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

/**
 * function: 客户列表 Presenter
 */
public class CustomerListImpl implements CustomerListPresenter {

    /**
     * Receives every reply; set by the constructor and read from each onNext callback.
     */
    public CustomerListView mView;

    public CustomerListImpl(CustomerListView iView) {
        mView = iView;
    }

    /**
     * Builds a filtered page request. pageNo and pageSize are always sent, while each other filter
     * is added only if present, so leaving one null drops that filter from the request rather than
     * sending a blank value.
     */
    @Override
    public void getCustomerListByCustomerListActivity(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                                                      String month, String balance, String cardRankId, String start_birth,
                                                      String end_birth, String arrive_month, String arrive_store,
                                                      String arrive_times, String customer_type, String m_start_birth,
                                                      String storetype_code, String storeTypeCode, String aiType, String customerLevel,
                                                      String startLastServiceTime, String endLastServiceTime, String preference) {
        // Page values become text by concatenation, so pageNo 2 with pageSize 20 is sent as "2"
        // and "20". The manager is kept in a local so the optional puts below can run
        // conditionally.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        // The Integer ids are tested against null and then concatenated, so a be_man_store_id of
        // 15 is sent as "15". Being boxed lets null mean no store filter.
        if(be_man_store_id!=null){
            manager.put("be_man_store_id", be_man_store_id + "");
        }
        if(be_man_user_id!=null) {
            manager.put("be_man_user_id", be_man_user_id + "");
        }
        // month, balance, cardRankId, start_birth, end_birth, arrive_month, arrive_store,
        // arrive_times and customer_type are tested only against null, so an empty string is still
        // sent. The remaining filters use TextUtils.isEmpty and skip both null and "".
        if(month!=null) {
            manager.put("month", month);
        }
        if(balance!=null) {
            manager.put("balance", balance);
        }
        // cardRankId goes out under the key card_rank_id. The same renaming applies to
        // customerLevel, startLastServiceTime and endLastServiceTime below, so the parameter name
        // does not match the key sent.
        if(cardRankId!=null) {
            manager.put("card_rank_id", cardRankId);
        }
        if(start_birth!=null){
            manager.put("start_birth", start_birth);
        }
        if(end_birth!=null) {
            manager.put("end_birth", end_birth);
        }
        // m_start_birth sits among the null-checked birth and arrival filters but uses isEmpty, so
        // an empty value here is dropped while an empty start_birth is sent.
        if(!TextUtils.isEmpty(m_start_birth)) {
            manager.put("m_start_birth", m_start_birth);
        }
        if(arrive_month!=null){
            manager.put("arrive_month", arrive_month);
        }
        if(arrive_store!=null){
            manager.put("arrive_store", arrive_store);
        }
        if(arrive_times!=null) {
            manager.put("arrive_times", arrive_times);
        }
        if(customer_type!=null) {
            manager.put("customer_type", customer_type);
        }
        // storetype_code and storeTypeCode are two separate keys, each sent independently; a value
        // passed to one does not fill the other.
        if(!TextUtils.isEmpty(storetype_code)){
            manager.put("storetype_code", storetype_code);
        }
        if(!TextUtils.isEmpty(storeTypeCode)) {
            manager.put("storeTypeCode", storeTypeCode);
        }
        if(!TextUtils.isEmpty(aiType)) {
            manager.put("aiType", aiType);
        }
        if(!TextUtils.isEmpty(customerLevel)) {
            manager.put("customer_level", customerLevel);
        }
        if(!TextUtils.isEmpty(startLastServiceTime)) {
            manager.put("start_last_service_time", startLastServiceTime);
        }
        if(!TextUtils.isEmpty(endLastServiceTime)) {
            manager.put("end_last_service_time", endLastServiceTime);
        }
        if(!TextUtils.isEmpty(preference)) {
            manager.put("preference", preference);
        }
        // The request is sent only after all optional puts, so every filter added above is
        // included. The endpoint call takes the path plus RetrofitManager.sKey and phoneType, like
        // every request in this class.
        manager.decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override public void onNext(BaseBean<CustomerListBean> bean) {
                        mView.onGetCustomerListByCustomerListActivity(bean);
                    }
                });
    }

    /**
     * Uses the same filters, keys and presence checks as the shorter overload, with
     * customerSignStatus and orderbyType added at the end and skipped when null or empty.
     */
    @Override public void findCustomerPage(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                                           String month, String balance, String cardRankId, String start_birth,
                                           String end_birth, String arrive_month, String arrive_store,
                                           String arrive_times, String customer_type, String m_start_birth,
                                           String storetype_code, String storeTypeCode, String aiType, String customerLevel, String startLastServiceTime,
                                           String endLastServiceTime, String preference, String customerSignStatus,String orderbyType) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        if(be_man_store_id!=null){
            manager.put("be_man_store_id", be_man_store_id + "");
        }
        if(be_man_user_id!=null) {
            manager.put("be_man_user_id", be_man_user_id + "");
        }
        if(month!=null) {
            manager.put("month", month);
        }
        if(balance!=null) {
            manager.put("balance", balance);
        }
        if(cardRankId!=null) {
            manager.put("card_rank_id", cardRankId);
        }
        if(start_birth!=null){
            manager.put("start_birth", start_birth);
        }
        if(end_birth!=null) {
            manager.put("end_birth", end_birth);
        }
        if(!TextUtils.isEmpty(m_start_birth)) {
            manager.put("m_start_birth", m_start_birth);
        }
        if(arrive_month!=null){
            manager.put("arrive_month", arrive_month);
        }
        if(arrive_store!=null){
            manager.put("arrive_store", arrive_store);
        }
        if(arrive_times!=null) {
            manager.put("arrive_times", arrive_times);
        }
        if(customer_type!=null) {
            manager.put("customer_type", customer_type);
        }
        if(!TextUtils.isEmpty(storetype_code)){
            manager.put("storetype_code", storetype_code);
        }
        if(!TextUtils.isEmpty(storeTypeCode)) {
            manager.put("storeTypeCode", storeTypeCode);
        }
        if(!TextUtils.isEmpty(aiType)) {
            manager.put("aiType", aiType);
        }
        if(!TextUtils.isEmpty(customerLevel)) {
            manager.put("customer_level", customerLevel);
        }
        if(!TextUtils.isEmpty(startLastServiceTime)) {
            manager.put("start_last_service_time", startLastServiceTime);
        }
        if(!TextUtils.isEmpty(endLastServiceTime)) {
            manager.put("end_last_service_time", endLastServiceTime);
        }
        if(!TextUtils.isEmpty(preference)) {
            manager.put("preference", preference);
        }
        // customerSignStatus and orderbyType keep their camel-case names as keys, unlike the
        // renamed snake-case filters above.
        if(!TextUtils.isEmpty(customerSignStatus)) {
            manager.put("customerSignStatus", customerSignStatus);
        }
        if(!TextUtils.isEmpty(orderbyType)) {
            manager.put("orderbyType", orderbyType);
        }
        manager.decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerListBean> bean) {
                        mView.onGetCustomerListByCustomerListActivity(bean);
                    }
                });
    }

    /**
     * Narrow variant that sends only the page values, the optional store and user ids,
     * storeTypeCode, customerSignStatus and projectId. The string filters are skipped when null or
     * empty.
     */
    @Override public void findCustomerPage(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                                           String storeTypeCode, String customerSignStatus, String projectId) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "");
        if(be_man_store_id!=null){
            manager.put("be_man_store_id", be_man_store_id + "");
        }
        if(be_man_user_id!=null) {
            manager.put("be_man_user_id", be_man_user_id + "");
        }
        if(!TextUtils.isEmpty(storeTypeCode)) {
            manager.put("storeTypeCode", storeTypeCode);
        }
        if(!TextUtils.isEmpty(customerSignStatus)) {
            manager.put("customerSignStatus", customerSignStatus);
        }
        if(!TextUtils.isEmpty(projectId)) {
            manager.put("projectId", projectId);
        }
        manager.decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerListBean> bean) {
                        mView.onGetCustomerListByCustomerListActivity(bean);
                    }
                });
    }

    /**
     * Identical to the method of the same name in CustomerInfoImpl: token only, path
     * customer/findUsers.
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
     * Posts the customer ids string and the two staff ids to customer/distribute, all put
     * unconditionally. The plain BaseBean reply goes to onCommitBeauticianAdviser.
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
     * Searches by a single condition string. condition is put without a presence check, and no
     * other filter is sent.
     */
    @Override
    public void getCustomerListByCustomerListActivity(String token, int pageNo, int pageSize, String condition) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .put("condition", condition)
                .decryptJsonObject()
                .goCustomerGetList("customer/findCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerListBean>>() {
                    @Override public void onNext(BaseBean<CustomerListBean> bean) {
                        mView.onGetCustomerListByCustomerListActivity(bean);
                    }
                });
    }

}
