/*
 * Loads a paged list of customers to invite and records a contact with one customer, reporting
 * each result to IntelligentCoachView. The list call fills a RequestInvitationData body and posts
 * it to a full digital-store URL, first translating the contact filter label through
 * getContactStatus. The contact call instead sends key/value pairs to a relative path together
 * with RetrofitManager.sKey and phoneType. Both report failures through onRequestError, whose flag
 * is true only for a 401 code or status.
 */
package com.valdatro.xibaojing.ui.presenterimpl.intelligent;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.newBase.BaseDigitalShopBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.RequestInvitationData;
import com.valdatro.xibaojing.ui.model.intelligent.IntelligentCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.intelligent.IntelligentCoachPresenter;
import com.valdatro.xibaojing.ui.viewinterface.intelligent.IntelligentCoachView;

public class IntelligentCoachPresenterImpl implements IntelligentCoachPresenter {

    /**
     * Set once by the constructor; every callback in this class writes to it directly, and no
     * subscription is kept for cancelling a request.
     */
    IntelligentCoachView view;

    public IntelligentCoachPresenterImpl(IntelligentCoachView view) {
        this.view = view;
    }

    @Override
    public void requestIntelligentCustomerListData(String token, int pageNum, int pageSize, String type, String thirdStoreId, String thirdUserId, String thirdCustomerName, String thirdMobile, String contact_status, String thirdCompanyId) {
        // Only the first page shows the progress dialog, so loading further pages stays quiet;
        // onNext and onError still dismiss it for any page.
        if (pageNum == 1) {
            view.startProgressDialog();
        }
        RequestInvitationData data=new RequestInvitationData();
        data.setPageNum(pageNum);
        data.setPageSize(pageSize);
        data.setType(type);
        data.setThird_store_id(thirdStoreId);
        data.setThird_user_id(thirdUserId);
        data.setThird_customer_name(thirdCustomerName);
        data.setThird_mobile(thirdMobile);
        // The contact filter label is turned into a code here; the token argument is not copied
        // into this request body.
        data.setContact_status(getContactStatus(contact_status));
        data.setThird_company_id(thirdCompanyId);

        // Unlike requestToRegisterInvitation, this posts the data object to an absolute URL built
        // from URLs.digitalStoreBaseUrl, and success is judged by isSuccess() rather than by a
        // status of 200.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).getApiService()
                .getIntelligentCustomer(URLs.digitalStoreBaseUrl + "aiwo-scrm/erp/customer/getAppointmentInviteList", data)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseDigitalShopBean<IntelligentCustomerListBean>>() {
                    @Override
                    public void onNext(BaseDigitalShopBean<IntelligentCustomerListBean> bean) {
                        // Dismissed before the success check so both branches leave the dialog
                        // closed.
                        view.stopProgressDialog();
                        if (bean.isSuccess()) {
                            view.onRequestIntelligentCustomerList(bean.getData());
                        } else {
                            view.onRequestError(bean.getCode() == 401, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.stopProgressDialog();
                        // Transport or parsing errors always pass false for the 401 flag and
                        // forward the exception message, which may be null.
                        view.onRequestError(false, e.getMessage());
                    }
                });

    }
    /**
     * Maps the contact filter label to the code sent as contact_status: the first label gives "2",
     * the second gives "1", and any other text gives "0". The argument must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public String getContactStatus(String s){
        switch (s){
            case "七天内已联系":
                return "2";
            case"七天内未联系":
                return "1";
        }
        return "0";
    }

    @Override
    public void requestToRegisterInvitation(String token, String type, String contactType, int customerId, int position) {
        // customerId is sent as a decimal string; position is not sent and is only handed back to
        // the view on success.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("contactType", contactType)
                .put("customerId", String.valueOf(customerId))
                .put("type", type)
                .decryptJsonObject()
                .requestToRegisterInvitation("smartCoach/contact", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Success means a status of exactly 200; any other status goes to
                        // onRequestError with the flag true for 401.
                        if (bean.getStatus() == 200) {
                            view.onRequestToRegisterInvitation(true, position);
                        } else {
                            view.onRequestError(bean.getStatus() == 401, bean.getMsg());
                        }
                    }
                });
    }


}
