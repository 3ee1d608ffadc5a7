/*
 * Fetches a company's workmate list for a contacts screen and passes the reply to a
 * ContactDynamicWorkMateView. It posts token, companyId and type "0" to friend/getFriendList, the
 * path also used for the department and group lists. The reply is decoded as a list of
 * WorkMateTable rows.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicWorkMatePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicWorkMateView;

import java.util.List;

public class ContactDynamicWorkMateImpl implements ContactDynamicWorkMatePresenter {

    public ContactDynamicWorkMateView mView;

    public ContactDynamicWorkMateImpl(ContactDynamicWorkMateView mView) {
        this.mView = mView;
    }


    /**
     * Fixed at type "0". This is the only value that separates the request from the group ("1")
     * and department ("2") requests on the same path.
     */
    @Override
    public void getWorkMateList(String token, String companyId) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("companyId", companyId)
                .put("type", "0")
                .decryptJsonObject()
                .goContactWorkMate("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<WorkMateTable>>>() {
                    // The whole BaseBean goes to the view as received. Only onNext is overridden,
                    // so on an error the view hears nothing.
                    @Override
                    public void onNext(BaseBean<List<WorkMateTable>> bean) {
                        mView.onGetWorkMateList(bean);
                    }
                });
    }

}
