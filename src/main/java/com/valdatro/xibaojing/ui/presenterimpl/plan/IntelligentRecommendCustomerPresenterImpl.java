/*
 * Fetches one page of recommended customers for a plan and passes it to
 * IntelligentRecommendCustomerView. Every argument is put as a string parameter and sent with
 * RetrofitManager.sKey and phoneType to smartRecommendCustomer/queryPage, and the resulting
 * subscription is added to the inherited disposable. A status of 200 delivers the page; other
 * statuses go to onRequestError, flagged true for 401.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.IntelligentRecommendCustomerPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.IntelligentRecommendCustomerView;

public class IntelligentRecommendCustomerPresenterImpl extends BasePresenterImpl<IntelligentRecommendCustomerView> implements IntelligentRecommendCustomerPresenter {


    public IntelligentRecommendCustomerPresenterImpl(IntelligentRecommendCustomerView intelligentRecommendCustomerView) {
        super(intelligentRecommendCustomerView);
    }

    @Override
    public void requestIntelligentRecommendCustomerList(int pageNum, int pageSize, String token, String thirdStoreId, String thirdUserId, String tag, String thirdCustomerName, String thirdMobile, long planMillisecond) {
        // Only the first page shows the progress dialog; onNext and onError dismiss it for any
        // page.
        if (pageNum == 1) {
            mView.startProgressDialog();
        }
        // Numbers become decimal strings, for example pageNum 3 gives "3" and a planMillisecond of
        // 1500 gives "1500"; the String arguments are put as given.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNum", String.valueOf(pageNum))
                .put("pageSize", String.valueOf(pageSize))
                .put("thirdStoreId", thirdStoreId)
                .put("thirdUserId", thirdUserId)
                .put("tag", tag)
                .put("thirdCustomerName", thirdCustomerName)
                .put("thirdMobile", thirdMobile)
                .put("planMillisecond", String.valueOf(planMillisecond))
                .decryptJsonObject()
                .requestIntelligentRecommendCustomerData("smartRecommendCustomer/queryPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<IntelligentRecommendCustomerListBean>>() {
                    @Override
                    public void onNext(BaseBean<IntelligentRecommendCustomerListBean> bean) {
                        mView.stopProgressDialog();
                        if (bean.getStatus() == 200) {
                            mView.onRequestIntelligentRecommendCustomerList(bean.getData());
                        } else {
                            mView.onRequestError(bean.getStatus() == 401, bean.getMsg());
                        }
                    }

                    // A transport or parsing error only closes the dialog; the view receives no
                    // onRequestError call for it.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stopProgressDialog();
                    }
                }));
    }

}
