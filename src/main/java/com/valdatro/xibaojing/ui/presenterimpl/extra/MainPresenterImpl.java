/*
 * Loads main-screen data: a popup image, article click counting, three contact lists, an
 * unread-message flag, a digital-store token and a company list. Workmates, groups and departments
 * come from the same friend/getFriendList endpoint, chosen by type "0", "1" or "2", and each is
 * parsed into its own table type. Most results go straight to mView. The digital-store token is
 * stored in SPUtils, and the company list goes to SharedPrefUtils. Every call uses
 * fixedThreadTransformer() except getPhysiqueCustomerToken, which uses schedulersTransformer().
 */
package com.valdatro.xibaojing.ui.presenterimpl.extra;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.DigitalStoreTokenBean;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.presenter.extra.MainPresenter;
import com.valdatro.xibaojing.ui.viewinterface.extra.MainView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import java.util.List;

public class MainPresenterImpl implements MainPresenter {

    /**
     * Set in the constructor; the view-bound callbacks read it when responses arrive.
     */
    public MainView mView;

    public MainPresenterImpl(MainView view) {
        mView = view;
    }

//    start/getPopImg

    /**
     * 获得弹窗Img
     */
    @Override
    public void getPopImage(String token) {
        // Uses fixedThreadTransformer(), so onGetPopImage runs on whatever thread that transformer
        // delivers to.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).decryptJsonObject().goMainGetPopImage("start/getPopImg", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<MainPopImageBean>>() {
            @Override
            public void onNext(BaseBean<MainPopImageBean> baseBean) {
                mView.onGetPopImage(baseBean);
            }
        });
    }

//    start/countPopPictureClick

    /**
     * 统计文章点击次数
     */
    @Override
    public void countArticleClick(String token, String articleId, String pictureId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).put("article_id", articleId).put("picture_id", pictureId).decryptJsonObject().goCountArticleClick("start/countPopPictureClick", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Both a non-null bean and status 200 are needed before a success line is logged;
                // any other outcome is silent.
                if (baseBean != null && baseBean.getStatus() == 200) {
                    LogUtils.getInstance().error("动态首页静学堂文章统计成功！！！");
                }
            }
        });
    }

    /**
     * 获得同事列表
     *
     * @param token
     * @param companyId
     */
    @Override
    public void getWorkMateList(String token, String companyId) {
        // Type "0" asks for workmates; the group and department calls below post to the same path
        // with "1" and "2".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).put("companyId", companyId).put("type", "0").decryptJsonObject().goContactWorkMate("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<List<WorkMateTable>>>() {
            @Override
            public void onNext(BaseBean<List<WorkMateTable>> listBaseBean) {
                mView.onGetWorkMateList(listBaseBean);
            }
        });
    }

    /**
     * 获得群
     *
     * @param token
     * @param companyId
     */
    @Override
    public void getGroupList(String token, String companyId) {
        // Type "1" selects groups, and the response is parsed as a list of GroupTable.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).put("companyId", companyId).put("type", "1").decryptJsonObject().goContactGroup("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<List<GroupTable>>>() {
            @Override
            public void onNext(BaseBean<List<GroupTable>> listBaseBean) {
                mView.onGetGroupList(listBaseBean);
            }
        });
    }

    /**
     * 获得部门
     *
     * @param token
     * @param companyId
     */
    @Override
    public void getDepartmentList(String token, String companyId) {
        // Type "2" selects departments, and the response is parsed as a list of DepartmentTable.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).put("companyId", companyId).put("type", "2").decryptJsonObject().goContactDepartment("friend/getFriendList", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DepartmentTable>>>() {
            @Override
            public void onNext(BaseBean<List<DepartmentTable>> listBaseBean) {
                mView.onGetDepartmentList(listBaseBean);
            }
        });
    }

//    friend/isHaveNotReadMsg

    /**
     * 获得未读消息
     */
    @Override
    public void getJaguarBaoUnReadMessage(String token, String userId) {
        // The response data is typed as a plain String and passed to the view unparsed.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token).put("userId", userId).decryptJsonObject().goJaguarQueryUnReadMessage("friend/isHaveNotReadMsg", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                mView.onGetJaguarBaoUnReadMessage(stringBaseBean);
            }
        });
    }

    /**
     * 获取智能体质 Token
     *
     * @param token
     */
    @Override
    public void getPhysiqueCustomerToken(String token) {
        // Calls getApiServiceNoToken with a full digital-store URL, the literal "USER" and the app
        // token, and expects a DigitalStoreTokenBean back.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).getApiServiceNoToken().getPhysiqueCustomerToken(
                URLs.digitalStoreBaseUrl + "aiwo-plat-authserver/secretFreeToken/getToken", "USER", token).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DigitalStoreTokenBean>>() {
            @Override
            public void onNext(BaseBean<DigitalStoreTokenBean> basePhysiqueCustomerBean) {
                // ObjectUtils.isNotEmpty rejects both missing data and an empty token string. When
                // either check fails, nothing is written and any token stored earlier stays in
                // place.
                if (ObjectUtils.isNotEmpty(basePhysiqueCustomerBean.getData()) && ObjectUtils.isNotEmpty(basePhysiqueCustomerBean.getData().token)) {
                    // Stored in blankj SPUtils under DIGITAL_STORE_TOKEN, which is a separate
                    // store from the SharedPrefUtils used by getCompanyList.
                    SPUtils.getInstance().put("DIGITAL_STORE_TOKEN", basePhysiqueCustomerBean.getData().token);
                }
            }
        });
    }

    @Override
    public void getCompanyList() {
        // Reuses the goJaguarQueryUnReadMessage API method with an absolute URL and no put
        // parameters, so the company list arrives as a raw String.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).decryptJsonObject().goJaguarQueryUnReadMessage(
                URLs.digitalStoreBaseUrl + "aiwo-product-manual/healthyCompanyAuth/getCompanyList", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.fixedThreadTransformer()).subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // Only the bean itself is checked; the status is not, so whatever getData()
                // returns is written under healthy_company_list.
                if (ObjectUtils.isNotEmpty(stringBaseBean)) {
                    SharedPrefUtils.getInstance().putStringValueCommit("healthy_company_list", stringBaseBean.getData());
                }
            }
        });
    }
}
