/*
 * Saves and reads a goal for a SettingGoalView, using a token set in the constructor. settingGoal
 * sends every field of a SettingGoalEntity to the save-or-update endpoint, and queryGoal fetches
 * the summary for a target time, user and department. Both treat status 200 as success and any
 * other status as failure, which toasts the server's message. Transport errors toast a fixed
 * network-error text instead. Every failure path ends in errorSetting, so the view gets one
 * callback for both save and query errors.
 */
package com.valdatro.xibaojing.ui.presenterimpl.goal;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.goal.QueryGoalEntity;
import com.valdatro.xibaojing.ui.model.goal.SettingGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.SettingGoalPresenter;
import com.valdatro.xibaojing.ui.viewinterface.goal.SettingGoalView;
import com.valdatro.xibaojing.utils.ToastUtils;

public class SettingGoalPresenterImpl implements SettingGoalPresenter {
    private String mToken;
    private SettingGoalView mSettingGoalView;
    /**
     * The token comes first and the view second, the reverse of the other goal presenters'
     * constructors.
     */
    public SettingGoalPresenterImpl(String mToken, SettingGoalView mSettingGoalView) {
        this.mToken = mToken;
        this.mSettingGoalView = mSettingGoalView;
    }

    @Override
    public void settingGoal(SettingGoalEntity entity) {
        // Each getter's value is put as returned, and the keys must match the server's field names
        // exactly, including the lowercase "projectdoAmount".
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("id",entity.getId())
                .put("targetTime",entity.getTargetTime())
                .put("userId",entity.getUserId())
                .put("departId",entity.getDepartId())
                //拓客目标
                .put("smAdvanceAmount",entity.getSmAdvanceAmount())
                .put("emAdvanceAmount",entity.getEmAdvanceAmount())
                //销售目标
                .put("projectSaleAmount",entity.getProjectSaleAmount())
                .put("goodsSaleAmount",entity.getGoodsSaleAmount())
                //执行目标
                .put("projectdoAmount",entity.getProjectdoAmount())
                .put("traffic",entity.getTraffic())
                .decryptJsonObject()
                .settingGoal("v56/action/target/saveOrUpdate",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only status 200 counts as saved. For example, status 500 toasts the
                        // server's msg and then calls errorSetting.
                        if (baseBean.getStatus() == 200){
                            mSettingGoalView.settingSuccess();
                        }else {
                            ToastUtils.showToast(mContext,baseBean.getMsg());
                            mSettingGoalView.errorSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then a fixed message is toasted, so the
                        // user never sees the actual cause.
                        super.onError(e);
                        ToastUtils.showToast(mContext,"网络错误");
                        mSettingGoalView.errorSetting();
                    }
                });
    }

    @Override
    public void queryGoal(String targetTime, String userId, String departId) {
        // Only reads; it sends the same token, time, user and department keys that settingGoal
        // uses for saving.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mToken)
                .put("targetTime",targetTime)
                .put("userId",userId)
                .put("departId",departId)
                .decryptJsonObject()
                .queryGoal("v56/action/target/getBeautySummary",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<QueryGoalEntity>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<QueryGoalEntity>>() {

                    @Override
                    public void onNext(BaseBean<QueryGoalEntity> baseBean) {
                        // Data is delivered only on status 200. Any other status skips
                        // querySuccess and reports through errorSetting, the same callback a
                        // failed save uses.
                        if (baseBean.getStatus() == 200){
                            mSettingGoalView.querySuccess(baseBean.getData());
                        }else {
                            ToastUtils.showToast(mContext,baseBean.getMsg());
                            mSettingGoalView.errorSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handled the same way as a failed save: base handling first, then the
                        // fixed toast and errorSetting.
                        super.onError(e);
                        ToastUtils.showToast(mContext,"网络错误");
                        mSettingGoalView.errorSetting();
                    }
                });
    }

}
