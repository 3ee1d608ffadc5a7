/*
 * Loads one page of a customer's consumption records from customer/recordConsume and passes the
 * reply to a CustomerConsumeRecordView. The three overloads share the path, the response type
 * CustomerInfoConsumeBean and the callback. They differ only in which date keys are sent: none, an
 * unconditional date, or date, endDate and dateFlag, each added only when it holds a value.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoConsumeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerConsumeRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerConsumeRecordView;

public class CustomerConsumeRecordImpl implements CustomerConsumeRecordPresenter {

    public CustomerConsumeRecordView mView;

    public CustomerConsumeRecordImpl(CustomerConsumeRecordView mView) {
        this.mView = mView;
    }

    /**
     * Unfiltered page: only token, customer_id, pageNo and pageSize are sent.
     */
    @Override
    public void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .decryptJsonObject()
                .goGetCustomerInfoConsumeList("customer/recordConsume", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerInfoConsumeBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerInfoConsumeBean> bean) {
                        mView.onGetCustomerConsumeRecordList(bean);
                    }
                });
    }

    /**
     * date is always sent, turned into text by concatenation. For example, 42L is sent as "42".
     */
    @Override
    public void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize, Long date) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .put("date", date + "")
                .decryptJsonObject()
                .goGetCustomerInfoConsumeList("customer/recordConsume", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerInfoConsumeBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerInfoConsumeBean> bean) {
                        mView.onGetCustomerConsumeRecordList(bean);
                    }
                });
    }

    @Override
    public void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize, Long date, Long endDate, String dateFlag) {
        // Kept in a local so the optional keys below can be added one by one before the request is
        // sent.
        RetrofitManager retrofitManager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customer_id", customer_id)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);

        // The null test comes first so that the unboxing in 0 != date never meets null. A date of
        // 0 counts as absent. Example: date 0 with endDate 5 sends only endDate="5".
        if (date != null && 0 != date) {
            retrofitManager.put("date", date + "");
        }

        if (endDate!=null&&endDate!=0) {
            retrofitManager.put("endDate", endDate + "");
        }
        // dateFlag is sent only when it is non-empty. Each of the three optional keys is decided
        // on its own, so any combination can appear.
        if (!TextUtils.isEmpty(dateFlag)){
            retrofitManager.put("dateFlag",dateFlag);
        }
        retrofitManager.decryptJsonObject()
                .goGetCustomerInfoConsumeList("customer/recordConsume", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerInfoConsumeBean>>() {
                    // Every overload reports through onGetCustomerConsumeRecordList, so the view
                    // gets the same bean type whichever one was called.
                    @Override
                    public void onNext(BaseBean<CustomerInfoConsumeBean> bean) {
                        mView.onGetCustomerConsumeRecordList(bean);
                    }
                });
    }
}
