/*
 * Fetches a company's department list for a contacts screen and passes the reply to a
 * ContactDynamicDepartmentView. It posts token, companyId and type "2" to friend/getFriendList.
 * The group and workmate presenters post to that same path with type "1" and "0", so type is the
 * only parameter that differs between the three requests.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicDepartmentPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicDepartmentView;

import java.util.List;

public class ContactDynamicDepartmentImpl implements ContactDynamicDepartmentPresenter {

    public ContactDynamicDepartmentView mView;

    public ContactDynamicDepartmentImpl(ContactDynamicDepartmentView mView) {
        this.mView = mView;
    }


    /**
     * The request goes out as soon as this is called. Nothing is cached in the presenter, so each
     * call triggers a new network request.
     */
    @Override
    public void getDepartmentList(String token, String companyId) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("companyId", companyId)
                .put("type", "2")
                .decryptJsonObject()
                .goContactDepartment("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DepartmentTable>>>() {
                    // The whole BaseBean, list included, goes to the view. The DepartmentTable
                    // rows are neither filtered nor stored here.
                    @Override
                    public void onNext(BaseBean<List<DepartmentTable>> bean) {
                        mView.onGetDepartmentList(bean);
                    }
                });
    }

}
