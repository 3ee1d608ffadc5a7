/*
 * Keeps the plan home screen's filter state (selected month, week range, department and staff) and
 * turns it into server requests. init must run first. It sets the month, loads the current user
 * through UserTableDao into UserManager, picks the default department and user from the user's
 * role, builds the staff label, resets the week list and hands the user data to the view. Most
 * other methods read userInstance, which stays null until init runs. requestPlanHomeData reads the
 * filter fields at the moment it is called. The diagnosis URL and the manage scope list are
 * fetched once and kept in fields that getPlanDiagnosisUrl and showSelectManageScopeDialog read.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import android.content.Context;
import android.net.Uri;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.CustomizedAccountNameBean;
import com.valdatro.xibaojing.ui.model.plan.PlanHomeBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanHomePresenter;
import com.valdatro.xibaojing.ui.view.plan.view.OptionPopUpWindow;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanHomeView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PlanHomePresenterImpl extends BasePresenterImpl<PlanHomeView> implements PlanHomePresenter {
    /**
     * Set only in init and read by the request, option and role methods.
     */
    private UserManager userInstance;

    /**
     * Stays null until requestManageScope succeeds. showSelectManageScopeDialog passes it to the
     * view even while it is still null.
     */
    private List<JurisdictionLimitBean> manageScopeList;
    private String planDiagnosisUrl;
    /**
     * null means no week has been chosen. initWeekList clears both fields, and they are sent as
     * they are in the home request.
     */
    String weekStartDate;
    String weekEndDate;

    private String departName;
    private String departId;

    private String userName;
    private String userId;

    /**
     * A date in yyyy-MM-dd form, starting as the first day of the month. It is parsed with that
     * pattern in requestPlanHomeData and initWeekList.
     */
    private String currentDate;

    /**
     * Text shown for the current department or staff filter, rebuilt by configSelectedStaffText.
     */
    private String selectedStaffString;


    public PlanHomePresenterImpl(PlanHomeView view) {
        super(view);
    }



    @Override
    public void requestPlanHomeData() {
        // currentDate is parsed with the yyyy-MM-dd pattern into a timestamp and sent as its
        // string as startTime.
        String startTime = String.valueOf(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"));
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("startTime", startTime)
                .put("weekStartDate", weekStartDate)
                .put("weekEndDate", weekEndDate)
                .put("departId", departId)
                .put("userId", userId)
                .decryptJsonObject()
                .requestPlanHomeData("actionplan/showIndex", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<PlanHomeBean>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<PlanHomeBean>>(mView) {
                    @Override
                    public void onSuccess(BaseBean<PlanHomeBean> bean) {
                        if (mView != null) {
                            mView.onRequestPlanHomeData(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            // This handler alone uses the three-argument onRequestError and passes
                            // true.
                            mView.onRequestError(isUnauthorized, errorMessage, true);
                        }
                    }
                }));
    }

    @Override
    public void requestCustomizedAccountName() {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .decryptJsonObject()
                .requestCustomizedAccountNameData("index/getSmEmSonAccountName", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<CustomizedAccountNameBean>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<CustomizedAccountNameBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CustomizedAccountNameBean> bean) {
                        if (mView != null) {
                            mView.onRequestCustomizedAccountName(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }
                    }
                }));
    }

    /**
     * 诊断
     */
    @Override
    public void requestPlanDiagnosisUrl() {
        // Once a URL is cached, later calls skip the network. A failed request leaves it null, so
        // the next call tries again.
        if (planDiagnosisUrl != null) return;
        String guanShuSSOToken = getGuanShuSSOToken(userInstance.getGuanDataUrl());
        // With no GuanData URL, or one without an ssoToken parameter, no request is sent and the
        // URL stays null.
        if (guanShuSSOToken == null) return;

        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("ssoToken", guanShuSSOToken)
                .put("type", "1")
                .decryptJsonObject()
                .requestPlanDiagnosisUrl("guan/getUrlByType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<String>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // The URL is only stored and the view is not told. getPlanDiagnosisUrl
                        // returns null until this runs.
                        planDiagnosisUrl = bean.getData();
                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }
                    }
                }));
    }

    @Override
    public String getGuanShuSSOToken(String guanShuDataUrl) {
        if (guanShuDataUrl == null) return null;

        return Uri.parse(guanShuDataUrl).getQueryParameter("ssoToken");
    }

    /**
     * 更多对应的数据
     */
    @Override
    public List<OptionPopUpWindow.Option> getOptionList() {
        // Goal and activity options are always added. When isAllowedToAddPlan accepts currentDate,
        // the plan option is put at index 0, giving plan, goal, activity; otherwise only goal and
        // activity are returned.
        List<OptionPopUpWindow.Option> optionList = new ArrayList<>();

        optionList.add(new OptionPopUpWindow.Option(R.drawable.icon_set_goal, "目标设定"));
        optionList.add(new OptionPopUpWindow.Option(R.drawable.icon_set_activity, "活动设置"));
        if (userInstance.isAllowedToAddPlan(currentDate)) {
            optionList.add(0, new OptionPopUpWindow.Option(R.drawable.icon_set_plan, "规划计划"));
        }

        return optionList;
    }

    /**
     * 权限相关
     */
    @Override
    public void requestManageScope() {
        // A non-empty cached list skips the request. A null or empty one is requested again.
        if (manageScopeList!= null && !manageScopeList.isEmpty()) {
            return;
        }
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .decryptJsonObject()
                .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<JurisdictionLimitBean>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<JurisdictionLimitBean>> bean) {
                        manageScopeList = bean.getData();
                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }
                    }
                }));
    }

    @Override
    public void init(Context context) {
        // The order matters: currentDate and userInstance must be set before the role, label and
        // week steps that read them.
        currentDate = DateTimeUtils.getFirstDayInMonth();
        userInstance = UserManager.getInstance(UserTableDao.getInstance(context).getUserTable());
        initDepartIdAndUserId();
        configSelectedStaffText();
        initWeekList();
        mView.onInitUserData(currentDate, userInstance);
    }

    @Override
    public void initWeekList() {
        // The week list is rebuilt for currentDate and any earlier week choice is cleared, so the
        // next home request sends null week bounds until setWeekStartAndEndDate is called.
        weekStartDate = null;
        weekEndDate = null;
        mView.onInitWeekList(DateTimeUtils.getWeekListInMonth(currentDate, "yyyy-MM-dd"));
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    @Override
    public void setCurrentDate(String currentDate) {
        // Changing the month always clears the chosen week through initWeekList.
        this.currentDate = currentDate;
        initWeekList();
    }

    @Override
    public String[] getWeekStartAndEndDate() {
        // Returns a new two-element array on each call, and either element may be null.
        return new String[]{weekStartDate, weekEndDate};
    }

    @Override
    public void setWeekStartAndEndDate(String weekStartDate, String weekEndDate) {
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
    }

    @Override
    public String getCurrentDepartId() {
        return departId;
    }

    @Override
    public String getCurrentDepartName() {
        return departName;
    }

    @Override
    public String getCurrentUserId() {
        return userId;
    }

    @Override
    public String getCurrentUserName() {
        return userName;
    }

    @Override
    public void setDepartIdAndDepartName(String departId, String departName) {
        this.departName = departName;
        this.departId = departId;
    }

    @Override
    public void setUserIdAndUserName(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        // The label depends on the user fields, so it is rebuilt here and the view gets the new
        // text.
        configSelectedStaffText();
    }

    @Override
    public String getPlanDiagnosisUrl() {
        return planDiagnosisUrl;
    }

    @Override
    public void showSelectManageScopeDialog() {
        mView.onShowSelectManageScopeDialog(manageScopeList);
    }

    /**
     * 判断选取哪个部门
     */
    private void initDepartIdAndUserId() {
        // A cosmetologist is fixed to their own department and to themselves. An advisor gets
        // their own department with userId left null, meaning all staff. Any other role leaves
        // both null, meaning all stores.
        if (userInstance.isCosmetologist()) {
            departId = userInstance.getDepartId();
            userId = userInstance.getId();
            userName = userInstance.getUserName();
            departName = userInstance.getDepartName();
        } else if (userInstance.isAdvisor()) {
            departId = userInstance.getDepartId();
            departName = userInstance.getDepartName();
        }
    }

    public void configSelectedStaffText() {
        // For a shop manager or C-level user, no department gives "全部门店", a department without a
        // user gives departName, and both give userName. For an advisor, no user gives "全部员工". Any
        // other role keeps the previous value, which is null at first.
        if (userInstance.isShopManager() || userInstance.isCLevel()) {
            selectedStaffString = departId == null ? "全部门店" : userId == null ? departName : userName;
        } else if (userInstance.isAdvisor()) {
            selectedStaffString = userId == null ? "全部员工" : userName;
        }

        // The view is called even when no role branch matched.
        mView.onConfigSelectedStaffText(selectedStaffString);
    }

}
