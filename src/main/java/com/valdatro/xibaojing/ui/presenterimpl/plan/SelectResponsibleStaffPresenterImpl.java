/*
 * Loads the staff who can be made responsible for a plan in one department and hands the list to
 * the view. One request sends the token and departmentId. Its BaseSubscriber delivers the list
 * when the status is 200 and otherwise reports an error. No progress dialog is shown and onError
 * is not overridden, so failures that never reach onNext are left to BaseSubscriber's own
 * handling.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.presenter.plan.SelectResponsibleStaffPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.SelectResponsibleStaffView;

import java.util.List;

public class SelectResponsibleStaffPresenterImpl extends BasePresenterImpl<SelectResponsibleStaffView> implements SelectResponsibleStaffPresenter {
    public SelectResponsibleStaffPresenterImpl(SelectResponsibleStaffView view) {
        super(view);
    }

    @Override
    public void requestResponsibleStaffList(String token, String departmentId) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departmentId", departmentId)
                .decryptJsonObject()
                .requestResponsibleStaffList("user/getActionPlanUserList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<PlanLiablePersonBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<PlanLiablePersonBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<PlanLiablePersonBean>> bean) {
                        // Status 200 delivers the list. Any other status reports an error with the
                        // server message, flagged unauthorized only for 401; for example, 403
                        // passes false.
                        if (bean.getStatus() == 200) {
                            mView.onRequestResponsibleStaffList(bean.getData());
                        } else {
                            mView.onRequestError(bean.getStatus() == 401, bean.getMsg());
                        }
                    }
                }));
    }
}
