/*
 * Loads the project archive detail for one customer from projectArchive/archiveDetailById. It
 * passes the reply, a BaseBean holding a list of CustomerUnitAddProjectFileBean, to the
 * CustomerUnitAddProjectFileView given to the constructor.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitAddProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerUnitAddProjectFilePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerUnitAddProjectFileView;

import java.util.List;

/**
 * 逻辑实现类：负责调用数据接口并解析数据
 */
public class CustomerUnitAddProjectFileImpl implements CustomerUnitAddProjectFilePresenter {

    public CustomerUnitAddProjectFileView mView;

    public CustomerUnitAddProjectFileImpl(CustomerUnitAddProjectFileView customerUnitAddProjectFileView){
        this.mView=customerUnitAddProjectFileView;
    }

    @Override
    public void getCustomerUnitAddProjectFileList(String token, int customerId, final int pro_archive_id) {
        // Both ids are plain ints, so both are always sent as decimal text. For example,
        // customerId 5 goes out under the key id as "5", and pro_archive_id 9 as "9".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("id",customerId+"")
                .put("pro_archive_id",pro_archive_id+"")
                .decryptJsonObject()
                .goGetFileProjectDetailByCustomerId("projectArchive/archiveDetailById", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitAddProjectFileBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<CustomerUnitAddProjectFileBean>> listBaseBean) {
                        // The view receives the whole BaseBean rather than just its list, and only
                        // on success, since onError is not overridden.
                        mView.onGetCustomerUnitAddProjectFileList(listBaseBean);
                    }
                });
    }
}
