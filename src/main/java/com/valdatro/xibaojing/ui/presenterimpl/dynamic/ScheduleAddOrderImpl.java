/*
 * Creates an order for a customer's schedule entry by putting the scheduling fields on a manager
 * from RetrofitManager, posting them to schedule/addOrder, and forwarding each received
 * BaseBean<ShareUrlBean> unchanged to mView.onAddOrder.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleAddOrderPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleAddOrderView;

public class ScheduleAddOrderImpl implements ScheduleAddOrderPresenter {
    public ScheduleAddOrderView mView;

    public ScheduleAddOrderImpl(ScheduleAddOrderView mView) {
        this.mView = mView;
    }

    /**
     * Every field is sent without checks; orderFrom is fixed to "2" for every call, and main is
     * converted with String.valueOf, so main 1 goes out as "1".
     */
    @Override
    public void addOrder(String token, String customerId, String scheduleId, String scheduleTimeFormat, String scheduleType, String serviceCode, int main) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId",customerId)
                .put("scheduleId",scheduleId)
                .put("orderFrom","2")
                .put("scheduleTimeFormat",scheduleTimeFormat)
                .put("scheduleType",scheduleType)
                .put("serviceCode",serviceCode)
                .put("main",String.valueOf(main))
                .decryptJsonObject()
                .addOrder("schedule/addOrder",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ShareUrlBean>>() {
                    @Override
                    public void onNext(BaseBean<ShareUrlBean> shareUrlBeanBaseBean) {
                        mView.onAddOrder(shareUrlBeanBaseBean);
                    }
                });
    }
}
