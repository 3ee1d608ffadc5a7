/*
 * Runs the home screen. It hosts the tab fragments in one container, creating each fragment the
 * first time its tab is picked and hiding or showing it after that. For experience accounts, it
 * keeps a floating-view service running only while the first tab is visible. It drives a presenter
 * that fetches a one-shot pop-up advertisement and the colleague, group and department
 * address-book lists. Each list is sorted by pinyin on a worker thread and then written to the
 * local DAOs on the main thread. It also handles avatar changes: a gallery or camera result goes
 * to a crop screen, and the cropped file is posted as a sticky event and uploaded.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.DepartmentStaffTableDao;
import com.valdatro.xibaojing.db.dao.DepartmentTableDao;
import com.valdatro.xibaojing.db.dao.GroupStaffTableDao;
import com.valdatro.xibaojing.db.dao.GroupTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.SettingFragmentBus;
import com.valdatro.xibaojing.fragment.dynamic.CustomerFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerOperationFragment;
import com.valdatro.xibaojing.fragment.dynamic.NewDynamicFragment2;
import com.valdatro.xibaojing.fragment.extra.IndicatorsFragment;
import com.valdatro.xibaojing.fragment.jaguarbao.JaguarBaoRootXFragment;
import com.valdatro.xibaojing.fragment.setting.SettingFragment;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.NewUpdateManager;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.service.FloatViewService;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.presenter.extra.MainPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.MainPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.AiJingWebActivity;
import com.valdatro.xibaojing.ui.view.five.GiveCustomerActivity;
import com.valdatro.xibaojing.ui.view.intelligent.IntelligentCustomerListActivity;
import com.valdatro.xibaojing.ui.view.plan.SelectManageScopeActivity;
import com.valdatro.xibaojing.ui.viewinterface.extra.MainView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.cornerImageView.ClipViewLayout;
import com.valdatro.xibaojing.widget.intelligent.IntelligentCoachMenuView;
import com.valdatro.xibaojing.widget.navigation.CustomizedBottomNavigationBar;
import com.valdatro.xibaojing.widget.newdialog.AdvertisementDialog;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页Activity
 */
public class MainActivity extends BaseActivity implements MainView {

