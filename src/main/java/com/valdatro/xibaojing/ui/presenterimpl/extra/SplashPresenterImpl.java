/*
 * Fetches the splash-screen image data and reports ad clicks for a SplashView. Each method builds
 * its request through RetrofitManager by putting form fields, then calls a BaseApiServer endpoint
 * with the shared key and phone type. It applies the manager's scheduler transformer and
 * subscribes, and results go back to the view given to the constructor.
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.presenter.extra.SplashPresenter;
import com.valdatro.xibaojing.ui.viewinterface.extra.SplashView;
import com.valdatro.xibaojing.utils.LogUtils;

/**
 * 启动页广告
 */

public class SplashPresenterImpl implements SplashPresenter {
    /**
     * Receives every result. It is set once in the constructor and never replaced.
     */
    private SplashView mSplashView;
    public SplashPresenterImpl(SplashView splashView){
        mSplashView = splashView;
    }

    @Override
    public void getAdvertisement(String token) {
        // Sends only the token. The parsed BaseBean is handed to the view without checking its
        // status or data, so the view has to look at both itself.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .decryptJsonObject()
                .goGetSplashAdvertisement("start/getStartImg",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<MainPopImageBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<MainPopImageBean>>() {
                    @Override
                    public void onNext(BaseBean<MainPopImageBean> splashImageData) {
                        mSplashView.onGetAdvertisement(splashImageData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure becomes a bare onError call on the view, and the Throwable
                        // is not passed along.
                        mSplashView.onError();
                    }
                });
    }

    @Override
    public void countArticleClick(String token,String adsId, String onType) {
        // Counts a click without any view callback. adsId and onType go out as the id and type
        // fields, and nothing is reported back on success or failure.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("id",adsId)
                .put("type",onType)
                .decryptJsonObject()
                .goCountArticleClick("static/article/countArticleClick",RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a non-null bean with status 200 is logged. Any other status is
                        // dropped without notice.
                        if(baseBean != null && baseBean.getStatus() == 200)
                            LogUtils.getInstance().error("启动页广告统计成功！！！");
                    }

                });
    }
}
