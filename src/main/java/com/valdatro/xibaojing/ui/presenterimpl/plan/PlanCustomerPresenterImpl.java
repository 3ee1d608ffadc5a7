/*
 * Presenter for the list of customers that have plans, with two ways to query the same paged
 * endpoint: a normal load and a search. Both send the same filters (department, user, customer
 * name, mobile, query type, page, page size and month) with the caller's token. Both add their
 * subscription to the inherited disposable container. They differ in dialog handling, in which
 * view callback gets the result, and in how a thrown error reaches the view.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanCustomerPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanCustomerView;

/**
 * @des: 计划客户列表Presenter逻辑处理实现
 */
public class PlanCustomerPresenterImpl extends BasePresenterImpl<PlanCustomerView> implements PlanCustomerPresenter {

    public PlanCustomerPresenterImpl(PlanCustomerView view) {
        super(view);
    }

    /**
     * Normal load: the progress dialog appears only when pageNo is 1 and is closed in onNext and
     * onError. On status 200 only the PlanCustomerListBean payload is handed to
     * onRequestPlanCustomer. The mobileCode argument is sent under the key customerMobile, and the
     * integers are sent as strings, so pageSize 20 becomes "20".
     */
    @Override
    public void requestPlanCustomerListData(String token,String departId, String userId, String customerName, String mobileCode, final int queryType, int pageNo, int pageSize, String planMonth) {
        if (pageNo == 1) {
            mView.startProgressDialog();
        }
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("departId", departId)
                        .put("userId", userId)
                        .put("customerName", customerName)
                        .put("customerMobile", mobileCode)
                        .put("pageNo", pageNo + "")
                        .put("queryType", queryType + "")
                        .put("pageSize", pageSize + "")
                        .put("planMonth", planMonth)
                        .decryptJsonObject()
                        .requestPlanCustomerListData("actionplan/getCustomerPage", RetrofitManager.sKey,RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean<PlanCustomerListBean>>() {
                            @Override
                            public void onNext(BaseBean<PlanCustomerListBean> response) {
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                    if (response.getStatus() == 200) {
                                        mView.onRequestPlanCustomer(response.getData());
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
     * Search: its parameters come in a different order from requestPlanCustomerListData, with
     * userId placed after pageSize, so positional callers must follow this signature. No dialog is
     * shown, and the whole BaseBean response, not just its data, goes to onResultSearch.
     */
    @Override
    public void searchPlanCustomerListData(String token,String departId, String customerName, String mobileCode, final int queryType, int pageNo, int pageSize, String userId, String planMonth) {
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("departId", departId)
                        .put("userId", userId)
                        .put("customerName", customerName)
                        .put("customerMobile", mobileCode)
                        .put("pageNo", pageNo + "")
                        .put("queryType", queryType + "")
                        .put("pageSize", pageSize + "")
                        .put("planMonth", planMonth)
                        .decryptJsonObject()
                        .requestPlanCustomerListData("actionplan/getCustomerPage", RetrofitManager.sKey,RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean<PlanCustomerListBean>>() {

                            @Override
                            public void onNext(BaseBean<PlanCustomerListBean> response) {
                                if (mView != null) {
                                    if (response.getStatus() == 200) {
                                        mView.onResultSearch(response);
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    // After the base handling, a thrown error is passed on as a
                                    // non-401 error carrying the throwable's message, which may be
                                    // null.
                                    mView.onRequestError(false, t.getMessage());
                                }
                            }
                        })
        );
    }
}
