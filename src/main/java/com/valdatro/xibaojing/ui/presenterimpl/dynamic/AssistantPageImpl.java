/*
 * Fetches one page of scheduled service orders for the assistant list and returns it to the view
 * together with the service type that was asked for. Paging and type are always sent. The user,
 * department and store type filters are added only when present, the same way as in the badge
 * counts request of AssistantImpl.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPagePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantPageView;

public class AssistantPageImpl implements AssistantPagePresenter {
    /**
     * Callback target, set once in the constructor.
     */
    public AssistantPageView mView;

    public AssistantPageImpl(AssistantPageView assistantView) {
        this.mView = assistantView;
    }

    @Override
    public void getAssistantList(String token, Integer userId, Integer departmentId, String serviceType, String pageNo, String pageSize, String storeTypeCode) {
        // pageNo and pageSize arrive as Strings and are sent as given, with no parsing or range
        // check. serviceType goes out under the key type.
        RetrofitManager manager = RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("type", serviceType).
                put("pageNo", pageNo).
                put("pageSize", pageSize);
        // optional filters are only sent when present
        if (userId != null) {
            // Concatenation turns the Integer into decimal text, so 3 becomes "3".
            manager.put("userId", "" + userId);
        }
        if (departmentId != null) {
            manager.put("detartmentId", "" + departmentId);
        }
        if (!TextUtils.isEmpty(storeTypeCode)) {
            manager.put("storeTypeCode", storeTypeCode);
        }
        manager.decryptJsonObject().
                goAssistantGetAssistantList("helper/scheduleService/scheduleServiceOrders",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).subscribe(new
                                                                                   BaseSubscriber<BaseBean<AssistantPageBean>>() {
                                                                                       @Override
                                                                                       public void onNext(BaseBean<AssistantPageBean> assistantPageBeanBaseBean) {
                                                                                           // serviceType is captured from this call and passed
                                                                                           // back with the page. When requests for several
                                                                                           // types are in flight, each reply is therefore
                                                                                           // paired with its own type rather than with
                                                                                           // whichever type was requested last.
                                                                                           mView.onGetAssistantList(assistantPageBeanBaseBean, serviceType);
                                                                                       }
                                                                                   });
    }
}
