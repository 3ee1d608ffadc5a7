/*
 * Fetches a company's group list for a contacts screen and passes the reply to a
 * ContactDynamicGroupView. It posts token, companyId and type "1" to friend/getFriendList, the
 * same path the department and workmate lists use. The reply is decoded as a list of GroupTable
 * rows.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicGroupPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicGroupView;

import java.util.List;

public class ContactDynamicGroupImpl implements ContactDynamicGroupPresenter {

    public ContactDynamicGroupView mView;

    public ContactDynamicGroupImpl(ContactDynamicGroupView mView) {
        this.mView = mView;
    }


    /**
     * Fixed at type "1". This value alone sets the request apart from the department ("2") and
     * workmate ("0") requests to the same path.
     */
    @Override
    public void getGroupList(String token, String companyId) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("companyId", companyId)
                .put("type", "1")
                .decryptJsonObject()
                .goContactGroup("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<GroupTable>>>() {
                    // The list reaches the view unchanged, with no filtering or storing here. A
                    // failed request never calls the view, because only onNext is overridden.
                    @Override
                    public void onNext(BaseBean<List<GroupTable>> bean) {
                        mView.onGetGroupList(bean);
                    }
                });
    }

}
