/*
 * Sends plan create and edit requests, plus lookups for one plan's details and a customer's
 * minimum discount, to the server, and passes each answer to a PlanEditView. Every method builds
 * its request the same way: it puts string parameters on a RetrofitManager chain, calls
 * decryptJsonObject, then calls a BaseApiServer method with a relative path, RetrofitManager.sKey
 * and phoneType, and composes with schedulersTransformer before subscribing. The only shared state
 * is mView, which the constructor sets and every onNext calls. Of the four commitPlanEdit
 * overloads, the ones with a planId post to "plan/edit" and the others post to "plan/save". Only
 * onNext is overridden, so this class never calls the view when a request fails.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanEditBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanGetMinimumDiscountBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanEditPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanEditView;

import java.math.BigDecimal;

public class PlanEditImpl implements PlanEditPresenter {

    /**
     * Receives every answer from this presenter. It must be non-null by the time any response
     * arrives, because each onNext calls it directly.
     */
    public PlanEditView mView;

    public PlanEditImpl(PlanEditView view) {
        this.mView = view;
    }

    /**
     * Creates a plan through "plan/save". Numbers are sent as decimal strings, so customerId 42
     * goes as "42". dealTime is sent under the key "dealtime". amount must not be null because
     * toString is called on it, and new BigDecimal("12.50") goes as "12.50", keeping its scale.
     */
    @Override
    public void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId", customerId + "")
                .put("type", type + "")
                .put("goodsId", goodsId + "")
                .put("quantity", quantity + "")
                .put("amount", amount.toString())
                .put("dealtime", dealTime + "")
                .decryptJsonObject().goPlanEditCommit("plan/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<com.valdatro.xibaojing.base.BaseBean>() {
            @Override
            public void onNext(com.valdatro.xibaojing.base.BaseBean baseBean) {

                // The whole BaseBean is handed on without its status being checked, so the view
                // has to decide whether the save succeeded.
                mView.onCommitPlanEdit(baseBean);
            }
        });
    }

    /**
     * Same "plan/save" request as the overload above, plus personsLiableIds, which is sent exactly
     * as the caller built it.
     */
    @Override
    public void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime, String personsLiableIds) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId", customerId + "")
                .put("type", type + "")
                .put("goodsId", goodsId + "")
                .put("quantity", quantity + "")
                .put("amount", amount.toString())
                .put("dealtime", dealTime + "")
                .put("personsLiableIds", personsLiableIds)
                .decryptJsonObject().goPlanEditCommit("plan/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<com.valdatro.xibaojing.base.BaseBean>() {
            @Override
            public void onNext(com.valdatro.xibaojing.base.BaseBean baseBean) {

                mView.onCommitPlanEdit(baseBean);
            }
        });
    }

    /**
     * Passing a planId turns the request into an update posted to "plan/edit". The id goes as
     * decimal text, so planId 7 is sent as "7". The other fields, and the non-null rule for
     * amount, are the same as for saving.
     */
    @Override
    public void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime) {

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId + "")
                .put("customerId", customerId + "")
                .put("type", type + "")
                .put("goodsId", goodsId + "")
                .put("quantity", quantity + "")
                .put("amount", amount.toString())
                .put("dealtime", dealTime + "")
                .decryptJsonObject().goPlanEditCommit("plan/edit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<com.valdatro.xibaojing.base.BaseBean>() {
            @Override
            public void onNext(com.valdatro.xibaojing.base.BaseBean baseBean) {

                mView.onCommitPlanEdit(baseBean);
            }
        });
    }

    /**
     * Update through "plan/edit" that also sends personsLiableIds unchanged. It reports through
     * the same onCommitPlanEdit callback as the other three overloads, so the view cannot tell
     * which overload answered.
     */
    @Override
    public void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime, String personsLiableIds) {

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId + "")
                .put("customerId", customerId + "")
                .put("type", type + "")
                .put("goodsId", goodsId + "")
                .put("quantity", quantity + "")
                .put("amount", amount.toString())
                .put("dealtime", dealTime + "")
                .put("personsLiableIds", personsLiableIds)
                .decryptJsonObject().goPlanEditCommit("plan/edit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<com.valdatro.xibaojing.base.BaseBean>() {
            @Override
            public void onNext(com.valdatro.xibaojing.base.BaseBean baseBean) {

                mView.onCommitPlanEdit(baseBean);
            }
        });
    }


    /**
     * planId is already a String here and goes out unchanged, unlike the int planId of the edit
     * overloads. The answer is typed as BaseBean<PlanEditBean>.
     */
    @Override
    public void getPlanEditDetailByPlanId(String token, String planId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId)
                .decryptJsonObject().goPlanEditDetailByPlanId("plan/findDetailByPlanId", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<com.valdatro.xibaojing.base.BaseBean<com.valdatro.xibaojing.ui.model.dynamic.PlanEditBean>>() {
            @Override
            public void onNext(BaseBean<PlanEditBean> baseBean) {

                mView.onGetPlanEditDetailByPlanId(baseBean);
            }
        });

    }

    /**
     * Asks "card/getMinDiscountByCustomerId" for one customer. customerId 42 is sent as "42", and
     * the typed answer goes to onGetMinDiscountByCustomerId.
     */
    @Override
    public void getMinDiscountByCustomerId(String token, int customerId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId", customerId + "")
                .decryptJsonObject().goPlanGetMinimumDiscount("card/getMinDiscountByCustomerId", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<PlanGetMinimumDiscountBean>>() {
            @Override
            public void onNext(BaseBean<PlanGetMinimumDiscountBean> baseBean) {
                mView.onGetMinDiscountByCustomerId(baseBean);
            }
        });
    }

}
