/*
 * Presenter for one customer's plan list: it pages through that customer's action plans and
 * deletes a single plan by id. Both requests go through RetrofitManager with the caller's token,
 * run on the shared schedulers and are added to the inherited disposable container. Status 200
 * goes to a view callback, and any other status goes to onRequestError, with true passed for 401.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanCheckPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanCheckView;

/**
 * @des: 单个客户计划Presenter
 */
public class PlanCheckPresenterImpl extends BasePresenterImpl<PlanCheckView> implements PlanCheckPresenter {

    public PlanCheckPresenterImpl(PlanCheckView view) {
        super(view);
    }

    /**
     * Loads one page of plans for a customer, filtered by department, user and month. The progress
     * dialog is shown only for page 1, so later pages load without blocking the screen; onNext and
     * onError both close it. The integer arguments are sent as strings through concatenation, so
     * pageNo 2 becomes "2".
     */
    @Override
    public void requestCustomerPlanData(String token,String customerId, String departId, String userId, String planMonth, final int queryType, int pageNo, int pageSize) {
        if (pageNo == 1) {
            mView.startProgressDialog();
        }
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("departId", departId)
                        .put("userId", userId)
                        .put("customerId", customerId)
                        .put("planMonth", planMonth)
                        .put("pageNo", pageNo + "")
                        .put("queryType", queryType + "")
                        .put("pageSize", pageSize + "")
                        .decryptJsonObject()
                        .requestCustomerPlanListData("actionplan/getActionPlanPage", RetrofitManager.sKey,RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean<PlanListBean>>() {
                            @Override
                            public void onNext(BaseBean<PlanListBean> response) {
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                    if (response.getStatus() == 200) {
                                        mView.onRequestCustomerPlanData(response.getData());
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Deletes one plan by id without a progress dialog. On status 200 the view gets only a
     * completion signal, with no data about the deleted plan.
     */
    @Override
    public void requestToDeleteCustomerPlan(String token,String planId) {
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("planId", planId)
                        .decryptJsonObject()
                        .requestToDeleteCustomerPlan("actionplan/deleteActionPlan", RetrofitManager.sKey,RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean response) {
                                if (mView != null) {
                                    if (response.getStatus() == 200) {
                                        mView.onRequestToDeleteCustomerPlan();
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }
                        })
        );
    }
}
