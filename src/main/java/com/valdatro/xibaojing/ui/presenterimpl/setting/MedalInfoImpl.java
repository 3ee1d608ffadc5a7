/*
 * Loads medal details, medal rankings and medal rules, and sends thumbs-up requests, forwarding
 * each parsed response to a MedalInfoView. Each method takes the token as a parameter and builds
 * an independent request, and nothing but the view is stored between calls. The type string is
 * passed through unchanged to the rank, thumbs-up and rule requests. Only onNext is overridden, so
 * failures never reach the view from this class.
 */
package com.valdatro.xibaojing.ui.presenterimpl.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.presenter.setting.MedalInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.setting.MedalInfoView;

import java.util.List;

public class MedalInfoImpl implements MedalInfoPresenter {

    /**
     * Public field, assigned in the constructor and used by every callback.
     */
    public MedalInfoView mView;


    public MedalInfoImpl(MedalInfoView view) {
        this.mView = view;
    }

    @Override
    public void getMedalInfo(String token) {
        // Sends only the token; the reply parses into a single MedalInfoBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .getMedalInfo("user/medal", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MedalInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MedalInfoBean> baseBean) {
                        mView.onMedalInfo(baseBean);
                    }
                });
    }

    @Override
    public void getMedalRank(String token, String type) {
        // type is sent unchanged as a string. The reply is a list of MedalRankBean, handed to the
        // view as is.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("type", type)
                .decryptJsonObject()
                .getMedalRank("user/medalRank", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<MedalRankBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<MedalRankBean>> baseBean) {
                        mView.onMedalRank(baseBean);
                    }
                });
    }

    @Override
    public void thumbsUp(String token, String beUserId, String type) {
        // beUserId and type are sent as given alongside the token, and the untyped BaseBean reply
        // is forwarded.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("beUserId", beUserId)
                .put("type", type)
                .decryptJsonObject()
                .thumbsUp("user/thumbsUp", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // This view callback has the same name as the presenter method, thumbsUp,
                        // unlike the on-prefixed callbacks elsewhere in this class.
                        mView.thumbsUp(baseBean);

                    }
                });
    }

    @Override
    public void medalRule(String token, String type) {
        // Takes the same parameters as getMedalRank but uses the rule path, and parses the reply
        // into a list of RulesBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("type", type)
                .decryptJsonObject()
                .medalRule("user/medalRule", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<RulesBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RulesBean>> listBaseBean) {
                        mView.onMedalRule(listBaseBean);
                    }
                });
    }
}
