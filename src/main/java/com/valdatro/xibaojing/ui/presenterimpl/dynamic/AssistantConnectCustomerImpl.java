/*
 * Sends the assistant's contact-customer requests: fetching and saving short-message templates,
 * recording a contact with a customer and listing past contacts. Each reply goes, as the raw
 * BaseBean, to one view callback. Every add method posts to the same helper/customConnection/save
 * path through goAssistantImmediatelyRemindVisitConnect, and the methods differ only in the way
 * value and in whether message_model_id is sent. Each method runs the same pipeline: keyed puts,
 * decryptJsonObject, the endpoint with sKey and phoneType, the shared transformer, then a
 * subscriber that overrides only onNext. Requests are independent, and nothing orders them or
 * keeps state between them besides mView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantConnectCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantConnectCustomerPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantConnectCustomerView;

import java.util.List;

public class AssistantConnectCustomerImpl implements AssistantConnectCustomerPresenter {
    /**
     * Target of every callback. It is held from construction with no null check, so replies that
     * arrive late still reach it.
     */
    public AssistantConnectCustomerView mView;

    public AssistantConnectCustomerImpl(AssistantConnectCustomerView mView) {
        this.mView = mView;
    }

    /**
     * Fetches the top three short-message templates of the given type, sent under the same type
     * key that saveTemplate uses.
     */
    @Override
    public void getTopThreeTemplate(String token, String type) {
        // The reply is a list of AssistantConnectCustomerBean. This method does not trim it to
        // three, so the count is whatever the server returns.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("type", type).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitClickTopThree("helper/shortMessage/getThreeShortMessage",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<List<AssistantConnectCustomerBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantConnectCustomerBean>> assistantConnectCustomerBeanBaseBean) {
                        mView.onGetTopThreeTemplate(assistantConnectCustomerBeanBaseBean);
                    }
                });
    }

    @Override
    public void saveTemplate(String token, String content, String type) {
        // Saves content as a template of the given type. The reply is an untyped BaseBean passed
        // to onSaveTemplate, and nothing here refreshes the top-three list afterwards.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("content", content).
                put("type", type).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitSaveTemplate("helper/shortMessage/saveShortMessageModel",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onSaveTemplate(baseBean);
                    }
                });
    }

    /**
     * way is fixed to 手机 (mobile phone). type is sent under its own key, as in
     * every add method here.
     */
    @Override
    public void addConnectRecordByMobile(String token, String service_id,
                                         String custom_id, String content, String type) {
        // The customer key is custom_id in these connection requests, not the customer_id used by
        // the tag and follow-record requests.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", service_id).
                put("custom_id", custom_id).
                put("content", content).
                put("type", type).
                put("way", "手机").
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitConnect("helper/customConnection/save",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Each add variant reports through its own view method, except the two
                        // WetChat overloads, which share one.
                        mView.onAddConnectRecordByMobile(baseBean);
                    }
                });
    }

    @Override
    public void addConnectRecordByMessage(String token, String service_id, String custom_id,
                                          String content, String type) {
        // Same body as the mobile variant except that way is fixed to 短信 (short message) and no
        // message_model_id is sent.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", service_id).
                put("custom_id", custom_id).
                put("content", content).
                put("type", type).
                put("way", "短信").
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitConnect("helper/customConnection/save",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAddConnectRecordByMessage(baseBean);
                    }
                });
    }

    @Override
    public void addConnectRecordByMessageUserTemplate(String token, String service_id,
                                                      String custom_id, String content, String message_model_id, String type) {
        // Like the message variant, but it also sends message_model_id. Callers pass
        // message_model_id as the fifth argument and type last; swapping these two Strings still
        // compiles but sends each value under the other's key.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", service_id).
                put("custom_id", custom_id).
                put("content", content).
                put("type", type).
                put("way", "短信").
                put("message_model_id", message_model_id).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitConnect("helper/customConnection/save",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAddConnectRecordByMessageUserTemplate(baseBean);
                    }
                });
    }

    @Override
    public void addConnectRecordByWetChat(String token, String service_id,
                                          String custom_id, String content, String type, String
                                                  way) {
        // Here way comes from the caller instead of being fixed, so this one endpoint records
        // whatever channel the caller names. The value is sent as given, with no check.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", service_id).
                put("custom_id", custom_id).
                put("content", content).
                put("type", type).
                put("way", way).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitConnect("helper/customConnection/save",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAddConnectRecordByWetChat(baseBean);
                    }
                });
    }

    /**
     * Variant that adds message_model_id. Note the argument order: message_model_id comes before
     * type, as in the template message call above. Both
     * overloads report through onAddConnectRecordByWetChat.
     */
    @Override
    public void addConnectRecordByWetChat(String token, String service_id,
                                          String custom_id, String content, String message_model_id, String
                                                  type, String way) {
        // Differs from the overload above only by the extra message_model_id argument. Since both
        // take only Strings, a call with seven arguments selects this one.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", service_id).
                put("custom_id", custom_id).
                put("content", content).
                put("type", type).
                put("way", way).
                put("message_model_id", message_model_id).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitConnect("helper/customConnection/save",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAddConnectRecordByWetChat(baseBean);
                    }
                });
    }

    @Override
    public void queryConnectRecordList(String token, String id, String source) {
        // source is sent under the key type and id under id. The returned list of
        // AssistantRemindInfoBean goes to onQueryConnectRecordList as received.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("id", id).
                put("type", source).
                decryptJsonObject().
                goAssistantImmediatelyRemindVisitGetConnectList("helper/customConnection/getByServiceId",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<List<AssistantRemindInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantRemindInfoBean>> listBaseBean) {
                        mView.onQueryConnectRecordList(listBaseBean);
                    }
                });
    }
}
