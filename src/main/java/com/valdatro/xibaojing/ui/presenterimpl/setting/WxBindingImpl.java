/*
 * Sends three account-binding requests for the customer identified by token (bind, list bindings
 * and unbind) and passes each response, as a BaseBean, to the WxBindingView given to the
 * constructor. Every method uses the same chain. put adds the form parameters, then
 * decryptJsonObject is called. Next the BaseApiServer endpoint is invoked with its path plus
 * RetrofitManager.sKey and phoneType, and schedulersTransformer is composed in. Finally a
 * BaseSubscriber is subscribed whose onNext hands the body to the matching view callback. Only
 * onNext is overridden, so errors and completion follow BaseSubscriber's own handling.
 */
package com.valdatro.xibaojing.ui.presenterimpl.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.WxListBean;
import com.valdatro.xibaojing.ui.presenter.setting.WxBindingPresenter;
import com.valdatro.xibaojing.ui.viewinterface.setting.WxBindingView;

import java.util.List;

public class WxBindingImpl implements WxBindingPresenter{
    /**
     * The only state; each onNext reads it when a reply arrives, so the view must still be usable
     * at that time.
     */
    public WxBindingView mView;
    public WxBindingImpl(WxBindingView mView) {
        this.mView = mView;
    }
    @Override
    public void bindwx(String token, String unionId, String openId, String name, String thumb) {

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("unionId", unionId)
                .put("openId", openId)
                .put("name", name)
                .put("thumb", thumb)
                .decryptJsonObject()
                .goBindingWx("customer/bindWx",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onBindWx(baseBean);
                    }
                });
    }

    @Override
    public void getBindWxList(String token) {
        // Sends only the token and types the reply as a BaseBean holding a list of WxListBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .getBindWxList("customer/getBindWxList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<WxListBean>>>() {

                    @Override
                    public void onNext(BaseBean<List<WxListBean>> baseBean) {
                        mView.onGetBindWxList(baseBean);
                    }
                });
    }

    @Override
    public void unBindWx(String token,String id) {

        // The id is sent unchanged next to the token; the reply is taken as a plain BaseBean with
        // no payload type.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("id",id)
                .decryptJsonObject()
                .unBindingWx("customer/unBindWx",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onUnBindWx(baseBean);
                    }
                });
    }
}
