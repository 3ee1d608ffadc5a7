/*
 * Loads eleven independent data sets for one view, each through its own request, and reports each
 * result to a matching view method. Every request except getInviteCustomer puts its parameters,
 * runs decryptJsonObject, and calls an endpoint with the static sKey and phoneType.
 * getInviteCustomer instead sends a parameter object to a full URL through getApiService. Every
 * subscriber overrides onError to run the base handling first and then pass null to the same view
 * method, so each view method must accept null. Some methods pass the view the whole BaseBean and
 * others only getData().
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.PreReceivedDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.QuesinviteCustomerQueryParam;
import com.valdatro.xibaojing.ui.model.dynamic.ReservationDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RevenueDataBean;
import com.valdatro.xibaojing.ui.model.five.TodayDoData;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewDynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewDynamicFragmentView;

public class NewDynamicFragmentPresenterImpl  implements NewDynamicFragmentPresenter {
    /**
     * Set once by the constructor; every onNext and onError callback below reads it when its reply
     * or error arrives.
     */
    NewDynamicFragmentView mView;
    public NewDynamicFragmentPresenterImpl(NewDynamicFragmentView mView) {
        this.mView = mView;
    }

    /**
     * Sends the two bounds as start_birth and end_birth; the view gets the whole BaseBean on
     * success and null on failure.
     */
    @Override
    public void getOneSevenBirthday(String token, String startBirth, String endBirth) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("start_birth",startBirth)
                .put("end_birth",endBirth)
                .decryptJsonObject()
                .goGetOneSevenBirthday("home/statistic/getOneSevenBirthday",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> data) {
                        mView.onGetOneSevenBirthday(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the view is told, and
                        // the view then sees null in place of a reply.
                        super.onError(e);
                        mView.onGetOneSevenBirthday(null);
                    }
                });
    }

    /**
     * Sends no parameters of its own; the view gets the whole BaseBean on success and null on
     * failure.
     */
    @Override
    public void getOneNextCustomer(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOneNextCustomer("home/statistic/getOneNextCustomer",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> data) {
                        mView.onGetOneNextCustomer(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOneNextCustomer(null);
                    }
                });
    }

    /**
     * Unlike the two methods above, the view receives only getData() and not the wrapper. If
     * getData() returns null, the view cannot tell that reply from a failure, which also delivers
     * null.
     */
    @Override
    public void getOneOtherDepartCustomer(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOneOtherDepartCustomer("home/statistic/getOneOtherDepartCustomer",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> data) {
                        mView.onGetOneOtherDepartCustomer(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOneOtherDepartCustomer(null);
                    }
                });
    }

    /**
     * Same pattern as getOneOtherDepartCustomer on a different endpoint: no parameters of its own,
     * getData() on success, null on failure.
     */
    @Override
    public void getOneLossCustomer(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOneLossCustomer("home/statistic/getOneLossCustomer",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> bean) {
                            mView.onGetOneLossCustomer(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOneLossCustomer(null);
                    }
                });
    }

    /**
     * Same pattern again: getData() on success and null on failure, both to
     * onGetOneRechargeCustomer.
     */
    @Override
    public void getOneRechargeCustomer(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOneRechargeCustomer("home/statistic/getOneRechargeCustomer",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> bean) {
                            mView.onGetOneRechargeCustomer(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOneRechargeCustomer(null);
                    }
                });
    }

    /**
     * Same pattern again: getData() on success and null on failure, both to
     * onGetOneConsumeCustomer.
     */
    @Override
    public void getOneConsumeCustomer(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .goGetOneConsumeCustomer("home/statistic/getOneConsumeCustomer",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainCustomerInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MainCustomerInfoBean> bean) {
                            mView.onGetOneConsumeCustomer(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetOneConsumeCustomer(null);
                    }
                });
    }

    /**
     * dateFlag goes as decimal text, and a null startTime becomes the text "null". For example,
     * dateFlag 1 and startTime 1500 send "1" and "1500". The whole BaseBean reaches the view on
     * success.
     */
    @Override
    public void queryUserScheduleData(int dateFlag, Long startTime) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("dateFlag",dateFlag+"")
                .put("startTime",startTime+"")
                .decryptJsonObject()
                .goQueryUserScheduleData("dataBoard/showIndex/queryUserScheduleData",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ReservationDataBean>>() {
                    @Override
                    public void onNext(BaseBean<ReservationDataBean> bean) {
                            mView.onQueryUserScheduleData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onQueryUserScheduleData(null);
                    }
                });
    }

    /**
     * Takes the same two parameters as queryUserScheduleData but calls another endpoint, and
     * passes only getData() to the view.
     */
    @Override
    public void queryRetainerData(int dateFlag, Long startTime) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("dateFlag",dateFlag+"")
                .put("startTime",startTime+"")
                .decryptJsonObject()
                .goQueryRetainerData("dataBoard/showIndex/queryRetainerData",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<PreReceivedDataBean>>() {
                    @Override
                    public void onNext(BaseBean<PreReceivedDataBean> bean) {
                            mView.onQueryRetainerData(bean.getData());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onQueryRetainerData(null);
                    }
                });
    }

    /**
     * Same parameters and the same getData()/null handling as queryRetainerData, on the revenue
     * endpoint.
     */
    @Override
    public void queryRevenueData(int dateFlag, Long startTime) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("dateFlag",dateFlag+"")
                .put("startTime",startTime+"")
                .decryptJsonObject()
                .goQueryRevenueData("dataBoard/showIndex/queryRevenueData",RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<RevenueDataBean>>() {
                    @Override
                    public void onNext(BaseBean<RevenueDataBean> bean) {
                            mView.onQueryRevenueData(bean.getData());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onQueryRevenueData(null);
                    }
                });
    }

    /**
     * Sends no parameters; getFindeDetail on the view gets getData() on success and null on
     * failure.
     */
    @Override
    public void getFindeDetail() {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .decryptJsonObject()
                .getFindeDetail("xbTodayTodo/findeDetail",
                        RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<TodayDoData>>() {
                    @Override
                    public void onNext(BaseBean<TodayDoData> bean) {
                        mView.getFindeDetail(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFindeDetail(null);
                    }
                });
    }

    /**
     * Builds a parameter object instead of using put, and skips decryptJsonObject, sKey and
     * phoneType.
     */
    @Override
    public void getInviteCustomer(String userId, String companyId) {
        QuesinviteCustomerQueryParam quesinviteCustomerQueryParam = new QuesinviteCustomerQueryParam();
        quesinviteCustomerQueryParam.companyId = companyId;
        quesinviteCustomerQueryParam.userId = userId;
        // The address is URLs.digitalStoreBaseUrl with the path appended, a full URL handed
        // straight to getApiService rather than a path given to an endpoint method on the manager.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .getApiService().getInviteCustomer(URLs.digitalStoreBaseUrl + "aiwo-scrm/erp/customer/getInviteCustomer", quesinviteCustomerQueryParam)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<InviteCustomerCountBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCustomerCountBean> bean) {
                        mView.getInviteCustomerList(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getInviteCustomerList(null);
                    }
                });
    }
}
