/*
 * Sends measure and weight reminder actions and loads reminder message templates, reporting each
 * response to a JSYRemindView. remind and weightRemind start the form with the token and add each
 * optional field only when it is non-empty; weightRemind also carries weightType. noRemind and
 * noWeightRemind send customerId and day unconditionally, and getTemplate sends a template type.
 * Every request runs through decryptJsonObject and schedulersTransformer. No subscriber overrides
 * onError, so a failure produces no view call.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RemindTemplateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYRemindPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYRemindView;

import java.util.List;

public class JSYRemindImpl implements JSYRemindPresenter {

    public JSYRemindView mView;
    public JSYRemindImpl(JSYRemindView mView){this.mView = mView;}

    @Override
    public void remind(String token, String customerId, String content, String source, String tabType, String templateId) {
        // The manager is kept in a local variable so that optional fields can be appended one by
        // one before the request is issued.
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);

        // Null and "" both count as absent, so a missing customerId is left out of the form
        // instead of being sent as an empty field.
        if (!TextUtils.isEmpty(customerId)) {
            manager.put("customerId", customerId + "");
        }
        if (!TextUtils.isEmpty(content)) {
            manager.put("content", content + "");
        }
        if (!TextUtils.isEmpty(source)) {
            manager.put("source", source + "");
        }
        if (!TextUtils.isEmpty(tabType)) {
            manager.put("tabType", tabType + "");
        }
        // The template id is added under messageTemplateId only when it is non-empty and not the
        // literal text "null". So templateId "7" is sent, while null, "" and "null" are all left
        // out.
        if (!TextUtils.isEmpty(templateId)&&!TextUtils.isEmpty(templateId)&&!templateId.equals("null")) {
            manager.put("messageTemplateId", templateId + "");
        }

        manager.decryptJsonObject()
                .remind("health/measureRemind/remind", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRemind(baseBean);
                    }
                });
    }

    @Override
    public void getTemplate(String token,String type) {
        // type is sent as given, with no empty check. The result arrives as a list of
        // RemindTemplateBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("type",type)
                .decryptJsonObject()
                .getRemindTemplate("health/remindMessageTemplate/getAllTemplateByType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RemindTemplateBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RemindTemplateBean>> baseBean) {
                        mView.onGetTemplate(baseBean);
                    }
                });
    }

    @Override
    public void weightRemind(String token, String customerId, String content, String source, String tabType, String templateId, String weightType) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);

        if (!TextUtils.isEmpty(customerId)) {
            manager.put("customerId", customerId + "");
        }
        if (!TextUtils.isEmpty(content)) {
            manager.put("content", content + "");
        }
        if (!TextUtils.isEmpty(source)) {
            manager.put("source", source + "");
        }
        if (!TextUtils.isEmpty(tabType)) {
            manager.put("tabType", tabType + "");
        }
        // Same rule as in remind: a template id reaches the form only if it is non-empty and not
        // the string "null".
        if (!TextUtils.isEmpty(templateId)&&!templateId.equals("null")) {
            manager.put("messageTemplateId", templateId + "");
        }
        // weightType is the one field that remind lacks. Like the other optional fields, it is
        // left out when null or empty.
        if (!TextUtils.isEmpty(weightType)) {
            manager.put("weightType", weightType + "");
        }

        manager.decryptJsonObject()
                .weightRemind("health/weightRemind/remind", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onWeightRemind(baseBean);
                    }
                });
    }

    @Override
    public void noRemind(String token, String customerId, String day) {
        // Unlike remind, this puts customerId and day directly, so null values go to put
        // unchecked.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("customerId",customerId)
                .put("day",day)
                .decryptJsonObject()
                .noRemind("health/measureRemind/noRemind",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onNoRemind(baseBean);
                    }
                });
    }

    @Override
    public void noWeightRemind(String token, String customerId, String day) {
        // Mirrors noRemind field for field. Only the endpoint path and the onNoWeightRemind
        // callback differ.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("customerId",customerId)
                .put("day",day)
                .decryptJsonObject()
                .noWeightRemind("health/weightRemind/noRemind",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onNoWeightRemind(baseBean);
                    }
                });
    }
}
