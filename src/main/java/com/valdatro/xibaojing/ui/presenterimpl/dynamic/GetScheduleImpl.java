/*
 * Loads schedule types, loads the schedule for a date and deletes a schedule entry, reporting each
 * response to the GetScheduleView method of the same name. All three send the token and use the
 * same put, decryptJsonObject, endpoint and schedulersTransformer chain. None overrides onError,
 * so a failed request produces no view call.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleGetSchedulePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.GetScheduleView;

public class GetScheduleImpl implements ScheduleGetSchedulePresenter {

    public GetScheduleView mView;
    public GetScheduleImpl(GetScheduleView mView){
        this.mView = mView;
    }

    /**
     * 获取状态列表
     * @param token
     * @param departmentId
     * @param isJump
     */
    @Override
    public void getScheduleType(String token,String departmentId,boolean isJump) {
        // departmentId is sent under the key departId. isJump is not sent: the subscriber captures
        // it and returns it to the view, unchanged, alongside the response.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("departId",departmentId)
                .decryptJsonObject()
                .getScheduleType("scheduleextra/getScheduleType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.getScheduleType(baseBean,isJump);
                    }
                });
    }

    /**
     * 获取订单信息
     * @param token
     * @param date
     */
    @Override
    public void getSchedule(String token, String date) {
        // date + "" turns a null date into the text "null". A non-null string passes through
        // unchanged.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("date",date + "")
                .decryptJsonObject()
                .getSchedule("schedule/getSchedule", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.getSchedule(baseBean);
                    }
                });
    }

    /**
     * 删除订单
     * @param token
     * @param itemId
     * @param type
     */
    @Override
    public void delMainOrder(String token, String itemId, String type) {
        // itemId goes out as scheduleServiceId and type as scheduleType.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("scheduleServiceId",itemId)
                .put("scheduleType",type)
                .decryptJsonObject()
                .delMainOrder("schedule/delMainOrder",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The raw BaseBean is passed on without a status check, so the view is
                        // left to decide whether the deletion succeeded.
                        mView.delMainOrder(baseBean);
                    }
                });
    }
}
