/*
 * Loads plan completion-rate figures for a department's shop staff and for its customers, and
 * passes each response to a PlanCompleteView. The token comes from setToken and is read when each
 * request is built. Both requests send startTime, flag, departId and a week range, and
 * customerComplete adds userId. Neither request's Subscription is kept, so calling a method again
 * starts a second request without cancelling the first, and either reply may reach the view.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.PlanCompletePresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.PlanCompleteView;

import java.util.List;

public class PlanCompleteImpl implements PlanCompletePresenter {

    /**
     * View that receives both result types and the shared error callback.
     */
    private PlanCompleteView mPlanCompleteView;
    /**
     * Read when each request is built; it is null until setToken is called.
     */
    private String mToken;

    public PlanCompleteImpl(PlanCompleteView planCompleteView) {
        this.mPlanCompleteView = planCompleteView;
    }

    @Override
    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public void shopPersonnelComplete(String startTime, int flag, String departId, String weekStartDate, String weekEndDate) {
        // flag is an int sent as text, so flag 1 becomes "1". weekStartDate and weekEndDate are
        // passed through unchanged.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("startTime", startTime)
                .put("flag", String.valueOf(flag))
                .put("departId", departId)
                .put("weekStartDate", weekStartDate)
                .put("weekEndDate", weekEndDate)
                .decryptJsonObject()
                .checkPlanComplete("actionplan/getDepartOrUserPlanCompletionRateList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopPersonnelBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ShopPersonnelBean>> listBaseBean) {
                        // The staff result arrives as a list, unlike the single customer entity
                        // returned by customerComplete.
                        mPlanCompleteView.resultShopPersonnelComplete(listBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both methods report failure through the same errorRequest, so this
                        // callback alone does not tell the view which request failed.
                        mPlanCompleteView.errorRequest();
                    }
                });
    }

    @Override
    public void customerComplete(String startTime, int flag, String departId, String userId, String weekStartDate, String weekEndDate) {
        // Sends the same parameters as shopPersonnelComplete plus userId, to the customer
        // completion path. The reply parses as one CustomerCompleteEntity rather than a list.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("startTime", startTime)
                .put("flag", String.valueOf(flag))
                .put("departId", departId)
                .put("userId", userId)
                .put("weekStartDate", weekStartDate)
                .put("weekEndDate", weekEndDate)
                .decryptJsonObject()
                .checkCustomerComplete("actionplan/getCustomerPlanCompletionRateList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerCompleteEntity>>() {
                    @Override
                    public void onNext(BaseBean<CustomerCompleteEntity> customerCompleteEntityBaseBean) {
                        mPlanCompleteView.resultCustomerComplete(customerCompleteEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPlanCompleteView.errorRequest();
                    }
                });
    }
}
