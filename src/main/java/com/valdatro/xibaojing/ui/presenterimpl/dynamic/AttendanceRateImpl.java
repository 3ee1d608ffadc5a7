/*
 * Loads attendance-rate figures for a chosen date and passes each reply to an AttendanceRateView.
 * Every method adds token and selectDate to the RetrofitManager instance with put, calls
 * decryptJsonObject, and posts to a server path together with RetrofitManager.sKey and phoneType.
 * It then applies schedulersTransformer and subscribes with a BaseSubscriber whose onNext hands
 * the whole BaseBean to the view. Only onNext is overridden, so the view is not called when a
 * request fails.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStoreBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AttendanceRatePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AttendanceRateView;

public class AttendanceRateImpl implements AttendanceRatePresenter {

    /**
     * Receives every reply. The constructor sets it, and because it is public it can also be
     * replaced from outside.
     */
    public AttendanceRateView mView;

    public AttendanceRateImpl(AttendanceRateView mView) {
        this.mView = mView;
    }


    /**
     * Asks for staff-level rates for selectDate with no department filter. The reply goes to the
     * same onGetAttendanceRateStaffList callback as the three-argument overload.
     */
    @Override
    public void getAttendanceRateStaffList(String token, String selectDate) {
        RetrofitManager.getInstance()
                .put("token", token)
                .put("selectDate", selectDate)
                .decryptJsonObject()
                .goDynamicAttendanceRateStaffList("assistant/attendance/getAttendanceByDept", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AttendanceRateStaffBean>>() {
                    @Override
                    public void onNext(BaseBean<AttendanceRateStaffBean> bean) {
                        mView.onGetAttendanceRateStaffList(bean);
                    }
                });
    }

    /**
     * Sends the same getAttendanceByDept request as the two-argument form, plus dept_id. The view
     * cannot tell from the callback which form produced a reply.
     */
    @Override
    public void getAttendanceRateStaffList(String token, String selectDate, String dept_id) {
        RetrofitManager.getInstance()
                .put("token", token)
                .put("selectDate", selectDate)
                .put("dept_id", dept_id)
                .decryptJsonObject()
                .goDynamicAttendanceRateStaffList("assistant/attendance/getAttendanceByDept", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AttendanceRateStaffBean>>() {
                    @Override
                    public void onNext(BaseBean<AttendanceRateStaffBean> bean) {
                        mView.onGetAttendanceRateStaffList(bean);
                    }
                });
    }

    /**
     * Store-level rates come from getAttendanceAsDept, a different path from the staff lists, and
     * are decoded as AttendanceRateStoreBean instead.
     */
    @Override
    public void getAttendanceRateStoreList(String token, String selectDate) {
        RetrofitManager.getInstance()
                .put("token", token)
                .put("selectDate", selectDate)
                .decryptJsonObject()
                .goDynamicAttendanceRateStoreList("assistant/attendance/getAttendanceAsDept", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AttendanceRateStoreBean>>() {
                    @Override
                    public void onNext(BaseBean<AttendanceRateStoreBean> bean) {
                        mView.onGetAttendanceRateStoreList(bean);
                    }
                });
    }
}
