/*
 * Loads the paged list of customers in one project archive from
 * projectArchive/customer/archiveCustomer and hands the reply to the view. The request always
 * carries token, archive id, page number and page size, and adds the store and user ids only when
 * they are non-null. It then goes through decryptJsonObject, the endpoint call,
 * schedulersTransformer and a BaseSubscriber whose onNext forwards to mView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListProjectFilePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListProjectFileView;

/**
 * function: 客户列表 档案客户 Presenter 客户档案里面的客户管理
 */
public class CustomerListProjectFileImpl implements CustomerListProjectFilePresenter {

    public CustomerListProjectFileView mView;

    public CustomerListProjectFileImpl(CustomerListProjectFileView iView) {
        mView = iView;
    }

    @Override
    public void getFileProjectListByProjectId(String token, Integer pro_archive_id, Integer be_man_store_id,
                                              Integer be_man_user_id, Integer pageNo, Integer pageSize) {
        // pro_archive_id, pageNo and pageSize are boxed Integers concatenated without a check. A
        // null one is therefore sent as the text "null" instead of being left out like the two ids
        // below.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                                                 .put("pro_archive_id", pro_archive_id + "")
                                                 .put("pageNo", pageNo + "")
                                                 .put("pageSize", pageSize + "");
        if(be_man_store_id != null) {
            manager.put("be_man_store_id", be_man_store_id + "");
        }
        if(be_man_user_id != null) {
            manager.put("be_man_user_id",  be_man_user_id + "");
        }
        manager.decryptJsonObject()
              .goGetFileProjectListByProjectId("projectArchive/customer/archiveCustomer", RetrofitManager.sKey, RetrofitManager.phoneType)
              .compose(RetrofitManager.schedulersTransformer())
              .subscribe(new BaseSubscriber<BaseBean<CustomerListProjectFileBean>>() {
                  @Override
                  public void onNext(BaseBean<CustomerListProjectFileBean> bean) {
                      mView.onGetFileProjectListByProjectId(bean);
                  }
              });
    }



}
