/*
 * Requests the counts shown as the assistant page's corner badge and passes the reply to the view.
 * The request always carries the token and adds the user, department and store type filters only
 * when they are given. It then runs the same decrypt, endpoint, transformer and subscribe pipeline
 * as the other assistant presenters.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantView;

public class AssistantImpl implements AssistantPresenter {
    /**
     * Callback target, assigned once in the constructor.
     */
    public AssistantView mView;

    public AssistantImpl(AssistantView assistantView) {
        this.mView = assistantView;
    }

    @Override
    public void getAssistantGetRightTopSuperscript(String token, Integer userId, Integer departmentId, String storeTypeCode) {
        // manager is kept in a local so the conditional puts below can be added before the request
        // is fired.
        RetrofitManager manager = RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token);
        // optional filters are only sent when present
        if (userId != null) {
            // Concatenation turns the Integer into its decimal text, so 42 becomes "42". The null
            // check matters because concatenating null would send the text "null".
            manager.put("userId", "" + userId);
        }
        if (departmentId != null) {
            // Sent under the key detartmentId, the same key AssistantPageImpl uses for its
            // department filter.
            manager.put("detartmentId", "" + departmentId);
        }
        // TextUtils.isEmpty is true for both null and "", so an empty store type code is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(storeTypeCode)) {
            manager.put("storeTypeCode", storeTypeCode);
        }
        manager.decryptJsonObject().
                goAssistantGetRightTopSuperscript("helper/scheduleService/scheduleServiceCounts",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).subscribe(new
                                                                                   BaseSubscriber<BaseBean<AssistantGetRightTopSuperscriptBean>>() {
                                                                                       @Override
                                                                                       public void onNext(BaseBean<AssistantGetRightTopSuperscriptBean> assistantGetRightTopSuperscriptBeanBaseBean) {
                                                                                           mView.onGetAssistantGetRightTopSuperscript(assistantGetRightTopSuperscriptBeanBaseBean);
                                                                                       }

                                                                                       // Overrides onError only to call the superclass, so
                                                                                       // the view gets no error callback from this request.
                                                                                       @Override
                                                                                       public void onError(Throwable e) {
                                                                                           super.onError(e);
                                                                                       }
                                                                                   });
    }
}
