/*
 * Loads one page of the service-order list with optional filters, and keeps at most one list
 * request running by cancelling the previous one before starting the next. Filters arrive as
 * nullable boxed values or strings, and a filter that is missing is simply not sent. The page
 * reply, an OrderFormBean wrapped in BaseBean, goes whole to the view.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormView;

import rx.Subscription;

public class OrderFormImpl implements OrderFormPresenter {

    public OrderFormView mView;
    /**
     * This holds the subscription of the latest list request and is replaced on every query. The
     * next call uses it to cancel a request that has not finished.
     */
    private Subscription orderSubscription;

    public OrderFormImpl(OrderFormView view) {
        this.mView = view;
    }

    @Override
    public void queryOrderFormList(String token, Integer store, Integer orderPeople, Long time, String orderType, String pageNo, String pageSize, String keyWords, int searchType, String serviceTypeCode) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);
        // Boxed numbers are turned into decimal text, so store 12 is sent as be_man_store_id "12".
        // A null store means no store filter is added.
        if (store != null) {
            manager.put("be_man_store_id", store + "");
        }

        if (orderPeople != null) {
            manager.put("be_man_user_id", orderPeople + "");
        }

        if (time != null) {
            // The Long is sent as its plain decimal digits under the key date, with no formatting.
            manager.put("date", time + "");
        }

        if (orderType != null) {
            manager.put("type", orderType);
        }

        // Only null skips the keyword, so an empty string is still sent. A searchType of 0 sends
        // it as condition and 1 sends it as mobile; any other value drops it without notice.
        if (keyWords != null) {
            if (searchType == 0) {
                manager.put("condition", keyWords);
            } else if (searchType == 1) {
                manager.put("mobile", keyWords);
            }
        }

        // Unlike the other filters, serviceTypeCode is also skipped when it is empty, and it goes
        // out under the key storeTypeCode.
        if (!TextUtils.isEmpty(serviceTypeCode)) {
            manager.put("storeTypeCode", serviceTypeCode);
        }
        // A query still running is cancelled, so its late answer (another tab's, or an older page)
        // cannot replace the newer one.
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
        orderSubscription = manager.decryptJsonObject()
                .goQueryOrderFormList("serviceOrder/findOrderPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderFormBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderFormBean> mDataStructBean) {
                        mView.onQueryOrderFormList(mDataStructBean);
                    }
                });
    }
}
