/*
 * Sends the customer tab (tag) requests of the assistant screens and hands each server reply,
 * unchanged, to the view it was built with. Each method builds one request through
 * RetrofitManager's put chain, calls decryptJsonObject, names the endpoint path along with sKey
 * and phoneType, applies the shared schedulers transformer and subscribes. Only onNext is
 * overridden, so a reply reaches the view and failures are left to BaseSubscriber. The two query
 * overloads use the same getTabs path and differ only in whether service_id is sent.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantCharacterTagBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantCharacterTagPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantCharacterTagView;

import java.util.List;

public class AssistantCharacterTagImpl implements AssistantCharacterTagPresenter {
    /**
     * Set once in the constructor and read by every onNext callback. Nothing here clears it or
     * checks it for null, so a reply that arrives late still calls it.
     */
    public AssistantCharacterTagView mView;

    public AssistantCharacterTagImpl(AssistantCharacterTagView mView) {
        this.mView = mView;
    }


    @Override
    public void queryCharacterList(String token, String customer_id, String order_value) {

        // With this overload service_id is left out of the request entirely, not sent empty.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customer_id).
                put("order_value", order_value).
                decryptJsonObject().
                goAssistantImmediatelyRecordGetCharacterList("helper/tabs/getTabs",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<List<AssistantCharacterTagBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantCharacterTagBean>> assistantCharacterTagBeanBaseBean) {
                        mView.onQueryCharacterList(assistantCharacterTagBeanBaseBean);
                    }
                });
    }

    @Override
    public void queryCharacterList(String token, String customer_id, String order_value, String serviceId) {

        // Same path and response type as the three-argument overload, plus service_id. Both
        // overloads report through onQueryCharacterList, so the view cannot tell which overload
        // produced a reply.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customer_id).
                put("order_value", order_value).
                put("service_id", serviceId).
                decryptJsonObject().
                goAssistantImmediatelyRecordGetCharacterList("helper/tabs/getTabs",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<List<AssistantCharacterTagBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantCharacterTagBean>> assistantCharacterTagBeanBaseBean) {
                        mView.onQueryCharacterList(assistantCharacterTagBeanBaseBean);
                    }
                });
    }

    @Override
    public void commitCharacter(String token, String customer_id, String content, String service_id) {

        // Posts the new tab's text under content to addTabs. The reply is a bare BaseBean with no
        // typed payload, passed on to onCommitCharacter.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customer_id).
                put("content", content).
                put("service_id", service_id).
                decryptJsonObject().
                goAssistantImmediatelyRecordAddCharacter("helper/tabs/addTabs",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onCommitCharacter(baseBean);
                    }
                });
    }
}
