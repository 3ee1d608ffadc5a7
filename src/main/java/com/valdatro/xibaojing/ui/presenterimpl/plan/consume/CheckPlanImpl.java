/*
 * Fetches paged plan-tracking data for a department, one list per person and one per customer, and
 * hands each page to a CheckPlanView. setToken stores the token that both request methods read
 * while building their parameters, so it should be called before either request. Each method keeps
 * its own Subscription. A new call cancels the running request of the same kind, then registers
 * the new one in the inherited disposable container. The page number decides which view callback
 * gets the result: page one goes to the plain callback and later pages go to the "More" callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.CheckPlanPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.CheckPlanView;

import rx.Subscription;

public class CheckPlanImpl extends BasePresenterImpl<CheckPlanView> implements CheckPlanPresenter {

    /**
     * Token read at request time; it is null until setToken runs.
     */
    private String mToken;
    /**
     * Latest personnel-plan request, kept so the next call can cancel it before starting another.
     */
    private Subscription personnelSubscription;
    /**
     * Same role as personnelSubscription, but for customer-plan requests, so the two kinds never
     * cancel each other.
     */
    private Subscription customerSubscription;

    public CheckPlanImpl(CheckPlanView checkPlanView) {
       super(checkPlanView);
    }

    @Override
    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public void checkPersonnelPlan(String departId, final int pageNo, int pageSize, String planMonth, String userName) {
        // Cancels a personnel request still in flight so that an older page cannot arrive after a
        // newer one. A null or already finished subscription is skipped.
        if (personnelSubscription != null && !personnelSubscription.isUnsubscribed()) {
            personnelSubscription.unsubscribe();
        }
        // Every parameter, including pageNo and pageSize, is sent as a string, so pageNo 3 becomes
        // "3".
        personnelSubscription = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("departId", departId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("planMonth", planMonth)
                .put("userName", userName)
                .decryptJsonObject()
               .checkPersonnelPlan("actionplan/tracking/getUserPlanPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CheckPlanBean>>() {
                    @Override
                    public void onNext(BaseBean<CheckPlanBean> checkPlanBeanBaseBean) {
                        // pageNo is final so this anonymous callback can capture it. A pageNo of 1
                        // (or 0) goes to resultCheckPersonnel, and a pageNo of 2 or more goes to
                        // resultCheckPersonnelMore.
                        if (pageNo > 1) {
                            mView.resultCheckPersonnelMore(checkPlanBeanBaseBean);
                        } else {
                            mView.resultCheckPersonnel(checkPlanBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the view is told through errorRequest, which
                        // both request kinds share.
                        mView.errorRequest();
                    }
                });
        // Adds the request to the inherited disposable container alongside the presenter's other
        // subscriptions.
        disposable.add(personnelSubscription);
    }

    @Override
    public void checkCustomerPlan(String departId, final int pageNo, int pageSize, String planMonth, String userId, String customerName) {
        // Same cancel-before-restart rule as for personnel requests, applied to its own field.
        if (customerSubscription != null && !customerSubscription.isUnsubscribed()) {
            customerSubscription.unsubscribe();
        }
        // Calls the checkPersonnelPlan service method with the customer path, so the response
        // parses into the same CheckPlanBean. Here userId and customerName take the place of
        // userName.
        customerSubscription = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mToken)
                .put("departId", departId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("planMonth", planMonth)
                .put("userId", userId)
                .put("customerName", customerName)
                .decryptJsonObject()
                .checkPersonnelPlan("actionplan/tracking/getCustomePlanPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CheckPlanBean>>() {
                    @Override
                    public void onNext(BaseBean<CheckPlanBean> checkPlanBeanBaseBean) {
                        // Same split as for personnel: pageNo 1 goes to resultCheckCustomer and
                        // higher pages go to resultCheckCustomerMore.
                        if (pageNo > 1) {
                            mView.resultCheckCustomerMore(checkPlanBeanBaseBean);
                        } else {
                            mView.resultCheckCustomer(checkPlanBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.errorRequest();
                    }
                });
        disposable.add(customerSubscription);
    }


}
