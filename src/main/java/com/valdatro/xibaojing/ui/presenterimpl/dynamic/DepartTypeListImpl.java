/*
 * Queries dataBoard/departTypeList with a token and up to six optional filters, putting each
 * filter only when it is present. The parsed DepartTypeListBean response goes to the view's
 * getDepartTypeList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DepartTypeListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DepartTypeListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DepartTypeListView;

public class DepartTypeListImpl implements DepartTypeListPresenter {
    public DepartTypeListView mView;

    public DepartTypeListImpl(DepartTypeListView view) {
        this.mView = view;
    }

    @Override
    public void getDepartTypeList(String token, String dateFlag, Long startTime, Long endTime, String storeId, String beUserId, String flag) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        // String filters are skipped when null or "", so an empty storeId leaves the key out
        // instead of sending it blank.
        if (!TextUtils.isEmpty(dateFlag)) {
            apiInterface.put("dateFlag", "" + dateFlag);
        }
        // The Long bounds are only checked for null, so 0L is still sent, as "0", and 1500L goes
        // out as "1500"; a null bound omits its key.
        if (startTime != null) {
            apiInterface.put("startTime", "" + startTime);
        }
        if (endTime != null) {
            apiInterface.put("endTime", "" + endTime);
        }
        if (!TextUtils.isEmpty(storeId)) {
            apiInterface.put("storeId", "" + storeId);
        }
        if (!TextUtils.isEmpty(beUserId)) {
            apiInterface.put("beUserId", "" + beUserId);
        }
        if (!TextUtils.isEmpty(flag)) {
            apiInterface.put("flag", "" + flag);
        }

        apiInterface.decryptJsonObject().getDepartTypeList("dataBoard/departTypeList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DepartTypeListBean>>() {
            @Override
            public void onNext(BaseBean<DepartTypeListBean> baseBean) {
                // The BaseBean is forwarded unchanged to the view method named getDepartTypeList.
                mView.getDepartTypeList(baseBean);
            }
        });
    }
}