    /**
     * Shared by refreshData and the tab listener; each tab switch builds one transaction on this
     * manager.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Built from mUserTable in refreshData and read only inside coach-menu click callbacks, which
     * decide between the cosmetologist route and the scope-selection route.
     */
    private UserManager userManager;// 用户管理类
    /**
     * Each tab fragment field stays null until its tab is first shown; a non-null field means the
     * fragment is already in the container and only needs hide or show.
     */
    NewDynamicFragment2 dynamicFragment;       // 动态Fragment
    CustomerOperationFragment customerOperationFragment;       // 客户运营Fragment
    CustomerFragment customerFragment;         // 客户总览界面
    IndicatorsFragment indicatorsFragment;     // 指标Fragment
    SettingFragment settingFragment;           // 设置Fragment
    JaguarBaoRootXFragment jaguarBaoFragment;  // 捷哥宝Fragment
    private Fragment currentFragment;                  // 记录当前显示的Fragment
    /**
     * Every fragment add in this class targets this container's id.
     */
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.bottom_navigation_bar)
    CustomizedBottomNavigationBar bottomNavigationBar;
    
    private boolean isInitNavigationBarSuccess = false;
    /**
     * 下方标签栏选择的位置
     * 0：表示选择的是动态Fragment
     * 1：表示选择的是客户运营Fragment
     * 2：表示选择的是指标Fragment
     * 3：表示选择的是设置Fragment
     */
    private String mNavigationTabPosition = "0";
    /**
     * Logged-in user row, loaded in refreshData; its token and company id go into every presenter
     * request, and its account drives the experience-account checks in the service helpers.
     */
    private UserTable mUserTable;
    /**
     * Created in refreshData; it reports back through the onGet... callbacks below, which this
     * class implements for MainView.
     */
    public MainPresenter mPresenter;
    /**
     * True only during the two-second window after a first back press; a second press inside that
     * window sends the user to the launcher.
     */
    private boolean isQuit;
    /**
     * Created on the main thread, so the delayed reset of isQuit runs there too.
     */
    public Handler mHandler = new Handler();

    @Override
    protected int initContentView() {
        return R.layout.x_activity_main;
    }
    /**
     * Overridden without calling super, so no instance state, fragment state included, is written
     * into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 控制是否允许截屏。
     *
     * @return 允许true
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    /**
     * Starts the floating service only when the first tab is selected, matching the tab listener;
     * the string compare works because the position is stored as position + "". It also records a
     * homepage analytics event on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mNavigationTabPosition.equals("0")) { // 表示调到了动态列表界面
            startFloatViewService();
        }
        UMEventUtils.addClickEvent("appHomepage_start",mContext);
    }
    /**
     * 如果用户是体验账户, 则启用FloatViewService服务
     */
    private void startFloatViewService() {
        // For an account that is already running the service, startService does not create a
        // second instance; the system only delivers another start command, so repeated resumes add
        // nothing.
        boolean experienceAccountFlag = isExperienceAccountName(mUserTable.getAccount());
        if(experienceAccountFlag) {
            startService(new Intent(this, FloatViewService.class));
        }
    }

    /**
     * Paired with onResume, so the floating view is removed whenever the activity leaves the
     * foreground, whatever tab is showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopFloatViewService();
    }

    private void stopFloatViewService() {
        boolean experienceAccountFlag = isExperienceAccountName(mUserTable.getAccount());
        if(experienceAccountFlag) {
            stopService(new Intent(this, FloatViewService.class));
        }
    }

    /**
     * The order matters: refreshData loads mUserTable, and setNotifyLayout reads it on the next
     * step.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        
        // Also installs the tab and menu listeners and starts the address-book requests.
        refreshData();
        
        coachMenuView.setNotifyLayout(mUserTable);
        
        // 检查升级
        new  NewUpdateManager(MainActivity.this, "1").checkUpdate();
        
    }

    /**
     * Rebuilds the home state: shows the first tab, wires the navigation listeners, reloads the
     * user row, creates a new presenter and fires the startup requests.
     */
    private void refreshData() {

        isInitNavigationBarSuccess = false;

        // On the first call the dynamic fragment is added; on a later call it is hidden and shown
        // in the same transaction, so it ends up visible either way.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }

        if (dynamicFragment == null) {
            dynamicFragment = new NewDynamicFragment2();
            transaction.add(R.id.fragment_container, dynamicFragment);
        } else {
            transaction.show(dynamicFragment);
        }

        currentFragment = dynamicFragment;
        transaction.commit();

        // The listeners read userManager only when a click arrives, so setting userManager a few
        // lines later is still in time.
        initNavigationBar();
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new MainPresenterImpl(this);

        userManager = UserManager.getInstance(mUserTable);
        
        // One-shot flag: the pop-up advertisement is requested only while the flag is true, and it
        // is set back to false at once. A later refresh therefore skips the request until the flag
        // is set true again.
        if(SharedPrefUtils.getInstance().getBooleanValue(Constants.POP_IMAGE_ADVERTISEMENT, false)) {
            mPresenter.getPopImage(mUserTable.getToken());
            SharedPrefUtils.getInstance().putBooleanValueCommit(Constants.POP_IMAGE_ADVERTISEMENT, false);
        }

        // 获取医美通讯录同事列表
        mPresenter.getWorkMateList(mUserTable.getToken(), mUserTable.getCompanyId());
        
        // 获取医美通讯录小组列表
        mPresenter.getGroupList(mUserTable.getToken(), mUserTable.getCompanyId());
        
        // 获取医美通讯录部门列表
        mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getCompanyId());
        
        /*** 获取当前用户的体质访问地址 ***/
        mPresenter.getPhysiqueCustomerToken(mUserTable.getId());
        
        // 获取公司列表
        mPresenter.getCompanyList();
    }

    /**
     * Swipe-back is turned off so the home screen cannot be dismissed with the swipe gesture.
     */
    @Override
    protected void initData() {
        super.initData();
        setSwipeBackEnable(false);
    }
    
    /**
     * Bound by ButterKnife like the two views above; initView and the listeners assume the binding
     * is in place.
     */
    @BindView(R.id.intelligent_menu)
    IntelligentCoachMenuView coachMenuView;
    
    // 设置底部标签栏的切换事件和智能教练菜单的点击事件
    private void initNavigationBar() {

        // 标签切换事件
        bottomNavigationBar.setOnTabSelectedListener(new CustomizedBottomNavigationBar.OnTabSelectedListener() {
            // Always closes the coach menu first. It then hides every fragment created so far and
            // shows or adds only the chosen one, all in a single transaction.
            @Override
            public void onTabSelected(int position) {
                coachMenuView.toggle(false);   // 需要先关闭智能教练菜单
                
                // Kept as a string so onResume can compare it with "0".
                mNavigationTabPosition = position + "";

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // 在commit之前隐藏所有的当前Fragment，然后再让相对应的Fragment显示出来
                if (dynamicFragment != null) {
                    transaction.hide(dynamicFragment);
                }
                if (customerOperationFragment != null) {
                    transaction.hide(customerOperationFragment);
                }
                if (indicatorsFragment != null) {
                    transaction.hide(indicatorsFragment);
                }
                if (settingFragment != null) {
                    transaction.hide(settingFragment);
                }

                // Example: position 2 picked for the first time hides the dynamic fragment,
                // creates and adds IndicatorsFragment, then stops the floating service. A position
                // outside 0 to 3 leaves every fragment hidden.
                switch (position) {

                    // 动态Fragment
                    case 0:
                        if (dynamicFragment == null) {
                            dynamicFragment = new NewDynamicFragment2();
                            transaction.add(R.id.fragment_container, dynamicFragment);
                        } else {
                            transaction.show(dynamicFragment);
                        }
                        currentFragment = dynamicFragment;
                        
                        // The first tab is the only one that runs the floating service; every
                        // other case stops it.
                        startFloatViewService();
                        break;

                    // 客户运营
                    case 1:
                        if (customerOperationFragment == null) {
                            customerOperationFragment = new CustomerOperationFragment();
                            transaction.add(R.id.fragment_container, customerOperationFragment);
                        } else {
                            transaction.show(customerOperationFragment);
                        }
                        currentFragment = customerOperationFragment;
                        
                        stopFloatViewService();
                        break;

                    // 指标Fragment
                    case 2:
                        if (indicatorsFragment == null) {
                            indicatorsFragment = new IndicatorsFragment();
                            transaction.add(R.id.fragment_container, indicatorsFragment);
                        } else {
                            transaction.show(indicatorsFragment);
                        }
                        currentFragment = indicatorsFragment;
                        
                        stopFloatViewService();
                        break;

                    case 3:
                        if (settingFragment == null) {
                            settingFragment = new SettingFragment();
                            transaction.add(R.id.fragment_container, settingFragment);
                        } else {
                            transaction.show(settingFragment);
                        }
                        currentFragment = settingFragment;
                        
                        stopFloatViewService();
                        break;
                }

                // Allows a commit after state has been saved; such a switch is lost if the
                // activity is recreated.
                transaction.commitAllowingStateLoss();

            }
    
            // The center icon and the menu stay in sync both ways: a click on the icon toggles the
            // menu, and onMenuToggle updates the icon.
            @Override
            public void onCenterIconClick(boolean isExpand) {
                coachMenuView.toggle(isExpand);
            }
        });
        
        // 智能教练菜单点击事件
        coachMenuView.setOnMenuToggleListener(new IntelligentCoachMenuView.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean isOpen) {
               bottomNavigationBar.setCenterIconStatus(isOpen);
            }
    
            // A cosmetologist goes straight to the customer list with their own user and
            // department ids and flag "1". Anyone else first picks a management scope, tagged with
            // the intelligent-coach jump type and data type 1.
            @Override
            public void onAppointmentClick() {
                coachMenuView.toggle(false);
                if(userManager.isCosmetologist()) {
                    startActivity(new Intent(MainActivity.this, IntelligentCustomerListActivity.class)
                            .putExtra("flag", "1")
                            .putExtra("userId",userManager.getId())
                            .putExtra("departId",userManager.getDepartId()));
                } else {
                    startActivity(new Intent(MainActivity.this, SelectManageScopeActivity.class)
                            .putExtra("type", SelectManageScopeActivity.JUMP_TYPE_INTELLIGENT_COACH)
                            .putExtra("dataType", 1));
                }
            }
    
            // Same split as onAppointmentClick, but a cosmetologist opens the body-constitution
            // centre directly with their own ids.
            @Override
            public void onBodyConstitutionCenterClick() {
                coachMenuView.toggle(false);
                if(userManager.isCosmetologist()) {
                    startActivity(new Intent(MainActivity.this, BodyConstitutionCenterActivity.class)
                            .putExtra("userId",userManager.getId())
                            .putExtra("departId",userManager.getDepartId()));
                } else {
                    startActivity(new Intent(MainActivity.this, SelectManageScopeActivity.class)
                            .putExtra("type", SelectManageScopeActivity.JUMP_TYPE_BODY_CONSTITUTION_CENTER)
                            .putExtra("dataType", 1));
                }
            }
    
            @Override
            public void onGiveCustomerClick() {
                coachMenuView.toggle(false);
                startActivity(new Intent(MainActivity.this, GiveCustomerActivity.class));
            }
    
            @Override
            public void onAiJingChat() {
                coachMenuView.toggle(false);
                // VERSION_CODES.P (API 28) is Android 9, so the AI chat page needs Android 10 (API 29) or newer.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // On Android 9 and older, the user only sees this toast and nothing is opened.
                    showToast("当前手机系统版本暂不支持使用，请升级手机系统后使用");
                } else {
                    startActivity(new Intent(MainActivity.this, AiJingWebActivity.class));
                    // The analytics event is recorded only when the page actually opens.
                    UMEventUtils.addClickEvent("MeiyeGptClick",mContext);
                }
            }
        });
    }

    /**
     * 退出应用的方法
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press handling. Example: a press at 0 s shows the exit toast; a press at 1.5 s goes
        // to the launcher; a press at 2.5 s shows the toast again, because the reset has already
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isQuit) {
                isQuit = true;
                ToastUtils.showToast(MainActivity.this, getResources().getString(R.string.exit_app));
                // Clears the flag after 2000 ms, which closes the double-press window.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                }, 2000);
            } else { // 返回桌面
                // Opening the launcher with ACTION_MAIN and CATEGORY_HOME puts the app in the
                // background instead of finishing this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // The back key is always consumed here, so the activity is never finished by back.
            return true;
        }

        // Only the back key is consumed here; every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Three request codes form a chain. Gallery (1600) and camera (1500) results both go to
     * crop(), which starts the crop screen with code 1700, and case 1700 handles the cropped
     * image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 如果是直接从相册获取
            case 1600:
                if (resultCode == RESULT_OK) {
                    // A gallery result with no URI is dropped inside crop().
                    crop(data.getData());
                }
                break;

            // 调用相机拍照
            case 1500:
                if(resultCode == RESULT_OK) {
                    // The camera wrote its photo to Constants.fileSave, so the file there is
                    // cropped instead of the intent data.
                    crop(Uri.fromFile(Constants.fileSave));
                }
                break;

            // 裁剪完成
            case 1700:
                if(resultCode == RESULT_OK) {
    
                    Uri dataLocal = data.getData();
    
                    if(dataLocal == null)
                        return;
    
                    String cropImagePath = ClipViewLayout.getRealFilePathFromUri(getApplicationContext(), dataLocal);
    
                    // Posted as sticky so a subscriber that registers later, such as the settings
                    // page, still gets the new bitmap at once.
                    Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                    EventBus.getDefault().postSticky(new SettingFragmentBus(bitmap));
    
                    File file = new File(cropImagePath);
                    LogUtils.getInstance().error("cropImagePath " + cropImagePath);
    
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    
    
                    // Reloads the user row if it has not been set, because the upload needs its
                    // token.
                    if(mUserTable == null) mUserTable = UserTableDao.getInstance(this).getUserTable();
    
                    // The current time in milliseconds is sent with the token on each upload.
                    RetrofitManager.getInstance().create(BaseApiServer.class).uploadUserAvatar(requestFile, mUserTable.getToken(), System.currentTimeMillis())
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if(baseBean == null) {
                                        LogUtils.getInstance().error("上传头像请求baseBean为空!!！");
                                        return;
                                    }
    
                                    if(baseBean.getStatus() == 200) {
    
                                        // 更新本地表中数据
                                        UserTableDao.getInstance(MainActivity.this).updateUserAvatar(baseBean.getData().toString());
    
                                        // 刷新设置页面
                                        if(settingFragment != null) {
                                            settingFragment.refreshData();
                                        }
                                    } else if(baseBean.getStatus() == 401) {
                                        LogUtils.getInstance().error("从MainActivity的onActivityResult方法进入LoginActivity的401状态码");
                                        startActivity(LoginActivity.class, false);
                                        ToastUtils.showToast(MainActivity.this, baseBean.getMsg());
                                    } else
                                        ToastUtils.showToast(MainActivity.this, baseBean.getMsg());
                                }
                            });
                }
                break;
        }
    }

    /**
     * A null URI ends here with no crop screen.
     */
    private void crop(Uri uri) {
        
        if(uri == null)
            return;
        
        Intent intent = new Intent();
        
        intent.setClass(MainActivity.this, ClipImageActivity.class);
        intent.setData(uri);
        // Its result returns to case 1700 of onActivityResult.
        startActivityForResult(intent, 1700);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, so a destroy without a prior registration makes no
        // unregister call.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
            
        // Stops the floating service again for experience accounts.
        boolean experienceAccountFlag = isExperienceAccountName(mUserTable.getAccount());
        if(experienceAccountFlag) {
            stopService(new Intent(this, FloatViewService.class));
        }
    }

    /**
     * 根据用户帐号判断是否为体验账号
     *
     * @param account 用户帐号名或者手机号
     * @return 是否为体验账户
     */
    public boolean isExperienceAccountName(String account) {
        // True when the account equals any of eight string resources: four account names and four
        // mobile numbers. The account must be non-null, because equals is called on it.
        return account.equals(getResources().getString(R.string.experience_manager_account_name))
                || account.equals(getResources().getString(R.string.experience_store_account_name))
                || account.equals(getResources().getString(R.string.experience_assistant_account_name))
                || account.equals(getResources().getString(R.string.experience_beautician_account_name))
                || account.equals(getResources().getString(R.string.experience_manager_mobile))
                || account.equals(getResources().getString(R.string.experience_store_mobile))
                || account.equals(getResources().getString(R.string.experience_assistant_mobile))
                || account.equals(getResources().getString(R.string.experience_beautician_mobile));
    }



    /**
     * 获取首页弹窗广告
     */
    @Override
    public void onGetPopImage(BaseBean<MainPopImageBean> baseBean) {
        // Shows the advertisement only for status 200 with both a data object and an image URL.
        // Any missing piece returns quietly.
        if(baseBean == null) {
            LogUtils.getInstance().error("获取首页弹窗广告数据请求baseBean为空!!！");
            return;
        }

        if(baseBean.getStatus() == 200) {
            if(baseBean.getData() == null) return;
            if(baseBean.getData().getUrl() == null) return;

            AdvertisementDialog dialog = new AdvertisementDialog(this);
            dialog.load(MainActivity.this, baseBean.getData().getUrl());
            dialog.show();
            
            dialog.setOnAdvertisementGoToUrlListener(new AdvertisementDialog.OnAdvertisementGoToUrlListener() {
                @Override
                public void onGoTo() {
                    // With no target URL, a click on the advertisement does nothing and the dialog
                    // stays open.
                    if(baseBean.getData().getGoToUrl() == null || StringUtils.isEmpty(baseBean.getData().getGoToUrl()))
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("is_share", baseBean.getData().getIs_share());
                    bundle.putString("url", baseBean.getData().getGoToUrl());
                    bundle.putString("article_title", baseBean.getData().getCategary_name());
    
                    bundle.putString("urls_title", baseBean.getData().getTitle());
                    bundle.putString("urls_photo", baseBean.getData().getUrl());
    
                    // Records the click with the article id and item id turned into strings before
                    // the web page opens.
                    mPresenter.countArticleClick(mUserTable.getToken(), baseBean.getData().getArticleId() + "", baseBean.getData().getId() + "");
    
                    Intent intent = new Intent(MainActivity.this, WXEntryWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Dismissed only after the web page has been started.
                    dialog.dismiss();
                }
            });
            
        } else if(baseBean.getStatus() == 401) {
            // A 401 sends the user to the login screen and shows the server message.
            LogUtils.getInstance().error("从MainActivity的onGetPopImage方法进入LoginActivity的401状态码");
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(this, baseBean.getMsg());
        } else
            ToastUtils.showToast(this, baseBean.getMsg());
    }

    /**
     * 获取当前用户捷哥宝未读消息数量
     *
     * @param baseBeanString
     */
    @Override
    public void onGetJaguarBaoUnReadMessage(BaseBean<String> baseBeanString) {
    }


    private boolean isDynamicStatusBarSet;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus clears the flag, so the dynamic status-bar state counts as unset
        // until it is applied again.
        if(!hasFocus) isDynamicStatusBarSet = false;
    }
    
    public void changeStatusBarColor(boolean setDynamicTheme) {
    }
    
    
    /**
     * 获取同事模块数据
     *
     * @param baseBean
     */
    @Override
    public void onGetWorkMateList(BaseBean<List<WorkMateTable>> baseBean) {

        // A null response is only logged. An empty list on status 200 also returns, so the local
        // colleague table keeps its old rows.
        if(baseBean == null) {
            LogUtils.getInstance().error("在MainActivity获取数据通讯录同事模块请求baseBean为空!!!");
            return;
        }

        if(baseBean != null && baseBean.getStatus() == 200) {

            if(baseBean.getData() == null || baseBean.getData().size() <= 0) return;

            final List<WorkMateTable> workMateTableList = baseBean.getData();
            
            // Pinyin conversion runs on every comparison, so the sort runs off the main thread;
            // only the save is posted back to the main thread. Example: names whose pinyin starts
            // with li come before those starting with wang.
            ThreadUtils.runOnSubThread(new Runnable() { // 开启子线程
                @Override
                public void run() {
                    LogUtils.getInstance().error("排序————开始保存同事通讯录------->" + System.currentTimeMillis());
                    
                    Collections.sort(workMateTableList, new Comparator<WorkMateTable>() {
                        @Override
                        public int compare(WorkMateTable o1, WorkMateTable o2) {
                            return PinYinUtil.getPinyin(o1.getUsername()).compareTo(PinYinUtil.getPinyin(o2.getUsername()));
                        }
                    });
                    
                    LogUtils.getInstance().error("排序————结束保存同事通讯录------->" + System.currentTimeMillis());

                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
    
                            LogUtils.getInstance().error("开始保存同事通讯录------->" + System.currentTimeMillis());
    
                            // The instance is discarded; getInstance runs first so that the static
                            // add call comes after the DAO has been given this context. Unlike the
                            // group and department handlers, nothing is deleted first, so rows are
                            // only added.
                            WorkMateTableDao.getInstance(MainActivity.this);
    
                            WorkMateTableDao.add(workMateTableList);
                            
                            LogUtils.getInstance().error("结束保存同事通讯录------->" + System.currentTimeMillis());
                        }
                    });
                }
            });
            
        } else if(baseBean != null && baseBean.getStatus() == 401) {
            // A 401 opens the login screen directly, and a 400 shows the server message; other
            // statuses are ignored.
            LogUtils.getInstance().error("从MainActivity的onGetWorkMateList方法进入LoginActivity的401状态码");
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else if(baseBean != null && baseBean.getStatus() == 400) {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 获取通讯录小组模块数据
     * @param baseBean
     */
    @Override
    public void onGetGroupList(BaseBean<List<GroupTable>> baseBean) {

        // Same flow as the colleague list, except the saved data is replaced rather than added to.
        if(baseBean == null) {
            LogUtils.getInstance().error("获取数据通讯录小组模块请求baseBean为空!!!");
            return;
        }

        if(baseBean != null && baseBean.getStatus() == 200) {

            if(baseBean.getData() == null || baseBean.getData().size() <= 0) return;

            final List<GroupTable> groupTableList = baseBean.getData();
            

            // Sorts groups by the pinyin of their names off the main thread, then saves on the
            // main thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.getInstance().error("排序-----开启保存小组通讯录------->" + System.currentTimeMillis());
    
                    Collections.sort(groupTableList, new Comparator<GroupTable>() {
                        @Override
                        public int compare(GroupTable o1, GroupTable o2) {
                            return PinYinUtil.getPinyin(o1.getName()).compareTo(PinYinUtil.getPinyin(o2.getName()));
                        }
                    });
                    
                    LogUtils.getInstance().error("排序--------结束保存小组通讯录------->" + System.currentTimeMillis());
                    
                    
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            LogUtils.getInstance().error("开启保存小组通讯录------->" + System.currentTimeMillis());

                            GroupTableDao.getInstance(MainActivity.this);
                            // Clearing before the add makes the local group table match the latest
                            // server list exactly.
                            GroupTableDao.deleteAll();

                            GroupTableDao.getInstance(MainActivity.this);
                            GroupTableDao.add(groupTableList);

                            // All group members are cleared once here. Each group's userList is
                            // then stored under that group's id, so a member in two groups is
                            // saved once per group.
                            GroupStaffTableDao.getInstance(MainActivity.this);
                            GroupStaffTableDao.deleteAll();

                            // 保存小组的成员
                            for (GroupTable groupTable : groupTableList) {

                                // 保存参数Id,保存的参数
                                String parameterId = groupTable.getId();

                                GroupStaffTableDao.getInstance(MainActivity.this);

                                // 保存小组的成员列表
                                GroupStaffTableDao.add(groupTable.userList, parameterId);

                            }
                            LogUtils.getInstance().error("结束保存小组通讯录------->" + System.currentTimeMillis());
                        }
                    });
                }
            });
        } else if(baseBean != null && baseBean.getStatus() == 401) {
            // A 401 opens the login screen and a 400 shows the message; any other status is
            // dropped.
            LogUtils.getInstance().error("从MainActivity的onGetGroupList方法进入的原因401状态码");
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else if(baseBean != null && baseBean.getStatus() == 400) {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 获取医美同事模块部门数据
     *
     * @param baseBean
     */
    @Override
    public void onGetDepartmentList(BaseBean<List<DepartmentTable>> baseBean) {

        // Mirrors the group handler: a null response is logged, and an empty list leaves the local
        // tables as they are.
        if(baseBean == null) {
            LogUtils.getInstance().error("获取数据通讯录部门模块请求baseBean为空!!!");
            return;
        }

        if(baseBean != null && baseBean.getStatus() == 200) {

            if(baseBean.getData() == null || baseBean.getData().size() <= 0) return;

            final List<DepartmentTable> departmentTableList = baseBean.getData();

            // Sorts departments by the pinyin of their names on a worker thread and hands the
            // result to the main thread for saving.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
    
                    Collections.sort(departmentTableList, new Comparator<DepartmentTable>() {
                        @Override
                        public int compare(DepartmentTable o1, DepartmentTable o2) {
                            return PinYinUtil.getPinyin(o1.getName()).compareTo(PinYinUtil.getPinyin(o2.getName()));
                        }
                    });
                    
                    
                    LogUtils.getInstance().error("排序-------结束保存部门通讯录------->" + System.currentTimeMillis());
    
                    
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            LogUtils.getInstance().error("开始保存部门通讯录------->" + System.currentTimeMillis());

                            // 保存部门模块的数据
                            DepartmentTableDao.getInstance(MainActivity.this);
                            // Departments are replaced wholesale, and department staff are cleared
                            // before being rebuilt.
                            DepartmentTableDao.deleteAll();

                            DepartmentTableDao.getInstance(MainActivity.this);
                            DepartmentTableDao.add(departmentTableList);

                            DepartmentStaffTableDao.getInstance(MainActivity.this);
                            DepartmentStaffTableDao.deleteAll();

                            // 保存部门的成员
                            for (DepartmentTable departmentTable : departmentTableList) {

                                // 保存参数Id,保存的参数
                                String parameterId = departmentTable.getId();

                                DepartmentStaffTableDao.getInstance(MainActivity.this);

                                // Each department's userVOList is stored under that department's
                                // id.
                                DepartmentStaffTableDao.add(departmentTable.userVOList, parameterId);

                            }
                            LogUtils.getInstance().error("结束保存部门通讯录------->" + System.currentTimeMillis());
                        }
                    });
                }
            });

            
        } else if(baseBean != null && baseBean.getStatus() == 401) {
            // A 401 opens the login screen and a 400 shows the message; any other status is
            // dropped.
            LogUtils.getInstance().error("从MainActivity的onGetDepartmentList方法进入的原因401状态码");
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else if(baseBean != null && baseBean.getStatus() == 400) {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
