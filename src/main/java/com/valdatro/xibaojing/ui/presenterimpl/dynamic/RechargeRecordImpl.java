/*
 * Loads one page of recharge records for a customer by putting the token, paging numbers and
 * customer id on a manager from RetrofitManager, posting them to the customer/findRechargeRecord
 * path, and forwarding each received BaseBean<RechargeRecordListBean> unchanged to
 * mView.onFindRechargeRecord.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RechargeRecordListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RechargeRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RechargeRecordView;

public class RechargeRecordImpl implements RechargeRecordPresenter {
    public RechargeRecordView mView;

    public RechargeRecordImpl(RechargeRecordView mView) {
        this.mView = mView;
    }

    @Override
    public void findRechargeRecord(String token, int pageNo, int pageSize, String customerId) {
        // customerId is already a String, yet it is also prefixed with an empty string, which in
        // Java turns a null id into the text "null" instead of leaving the key out; pageNo 2
        // likewise becomes "2".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("customer_id", "" + customerId)
                .decryptJsonObject()
                .findRechargeRecord("customer/findRechargeRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RechargeRecordListBean>>() {
                    @Override
                    public void onNext(BaseBean<RechargeRecordListBean> rechargeRecordListBeanBaseBean) {
                        mView.onFindRechargeRecord(rechargeRecordListBeanBaseBean);
                    }
                });
    }
}
