/*
 * Adds, edits, deletes and loads saved customer searches on the xbSearchCustomerTopic endpoints
 * and passes each reply to the CustomerStayFocusedView given to the constructor. All four methods
 * follow the same path. A builder is seeded with the token, and optional keys are added only when
 * non-empty. The endpoint is then called with RetrofitManager.sKey and phoneType, and
 * schedulersTransformer is applied before subscribing with an onNext that forwards the reply. add,
 * edit and del get an untyped BaseBean back, while findDetail gets one carrying a
 * CustomerStayFocusedBean. The calls share nothing but the view field, so they can be made in any
 * order.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerStayFocusedBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerStayFocusedPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerStayFocusedView;

/**
 * 管理搜索关注的逻辑实现
 */
public class CustomerSatyFocusedImpl implements CustomerStayFocusedPresenter {

    /**
     * Set once by the constructor and read in each onNext when its reply comes back.
     */
    public CustomerStayFocusedView mView;

    public CustomerSatyFocusedImpl(CustomerStayFocusedView mView) {
        this.mView=mView;
    }

    @Override
    public void add(String token, String departId, String name, String param, String paramText) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        // Each optional key in add is checked with TextUtils.isEmpty, so null and "" both leave it
        // out. With all four empty, only the token is sent.
        if(!TextUtils.isEmpty(departId)){
            instance.put("departId",departId);
        }
        if(!TextUtils.isEmpty(name)){
            instance.put("name",name);
        }
        if(!TextUtils.isEmpty(param)){
            instance.put("param",param);
        }
        if(!TextUtils.isEmpty(paramText)){
            instance.put("paramText",paramText);
        }
        instance.decryptJsonObject()
                .addStayFocused("xbSearchCustomerTopic/add",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAdd(baseBean);
                    }
                });
    }

    @Override
    public void edit(String token, String id, String name, String param, String paramText) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token",token);
        // edit sends id where add sends departId. An empty id leaves the key out instead of
        // stopping the call, so the request still goes out with whatever other keys are set.
        if(!TextUtils.isEmpty(id)){
            instance.put("id",id);
        }
        if(!TextUtils.isEmpty(name)){
            instance.put("name",name);
        }
        if(!TextUtils.isEmpty(param)){
            instance.put("param",param);
        }
        if(!TextUtils.isEmpty(paramText)){
            instance.put("paramText",paramText);
        }
        instance.decryptJsonObject()
                .editStayFocused("xbSearchCustomerTopic/edit",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onEdit(baseBean);
                    }
                });
    }

    @Override
    public void del(String token, String id) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token",token);
        // As in findDetail, a null or empty id still sends the request, carrying only the token.
        if(!TextUtils.isEmpty(id)){
            instance.put("id",id);
        }
        instance.decryptJsonObject()
                .delStayFocused("xbSearchCustomerTopic/del",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onDel(baseBean);
                    }
                });
    }

    @Override
    public void findDetail(String token, String id) {
        RetrofitManager instance=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token",token);
        if(!TextUtils.isEmpty(id)){
            instance.put("id",id);
        }
        instance.decryptJsonObject()
                .findDetailStayFocused("xbSearchCustomerTopic/findDetail",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerStayFocusedBean>>() {
                    // findDetail is the only method here whose reply is typed with a model,
                    // CustomerStayFocusedBean, rather than a bare BaseBean.
                    @Override
                    public void onNext(BaseBean<CustomerStayFocusedBean> customerStayFocusedBeanBaseBean) {
                        mView.onFindDetail(customerStayFocusedBeanBaseBean);
                    }
                });
    }
}
