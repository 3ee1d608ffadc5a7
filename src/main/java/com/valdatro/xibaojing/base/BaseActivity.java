/*
 * Abstract activity base that runs a fixed startup sequence. onCreate registers the activity in
 * the application-wide list and inflates the subclass layout. It then binds views with
 * ButterKnife, obtains an optional presenter and calls initToolBar, initIntent, initView,
 * initListener and initData in that order, so subclasses override only the hooks they need. It
 * implements BaseView with a lazily created loading dialog and routes request errors to the login
 * screen or a toast. onDestroy undoes the setup by unregistering the activity, dismissing the
 * dialog, releasing the database helper and destroying the presenter.
 */
package com.valdatro.xibaojing.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.dialog.LoadingProgressDialog;
import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<T extends BasePresenter> extends SwipeBackActivity implements BaseView {

    /**
     * Created lazily by the start methods and set back to null by stopProgressDialog, so the next
     * start call builds a fresh dialog.
     */
    public LoadingProgressDialog proDialog = null;

    //全局变量
    protected MyApplication mMyApplication = MyApplication.getApplication();
    //SharedPreference变量
    protected SharedPrefUtils mSharedPrefUtils;
    //软键盘管理变量
    protected InputMethodManager inputMethodManager;
    //上下文
    protected Context mContext;

    public Handler mHandler = new Handler();

    /**
     * Null unless the subclass overrides initPresenter; onDestroy destroys it only when it is
     * non-null.
     */
    protected T basePresenter;
    protected ImmersionBar mImmersionBar;

    /**
     * Filled by initToolBar from views tagged with the toolbar string resources; each field stays
     * null when the layout has no view with that tag.
     */
    protected View toolBarBack;
    protected TextView toolBarTitle;
    protected ImageView toolBarRightImg;
    protected TextView toolBarRightTxt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化变量
        mContext = MyApplication.getContext();
        mSharedPrefUtils = MyApplication.getSharedPrefUtils();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Adds this activity to the application-wide list that exit() walks to finish open
        // activities; an activity already in the list is not added twice.
        addActivity(this);

        //设置布局文件并初始化
        if (initContentView() == 0) {
            throw new IllegalArgumentException("请返回一个正确的ContentView");
        }
        // initContentView is called twice, once for the zero check and once here, so it must
        // return the same non-zero layout id both times.
        setContentView(initContentView());
        // Binding must follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        basePresenter = initPresenter();
        // The toolbar lookup also needs the inflated layout, and it runs before initView so
        // subclasses can use the toolbar fields there.
        initToolBar();
        initIntent();
        initView();
        initListener();
        initData();
    }

    /**
     * 设置全屏标志
     */
    protected void setTranslucentStatus() {
        // On API 19 and above both branches add the same fullscreen flag; below API 19 the window
        // is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 设置沉浸状态栏
     */
    protected void initImmersionBar() {
        // Sets the themed colour on both system bars with light icons and pads content below them;
        // none of the settings apply until init() runs at the end.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.statusBarColor(R.color.color_status_bar);
        mImmersionBar.navigationBarColor(R.color.color_status_bar);
        mImmersionBar.navigationBarDarkIcon(false);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
    }

    //白色主题
    protected void setWhiteTheme() {
        // Reuses the bar instance from initImmersionBar if it ran, otherwise creates one, then
        // switches to white bars with dark icons.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initView and initData, rerun here, read the new intent
        // through getIntent(); initIntent and initListener are not rerun.
        setIntent(intent);
        initView();
        initData();
    }

    //初始化ContentView
    protected abstract int initContentView();

    /**
     * Bundle数据初始化
     */
    protected void initIntent() {

    }

    /**
     * The default returns null, which leaves the activity without a presenter; it is called after
     * ButterKnife binding and before initToolBar.
     */
    public T initPresenter() {
        return null;
    }

    /**
     * View初始化
     */
    protected void initView() {

    }

    private void initToolBar(){
        // Searches only the content frame for views whose tag equals the toolbar strings; without
        // a tagged back view no back handler is set, and a tagged one simply finishes the
        // activity.
        View decorView = findViewById(android.R.id.content);
        toolBarBack = decorView.findViewWithTag(StringUtils.getString(R.string.toolbar_back));
        toolBarTitle =  decorView.findViewWithTag(StringUtils.getString(R.string.toolbar_title));
        toolBarRightImg =  decorView.findViewWithTag(StringUtils.getString(R.string.toolbar_right_img));
        toolBarRightTxt = decorView.findViewWithTag(StringUtils.getString(R.string.toolbar_right_txt));
        if (toolBarBack != null) {
            toolBarBack.setOnClickListener(v -> finish());
        }
    }


    /**
     * 视图上的事件处理
     */
    protected void initListener() {

    }

    /**
     * 获取网络数据
     */
    protected void initData() {

    }

    //开启载入框
    @Override
    public void startProgressDialog() {
        // An existing dialog is reused, and show plus listener setup are skipped while it is
        // already visible, so repeated calls do not stack dialogs.
        if (proDialog == null) {
            proDialog = LoadingProgressDialog.createDialog(this);
        }

        if (!proDialog.isShowing()) {
            // Captured once per show for the key listener below, so the delay is measured from
            // this show.
            final Long startTime = MyApplication.getCurrentTime();
            proDialog.setMessage("加载中");
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            proDialog.setOnProgressKeyDownListener(new LoadingProgressDialog.OnProgressKeyDownListener() {
                @Override
                public void progressKeyDown() {
                    if (proDialog != null && proDialog.isShowing()) {
                        // A key press finishes the activity only once getCurrentTime has advanced
                        // by more than 2000 since the show: started at 10000, a press at 11500
                        // does nothing, a press at 12100 finishes.
                        if (MyApplication.getCurrentTime() - startTime > 2000) {
                            finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the same loading dialog but installs no key listener of its own, so this call does not
     * set up the finish-on-key behaviour.
     */
    public void startProgressDialogNoFinish() {
        if (proDialog == null) {
            proDialog = LoadingProgressDialog.createDialog(this);
        }

        if (!proDialog.isShowing()) {
            MyApplication.getCurrentTime();
            proDialog.setMessage("加载中");
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
        }
    }


    //结束载入框
    @Override
    public void stopProgressDialog() {
        // Dismisses and drops the dialog so the next start call creates a new one; with no dialog
        // it does nothing.
        if (proDialog != null) {
            proDialog.dismiss();
            proDialog = null;
        }
    }

    /**
     * 打开一个新的Activity
     *
     * @param cls
     * @param isFinish
     */
    protected void startActivity(Class cls, boolean isFinish) {
        // The finish comes after the start call, so this activity closes only once the new one has
        // been requested.
        startActivity(new Intent(this, cls));

        if (isFinish) {
            finish();
        }
    }

    /**
     * 打开一个新的Activity
     *
     * @param cls
     * @param bundle
     * @param isFinish
     */
    protected void startActivity(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);

        if (isFinish) {
            finish();
        }
    }

    /**
     * 打开一个新的ActivityForResult
     *
     * @param cls
     * @param bundle
     * @param isFinish
     * @param requestId
     */
    protected void startActivity(Class<?> cls, Bundle bundle, boolean isFinish, int requestId) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        // requestId identifies the reply when it comes back through onActivityResult.
        startActivityForResult(intent, requestId);

        if (isFinish) {
            finish();
        }
    }

    /**
     * 显示一个信息短提示
     *
     * @param message
     */
    protected void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush tracking is paired here and in onPause for activities extending this base.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void addActivity(Activity activity) {
        // The contains checks keep each activity in the shared list at most once, and removal of
        // an unregistered activity is a no-op.
        if(activity != null && !mMyApplication.activities.contains(activity)){
            mMyApplication.activities.add(activity);
        }
    }

    private void removeActivity(Activity activity){
        if(activity != null && mMyApplication.activities.contains(activity)){
            mMyApplication.activities.remove(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        removeActivity(this);

        stopProgressDialog();
        // Called on the destroy of each activity extending this base, not only the last one.
        DBOpenHelper.releaseDBOpenHelper();
        // In BasePresenterImpl subclasses, destroy cancels tracked subscriptions and drops the
        // view; the field is then cleared.
        if(basePresenter != null){
            basePresenter.destroy();
            basePresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当back事件到来时，先取消菊花
        stopProgressDialog();

        // Any key, not only back, dismisses the loading dialog before the normal key handling
        // runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftKeyboard() {
        // Skips the call when the window is set to start with the keyboard hidden; the flag value
        // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 2);
        }
    }

    protected void exit() {
        // Finishes each registered activity, then hands over to the application's own exit.
        if (MyApplication.activities != null && MyApplication.activities.size() > 0) {
            for (Activity activity : MyApplication.activities) {
                activity.finish();
            }
        }
        mMyApplication.exit();
    }

    //跳到登录页
    public void goToLogin(String msg) {
        // Opens the login screen without finishing the current activity, then shows msg as a
        // toast.
        startActivity(new Intent(this, LoginActivity.class));
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onRequestError(boolean needLogin, String msg) {
        // needLogin selects the login redirect; otherwise msg is only shown as a toast.
        if(needLogin){
            goToLogin(msg);
        }else{
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
