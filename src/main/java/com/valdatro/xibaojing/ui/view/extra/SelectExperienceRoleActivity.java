/*
 * Lets the user pick one of four demo roles and logs in as that role's account. Each role tile
 * sends a mobile number from string resources, plus a company id resource, to login/login through
 * Retrofit. A 200 reply stores the token, saves the user row, sets the loginSuccess flag, resumes
 * JPush and opens MainActivity. Going back depends on the "activity" extra read in initView:
 * "service" just finishes, and any other value opens ExperiencePassActivity. On each resume, a
 * running FloatViewService is stopped.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.jpush.JPushManager;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.service.FloatViewService;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class SelectExperienceRoleActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.select_role_boss)
    RelativeLayout mSelectRoleBoss;
    @BindView(R.id.select_storer_boss)
    RelativeLayout mSelectStore;
    @BindView(R.id.select_role_advise)
    RelativeLayout mSelectRoleAdvise;
    @BindView(R.id.select_beautician_icon)
    RelativeLayout mSelectBeautician;
    @BindView(R.id.come_back_experience_button)
    Button mComeBackExperience;
    /**
     * Only the exact value "service" makes goBack finish. A missing extra (null) or any other
     * value opens ExperiencePassActivity instead.
     */
    private String intentField;//判断从哪个Activity进行跳转的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_select_experience_role);
        // Binding must come before initView, which dereferences the bound fields to attach this
        // activity as their click listener.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        intentField = getIntent().getStringExtra("activity");
        mTitleName.setText("体验通道");

        mReturn.setOnClickListener(this);
        mSelectRoleBoss.setOnClickListener(this);
        mSelectStore.setOnClickListener(this);
        mSelectRoleAdvise.setOnClickListener(this);
        mSelectBeautician.setOnClickListener(this);
        mComeBackExperience.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断Service是否在后台存在
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans all running services (Integer.MAX_VALUE asks for no limit) by class name. The
        // string must equal FloatViewService's fully qualified name, or the stop is skipped.
        if (MusicServiceIsStart(manager.getRunningServices(Integer.MAX_VALUE), "com.valdatro.xibaojing.service.FloatViewService")) {
            stopService(new Intent(this, FloatViewService.class));
        }
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick returns true the tap is dropped before any branch,
        // including back and logout.
        if (StringUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.ll_title_bar_come_back:
                goBack();
                return;
            case R.id.select_role_boss:
                // The role tiles differ only in which string resource supplies the account passed
                // to ExperienceRoleLogin.
                ExperienceRoleLogin(getResources().getString(R.string.experience_manager_mobile));
                return;
            case R.id.select_storer_boss:
                ExperienceRoleLogin(getResources().getString(R.string.experience_store_mobile));
                return;
            case R.id.select_role_advise:
                ExperienceRoleLogin(getResources().getString(R.string.experience_assistant_mobile));
                return;
            case R.id.select_beautician_icon:
                ExperienceRoleLogin(getResources().getString(R.string.experience_beautician_mobile));
                return;
            case R.id.come_back_experience_button:
                // The exit button hands off to JPushManager.JPushLoginOut and does no navigation
                // of its own here.
                JPushManager.JPushLoginOut(this);
                return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is consumed. Repeats from a held key fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // With the constant first, a null extra cannot throw and takes the else branch.
        if ("service".equals(intentField)){
            finish();
        }else {
            startActivity(ExperiencePassActivity.class,true);
        }
    }

    /**
     * 体验角色登录方法
     * @param mobile 要体验的账户
     */
    private void ExperienceRoleLogin(final String mobile) {

        // Puts account and company id into the request, posts it with RetrofitManager's key and
        // phone type, then applies the shared scheduler transformer before subscribing. Errors are
        // left to BaseSubscriber's own handling.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("account", mobile)
                .put("companyId", getResources().getString(R.string.experience_company_id))
                .decryptJsonObject()
                .goPostLogin("login/login", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<LoginBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<LoginBean>>() {
                    @Override
                    public void onNext(BaseBean<LoginBean> loginBeanBaseBean) {
                        // Only status 200 counts as success. Any other status shows the server's
                        // message and the user stays on this screen.
                        if (loginBeanBaseBean.getStatus() == 200) {
                            // The token is committed first, then the user row, then the
                            // loginSuccess flag that SplashActivity checks on the next start.
                            SharedPrefUtils.getInstance().putStringValueCommit("LOGIN_TOKEN", loginBeanBaseBean.getData().getToken());
                            //保存用户信息
                            saveUserEntity(loginBeanBaseBean);
                            //设置登陆成功
                            SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", true);
                            //恢复极光推送
                            JPushInterface.resumePush(SelectExperienceRoleActivity.this);

                            // Passing true finishes this activity after MainActivity starts.
                            startActivity(MainActivity.class,true);
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), loginBeanBaseBean.getMsg());//数据信息异常
                        }
                    }
                });
    }

    /**
     * 体验管家登录后
     * @param loginBeanBaseBean 返回信息的model对象
     */
    private void saveUserEntity(BaseBean<LoginBean> loginBeanBaseBean) {
        // Copies the login reply field by field into a new UserTable and adds it through
        // UserTableDao. Values joined with "" become strings, so a null field is stored as the
        // text "null", not as null.
        UserTable userTable = new UserTable();
        LoginBean loginBean = loginBeanBaseBean.getData();
        userTable.setId(loginBean.getId() + "");
        userTable.setAccount(loginBean.getAccount());
        userTable.setUsername(loginBean.getUsername());
        userTable.setMobile(loginBean.getMobile());
        userTable.setAvatarapp(loginBean.getAvatarapp());
        userTable.setXbrole("" + loginBean.getXbrole());
        userTable.setDepartmentName(loginBean.getDepartmentName());
        userTable.setDepartmentId("" + loginBean.getDepartmentId());
        userTable.setCompanyName("" + loginBean.getCompanyName());
        userTable.setCompanyId("" + loginBean.getCompanyId());
        userTable.setPositionName("" + loginBean.getPositionName());
        userTable.setAreaName("" + loginBean.getAreaName());
        userTable.setToken("" + loginBean.getToken());
        userTable.setGuanDataUrl("" + loginBean.getGuanDataUrl());

        UserTableDao.getInstance(SelectExperienceRoleActivity.this).add(userTable);
    }

    /**
     * Linear search that stops at the first entry whose component class name equals className. An
     * empty list returns false.
     */
    private boolean MusicServiceIsStart(List<ActivityManager.RunningServiceInfo> mServiceList, String className) {
        boolean isStart = false;
        //循环遍历服务里是否含有你的服务
        for (int i = 0; i < mServiceList.size(); i++) {
            //判断服务名字
            if (className.equals(mServiceList.get(i).service.getClassName())) {
                isStart = true;
                break;
            }
        }
        return isStart;
    }

    /**
     * Starts the target and, when finish is true, closes this activity so it leaves the back
     * stack.
     */
    protected void startActivity(Class targetActivityClass, boolean finish) {
        startActivity(new Intent(this, targetActivityClass));
        if (finish) {
            finish();
        }
    }
}
