/*
 * Loads per-person goal summaries and the list of stores for a PersonnelGoalView, using a token
 * fixed at construction. Both requests report errors through the same errorGoal callback. Neither
 * override calls super.onError, so the base subscriber's error handling is replaced rather than
 * extended.
 */
package com.valdatro.xibaojing.ui.presenterimpl.goal;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.PersonnelGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.PersonnelGoalPresenter;
import com.valdatro.xibaojing.ui.viewinterface.goal.PersonnelGoalView;

import java.util.List;

public class PersonnelGoalPresenterImpl implements PersonnelGoalPresenter{
    private PersonnelGoalView mPersonnelGoalView;
    /**
     * Token sent with both requests, set once in the constructor.
     */
    private String mToken;
    public PersonnelGoalPresenterImpl(PersonnelGoalView personnelGoalView,String token){
        mPersonnelGoalView = personnelGoalView;
        mToken = token;
    }
    @Override
    public void getPersonnelGoalList(String time, String userId, String departId,int queryType) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("userId",userId)
                .put("departId",departId)
                .put("targetTime",time)
                .put("queryType", String.valueOf(queryType))
                .decryptJsonObject()
                .getPersonnelGoalList("v56/action/target/getUserSummary",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<PersonnelGoalEntity>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<PersonnelGoalEntity>>() {
                    @Override
                    public void onNext(BaseBean<PersonnelGoalEntity> personnelGoalBean) {
                        mPersonnelGoalView.responseGoalList(personnelGoalBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is dropped; the view only learns that the summary request
                        // failed.
                        mPersonnelGoalView.errorGoal();
                    }
                });
    }
    @Override
    public void getShopList(String userId) {
        // Same endpoint and fields as AdministerShopGoalImpl.getShopList. Only the view that
        // receives the list differs.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("userId",userId)
                .decryptJsonObject()
                .getAdministerShopList("v56/action/plan/getStoreList",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AdministerShopEntity>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AdministerShopEntity>>>() {
                    @Override
                    public void onNext(BaseBean<List<AdministerShopEntity>> listBaseBean) {
                        mPersonnelGoalView.responseShopList(listBaseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares errorGoal with the summary request, so the view gets the same
                        // signal whichever of the two failed.
                        mPersonnelGoalView.errorGoal();
                    }
                });
    }
}
