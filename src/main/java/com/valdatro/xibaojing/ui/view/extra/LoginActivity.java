/*
 * Runs the login screen, from restoring remembered credentials to opening the main screen after a
 * successful login. onCreate and onNewIntent both call initView, which fills the fields from
 * shared preferences, asks for storage permission and sets up keyboard tracking. onResume clears
 * the current session, token and per-company server addresses each time the screen comes back to
 * the front. Pressing the login button checks the privacy consent, then login() asks the presenter
 * for either a direct login or the account's company list. The presenter answers through
 * onLoginGetCompanyList and onLogin, which store the user, token and push registration and then
 * open MainActivity.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;
import com.valdatro.xibaojing.ui.presenter.extra.ExperiencePassPresenter;
import com.valdatro.xibaojing.ui.presenter.extra.LoginPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.ExperiencePassImpl;
import com.valdatro.xibaojing.ui.presenterimpl.extra.LoginPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.extra.ExperiencePassView;
import com.valdatro.xibaojing.ui.viewinterface.extra.LoginView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;

/**
 * 登录
 * Activity
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener, LoginView, ExperiencePassView {

    @BindView(R.id.ll_activity)
    LinearLayout mLlActivity;
    @BindView(R.id.iv_remember_password)
    ImageView mIvRememberPassword;
    @BindView(R.id.tv_remember_password)
    TextView mTvRememberPassword;
    @BindView(R.id.ll_remember_password)
    LinearLayout mLlRememberPassword;
    @BindView(R.id.bt_login)
    Button mLogin;
    @BindView(R.id.account_cross)
    ImageView mAccountCross;
    @BindView(R.id.password_cross)
    ImageView mPasswordCross;
    @BindView(R.id.edit_account)
    EditText mEditAccount;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.experience_pass)
    RelativeLayout mExperiencePass;
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;
    /**
     * Latest trimmed account text, kept current by the text watcher and read again in login(); the
     * presenter callbacks use it for the remembered account, the experience check and the company
     * login.
     */
    private String mSelectAccount;
    /**
     * Latest trimmed password text; onLoginGetCompanyList compares it with "123456" to decide
     * whether to send the user to change the password.
     */
    private String mSelectPassword;
    public LoginPresenter mLoginPresenter;
    /**
     * Set by the first back press and reset 2000 ms later, so a second press inside that window
     * leaves for the home screen.
     */
    private boolean isQuit;
    public ExperiencePassPresenter mPresenter;
    @BindView(R.id.activity_login_bottom)
    RelativeLayout mBottom;
    @BindView(R.id.iv_fm_ex_pass_account_privacy)
    CheckBox mIvPrivacy;
    @BindView(R.id.tv_fm_ex_pass_account_privacy)
    TextView mTvPrivacy;
    /**
     * Privacy consent flag, set by the checkbox listener; the login button does nothing but show a
     * toast while it is false.
     */
    public boolean isAgreePrivacy = false;
    public Handler mHandler = new Handler();
    /**
     * Recreated on every initView call, and the old helper is destroyed first so only one keyboard
     * listener stays active.
     */
    private KeyBoardHelper boardHelper;
    /**
     * Height left below mLlActivity on screen, measured once per initView; for example, a screen
     * 1920 px high with a 1600 px main layout gives 320.
     */
    private int mBottomMeasuredHeight;
    /**
     * Shared request code that ties the permission request to the fail and success handlers below.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_login);
        // Binding must come before initView, because initView reads and changes the bound views at
        // once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that code reading getIntent() sees the new one, then runs
        // initView again to reload the fields.
        setIntent(intent);
        initView();
    }


    //存储（读和写）失败
    @PermissionFail(requestCode = READ_WRITE_EXTERNAL_STORAGE)
    private void fail() {
        // When the storage permission is refused, the same two permissions are requested again
        // with the same request code.
        PermissionHelper.with(LoginActivity.this)
                .requestCode(READ_WRITE_EXTERNAL_STORAGE)
                .requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .request();
    }

    //存储（读和写）成功
    @PermissionSucceed(requestCode = READ_WRITE_EXTERNAL_STORAGE)
    private void success() {
    }

    //向用户说明为什么需要这些权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionHelper under the fixed storage request code, whatever
        // code arrived; the last argument is the permission label shown to the user.
        PermissionHelper.requestPermissionsResult(this, READ_WRITE_EXTERNAL_STORAGE, permissions, "存储（读和写）的权限");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, not just the first, so whatever session was active
        // before is discarded here.
        MyApplication.finishActivity();// 关闭所有activity

        UserManager.clear();
        // Commit writes synchronously, so the empty token and addresses are stored before
        // updateRetrofit reads them back.
        SharedPrefUtils.getInstance().putStringValueCommit("LOGIN_TOKEN", "");
        //清掉   ERP 和 APP 地址的临时储存
        SharedPrefUtils.getInstance().putStringValueCommit("SAVE_ERP_URL", "");
        SharedPrefUtils.getInstance().putStringValueCommit("SAVE_APP_URL", "");
        //再次更新 Retrofit 里地址
        RetrofitManager.getInstance().updateRetrofit();
    }

    /**
     * 监听键盘弹出的辅助类
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyBoardheight) {//键盘(keyBoardheight)显示高度
            LogUtils.getInstance().error("键盘显示高度 " + keyBoardheight);
            // Stored in the application so other screens can use the last known keyboard height.
            MyApplication.keyBoardHeight = keyBoardheight;
            // If the space below the layout is taller than the keyboard, hiding the bottom view is
            // enough to make room for it.
            if (mBottomMeasuredHeight > keyBoardheight) {
                mBottom.setVisibility(View.GONE);
            } else {
                // Otherwise the result is zero or negative and becomes the top margin, shifting
                // the layout upward; for example, 300 px of space and an 800 px keyboard give a
                // margin of -500.
                int newHeight = mBottomMeasuredHeight - keyBoardheight;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlActivity.getLayoutParams();
                params.topMargin = newHeight;
                mLlActivity.setLayoutParams(params);
            }
        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardHeight) {//隐藏键盘(oldKeyboardHeight)的高度
            LogUtils.getInstance().error("键盘隐藏高度 " + oldKeyboardHeight);
            // Undoes both changes made in OnKeyBoardPop, and the checks skip layout passes when
            // nothing needs to change.
            if (mBottom.getVisibility() != View.VISIBLE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlActivity.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                mLlActivity.setLayoutParams(params);
            }
        }
    };

    protected void initView() {
        StatusBarUtil.setLightMode(this);//设置深色的状态栏,这里设置黑色的字体
        StatusBarUtil.setColor(LoginActivity.this, -1, 1);//白色状态栏

        LogUtils.getInstance().error("LoginActivity在启动。。。。。。。。。。。。。。。。。。");
        // The guard stops onNewIntent from adding the same activity to the shared list twice;
        // onDestroy removes it.
        if (!MyApplication.activities.contains(this)) {
            MyApplication.activities.add(this);
        }

        // Presenters are rebuilt on each call; their results come back through the LoginView and
        // ExperiencePassView callbacks below.
        mLoginPresenter = new LoginPresenterImpl(this);
        mPresenter = new ExperiencePassImpl(this);

        //先判断用户是否记住密码的
        mSelectAccount = SharedPrefUtils.getInstance().getStringValue("loginAccount", "");
        mSelectPassword = SharedPrefUtils.getInstance().getStringValue("loginPwd", "");
        /* 关闭后输入框和按钮显示的问题*/
        if (StringUtils.isEmpty(mSelectAccount)) {
            mAccountCross.setVisibility(View.GONE);
        } else {
            mAccountCross.setVisibility(View.VISIBLE);
        }
        // Setting the text can fire the watchers added in initListener when this runs again from
        // onNewIntent, and they update the fields to the same values.
        mEditAccount.setText(mSelectAccount);
        if (StringUtils.isEmpty(mSelectPassword)) {
            mPasswordCross.setVisibility(View.GONE);
        } else {
            mPasswordCross.setVisibility(View.VISIBLE);
        }
        mEditPassword.setText(mSelectPassword);

        // Only a stored account and password together switch remember-login on and light up the
        // login button; otherwise the flag keeps its previous value.
        if (!StringUtils.isEmpty(mSelectAccount) && !StringUtils.isEmpty(mSelectPassword)) {
            Constants.IS_REMEMBER_LOGIN = true;
            setLlRememberPwdBg();
            setLoginButtonBg();
        }

        //检查 读写权限,是否可用
        PermissionHelper.with(this)
                .requestCode(READ_WRITE_EXTERNAL_STORAGE)
                .requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .request();

        // Captured before boardHelper is replaced, so it also decides below whether the click and
        // text listeners are attached.
        boolean isFirstInit = boardHelper == null;
        if (!isFirstInit) {
            boardHelper.onDestroy();
        }
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);

        // Measures after the first layout pass, when getMeasuredHeight returns a real value;
        // removing the listener at once limits the measurement to a single pass.
        mBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBottomMeasuredHeight = MyApplication.mHeightPixels - mLlActivity.getMeasuredHeight();
            }
        });

        if (isFirstInit) {
            // Attached only on the first call, since repeating it from onNewIntent would stack
            // duplicate text watchers and fire each update twice.
            initListener();
        }
    }


    private void initListener() {
        mLlActivity.setOnClickListener(this);
        mLlRememberPassword.setOnClickListener(this);
        mTvRememberPassword.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mAccountCross.setOnClickListener(this);
        mPasswordCross.setOnClickListener(this);
        mExperiencePass.setOnClickListener(this);
        mForgetPwd.setOnClickListener(this);
        mTvPrivacy.setOnClickListener(this);

        //EditText输入监听
        mEditAccount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored trimmed, while the clear icon depends on the untrimmed text, so input
                // made only of spaces still shows the icon.
                mSelectAccount = s.toString().trim();
                if (StringUtils.isEmpty(s.toString())) {
                    mAccountCross.setVisibility(View.GONE);
                } else {
                    mAccountCross.setVisibility(View.VISIBLE);
                }
                setLoginButtonBg();
            }
        });
        mEditPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectPassword = s.toString().trim();

                if (StringUtils.isEmpty(s.toString())) {
                    mPasswordCross.setVisibility(View.GONE);
                } else {
                    mPasswordCross.setVisibility(View.VISIBLE);
                }
                setLoginButtonBg();
            }
        });
        mIvPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAgreePrivacy = b;
            }
        });
    }

    /**
     * Sets the button background from the two cached fields; only when both are non-empty does it
     * make the button focusable and clickable, and it never turns that off.
     */
    private void setLoginButtonBg() {
        //让按钮显示上来
        if (StringUtils.isEmpty(mSelectAccount)) {
            mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
        } else if (StringUtils.isEmpty(mSelectPassword)) {
            mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
        } else {
            mLogin.setFocusable(true);
            mLogin.setClickable(true);
            mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too soon after the last one, as judged by StringUtils.isDoubleClick,
        // are dropped before any case runs.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_remember_password:
            case R.id.tv_remember_password://记住密码
                // Toggles the global flag, and setLlRememberPwdBg wipes the stored credentials
                // when the flag goes off.
                Constants.IS_REMEMBER_LOGIN = !Constants.IS_REMEMBER_LOGIN;
                setLlRememberPwdBg();
                break;
            case R.id.account_cross:
                mEditAccount.setText("");
                mSelectAccount = "";
                setLoginButtonBg();
                break;
            case R.id.password_cross:
                mEditPassword.setText("");
                mSelectPassword = "";
                setLoginButtonBg();
                break;
            case R.id.forget_pwd:
                //忘记密码.
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.experience_pass:
                //体验通行证.
                startActivity(new Intent(this, ExperiencePassActivity.class));
                break;
            case R.id.bt_login:
                // The keyboard is hidden before the consent check, so it closes even when login is
                // refused.
                hintKeyboard();
                if (isAgreePrivacy) {
                    //登录前清掉   ERP 和 APP 地址的临时储存
                    SharedPrefUtils.getInstance().putStringValueCommit("SAVE_ERP_URL", "");
                    SharedPrefUtils.getInstance().putStringValueCommit("SAVE_APP_URL", "");
                    //再次更新 Retrofit 里地址
                    RetrofitManager.getInstance().updateRetrofit();

                    login();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请勾选隐私协议后，再登录");
                }
                break;
            case R.id.iv_fm_ex_pass_account_privacy:
                if (isAgreePrivacy) {
                    mIvPrivacy.setBackgroundResource(R.drawable.x_ex_pass_unselecter);
                    isAgreePrivacy = false;
                } else {
                    mIvPrivacy.setBackgroundResource(R.drawable.x_ex_pass_selecter);
                    isAgreePrivacy = true;
                }
                break;
            case R.id.tv_fm_ex_pass_account_privacy://隐私.
                mPresenter.getSecret();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                ToastUtils.showToast(this, getResources().getString(R.string.exit_app));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                }, 2000);
            } else {
                // Opens the home screen as a new task instead of finishing, so this activity stays
                // alive in the background.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // Consumes every back press, so the default back handling never closes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 登录
     */
    private void login() {
        // The button is disabled before validation; the presenter callbacks turn it back on when
        // the request finishes.
        mLogin.setFocusable(false);
        mLogin.setClickable(false);

        // Reads the fields again instead of trusting the cached values, so the request uses
        // exactly what is on screen.
        mSelectAccount = mEditAccount.getText().toString().trim();
        mSelectPassword = mEditPassword.getText().toString().trim();

        if (StringUtils.isEmpty(mSelectAccount)) {
            return;
        }
        if (StringUtils.isEmpty(mSelectPassword)) {
            return;
        }

        // An experience account with password "123456" skips the company list and logs in at once,
        // passing the experience company id from resources as the second argument; the button is
        // turned back on straight away.
        if (isExperienceAccountName(mSelectAccount) && mSelectPassword.equals("123456")) {
            mLoginPresenter.login(mSelectAccount, getResources().getString(R.string.experience_company_id));
            mLogin.setFocusable(true);
            mLogin.setClickable(true);
        } else {
            // Every other account first fetches its company list; onLoginGetCompanyList chooses
            // what happens next.
            mLoginPresenter.loginGetCompanyList(mSelectAccount, mSelectPassword);
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserEntity(BaseBean<LoginBean> baseBean) {
        // Copies the login response into a table row, turning numeric fields into strings by
        // joining them with "", so a null object field becomes the text "null".
        UserTable mUser = new UserTable();
        LoginBean mBean = baseBean.getData();
        mUser.setId("" + mBean.getId());
        mUser.setAccount(mBean.getAccount());
        mUser.setUsername(mBean.getUsername());
        mUser.setMobile(mBean.getMobile());
        mUser.setAvatarapp(mBean.getAvatarapp());
        mUser.setXbrole("" + mBean.getXbrole());
        mUser.setDepartmentName(mBean.getDepartmentName());
        mUser.setDepartmentId("" + mBean.getDepartmentId());
        mUser.setCompanyName("" + mBean.getCompanyName());
        mUser.setCompanyId("" + mBean.getCompanyId());
        mUser.setPositionName("" + mBean.getPositionName());
        mUser.setAreaName("" + mBean.getAreaName());
        mUser.setToken("" + mBean.getToken());
        mUser.setGuanDataUrl("" + mBean.getGuanDataUrl());
        //储存到本地数据库
        UserTableDao.getInstance(this).add(mUser);
        UserManager.getInstance(mUser);
    }

    /**
     * 设置是否 记住密码
     */
    private void setLlRememberPwdBg() {
        // Applies the flag to the checkbox and label colour; setting the flag again in each branch
        // does not change its value.
        if (Constants.IS_REMEMBER_LOGIN) {
            setLlRememberPwdIsYellow();
            Constants.IS_REMEMBER_LOGIN = true;
        } else {
            setLlRememberPwdIsGray();
            Constants.IS_REMEMBER_LOGIN = false;
        }
    }

    /**
     * 记住密码
     * 选择框
     * 全灰
     */
    private void setLlRememberPwdIsGray() {
        mIvRememberPassword.setImageDrawable(getResources().getDrawable(R.drawable.x_un_remember_password));//选择框
        mTvRememberPassword.setTextColor(getResources().getColor(R.color.color_gray9));//记住密码文字
        //清空本地储存
        SharedPrefUtils.getInstance().putStringValueCommit("loginAccount", "");
        // Turning remember-login off erases the saved account and password straight away, not at
        // the next login.
        SharedPrefUtils.getInstance().putStringValueCommit("loginPwd", "");
    }

    /**
     * 记住密码
     * 选择框
     * 全黄
     */
    private void setLlRememberPwdIsYellow() {
        mIvRememberPassword.setImageDrawable(getResources().getDrawable(R.drawable.x_remember_password));//选择框
        mTvRememberPassword.setTextColor(getResources().getColor(R.color.color_status_bar));//记住密码文字
    }

    @Override
    public void onLogin(BaseBean<LoginBean> baseBean) {
        // Turned back on first, so every result below, including a null one, leaves the button
        // usable.
        mLogin.setFocusable(true);
        mLogin.setClickable(true);

        if (baseBean == null) {
            ToastUtils.showToast(this, "登录失败");
            LogUtils.getInstance().error("点击登录按钮 但是登录失败！！！！！！");
            return;
        }

        // Status 200 is success; 400 and any other status both re-enable the button and show the
        // server message.
        if (baseBean.getStatus() == 200) {

            //记住密码
            if (Constants.IS_REMEMBER_LOGIN) {
                // The account is put without commit and the password write commits, so both values
                // are saved together.
                SharedPrefUtils.getInstance()
                        .putStringValue("loginAccount", mSelectAccount)
                        .putStringValueCommit("loginPwd", mSelectPassword);
            }

            //如果不是体验账号登录的,需要做推送配置
            if (!isExperienceAccountName(mSelectAccount)) {
                // Uses the stored registrationID when it is non-empty and otherwise the current id
                // from JPush; experience accounts skip this registration.
                mLoginPresenter.postDeviceIdForJPush(
                        baseBean.getData().getToken(),
                        TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("registrationID", JPushInterface.getRegistrationID(this))) ?
                                JPushInterface.getRegistrationID(this) :
                                SharedPrefUtils.getInstance().getStringValue("registrationID", JPushInterface.getRegistrationID(this))
                );
            }

            //存储用户的 id  崩溃上报用.
            CrashReport.setUserId("" + baseBean.getData().getId());

            // The token is committed before the user row is saved and the main screen starts, so
            // later requests can read it.
            SharedPrefUtils.getInstance().putStringValueCommit("LOGIN_TOKEN", baseBean.getData().getToken());

            saveUserEntity(baseBean);

            SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", true);
            JPushInterface.resumePush(this);

            UMConfigure.init(
                    LoginActivity.this,
                    "YOUR_UMENG_APP_KEY",
                    "umeng",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
            );
            startActivity(new Intent(this, MainActivity.class));
            // Finished after MainActivity starts, so back from the main screen does not return
            // here.
            finish();
        } else if (baseBean.getStatus() == 400) {
            mLogin.setFocusable(true);
            mLogin.setClickable(true);
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            mLogin.setFocusable(true);
            mLogin.setClickable(true);
            ToastUtils.showToast(this, baseBean.getMsg());
        }

    }


    @Override
    public void onLoginGetCompanyList(BaseBean<LoginCompanyBean> baseBean) {
        mLogin.setFocusable(true);
        mLogin.setClickable(true);
        if (baseBean == null) {
            ToastUtils.showToast(this, "登录失败");
            return;
        }

        if (baseBean != null && baseBean.getStatus() == 200) {//登录成功.
            //部分客户的特殊网址.
            if (!TextUtils.isEmpty(baseBean.getData().xibaoAppUrl)) {
                //把当前账号的 公司ERP 和 APP 地址临时保存
                SharedPrefUtils.getInstance().putStringValueCommit("SAVE_ERP_URL", baseBean.getData().erpUrl);
                SharedPrefUtils.getInstance().putStringValueCommit("SAVE_APP_URL", baseBean.getData().xibaoAppUrl);
                //再次更新 Retrofit 里地址
                RetrofitManager.getInstance().updateRetrofit();
            }

            // The initial password sends the user to change it and passes the mobile number along;
            // no company login happens on this path.
            if (mSelectPassword.equals("123456")) {//初始密码.
                Intent intent = new Intent(this, RevisePasswordActivity.class);
                intent.putExtra("mobile", baseBean.getData().mobile);
                startActivity(intent);
            } else {
                // A null or empty company list ends the flow silently, with the button already
                // turned back on.
                if (baseBean.getData().list == null || baseBean.getData().list.size() <= 0) {
                    return;
                }

                // With exactly one company, that company's id is used for the login at once; with
                // two or more, the account, password and list go to the selection screen.
                if (baseBean.getData().list.size() == 1) {
                    //只有一个公司的直接登录,省去选择公司的步骤.
                    mLoginPresenter.login(mSelectAccount, baseBean.getData().list.get(0).id + "");
                } else {
                    Intent intent = new Intent(this, LoginSelectCompanyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("account", mSelectAccount);
                    bundle.putString("password", mSelectPassword);
                    bundle.putSerializable("list", (Serializable) baseBean.getData().list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        } else if (baseBean.getStatus() == 400) {
            // Uses the application context for this toast, while the other failure paths use the
            // activity.
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, "登录失败");
        }

    }

    @Override
    public void onCheckCodeAndExperienceAccount(Long pass) {
    }

    @Override
    public void onPostDeviceIdForJPush(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("LoginActivity提供设备号baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus() == 400) {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onSaveInfo(boolean isOk) {

    }

    @Override
    public void onGetSecret(String pass) {
        // Opens the policy screen with the text returned by getSecret, which the privacy label
        // click requests.
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("privacyPolicy", pass);
        startActivity(intent);
    }

    /**
     * 判断 体验账号，手机号
     */
    public boolean isExperienceAccountName(String account) {
        if (account.equals(getResources().getString(R.string.experience_manager_account_name)) ||
                account.equals(getResources().getString(R.string.experience_store_account_name)) ||
                account.equals(getResources().getString(R.string.experience_assistant_account_name)) ||
                account.equals(getResources().getString(R.string.experience_beautician_account_name)) ||

                account.equals(getResources().getString(R.string.experience_manager_mobile)) ||
                account.equals(getResources().getString(R.string.experience_store_mobile)) ||
                account.equals(getResources().getString(R.string.experience_assistant_mobile)) ||
                account.equals(getResources().getString(R.string.experience_beautician_mobile))
                ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // boardHelper is never null here, because onCreate always runs initView, which creates it.
        boardHelper.onDestroy();// 销毁监听辅助对象
        if (MyApplication.activities.contains(this)) {
            MyApplication.activities.remove(this);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden when the input method is active and a focused view with a
        // window token exists, because hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
