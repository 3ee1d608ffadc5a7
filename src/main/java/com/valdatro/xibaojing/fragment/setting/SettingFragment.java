/*
 * Settings screen for the logged-in user: it shows the profile header and account rows, opens a
 * screen or sends a server request for each tapped row, and can download and install an app
 * update. initView registers for avatar events and calls refreshData, which loads the stored user,
 * creates the four presenters, starts the update check and fills the header. onResume uses those
 * presenters to request the bound-account count, the medal count and the unread count. Their
 * callbacks write the results into the views. The update row opens a progress dialog and starts a
 * background download, which reports to mHandler on the fragment's looper; mHandler then calls
 * installApk once the stream ends.
 */
package com.valdatro.xibaojing.fragment.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.SettingFragmentBus;
import com.valdatro.xibaojing.global.AppConfig;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.DataCleanManager;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.global.NewUpdateManager;
import com.valdatro.xibaojing.jpush.JPushManager;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.model.extra.WxListBean;
import com.valdatro.xibaojing.ui.presenter.extra.ExperiencePassPresenter;
import com.valdatro.xibaojing.ui.presenter.extra.MainPresenter;
import com.valdatro.xibaojing.ui.presenter.setting.MedalInfoPresenter;
import com.valdatro.xibaojing.ui.presenter.setting.WxBindingPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.ExperiencePassImpl;
import com.valdatro.xibaojing.ui.presenterimpl.extra.MainPresenterImpl;
import com.valdatro.xibaojing.ui.presenterimpl.setting.MedalInfoImpl;
import com.valdatro.xibaojing.ui.presenterimpl.setting.WxBindingImpl;
import com.valdatro.xibaojing.ui.view.dynamic.JSYActivity;
import com.valdatro.xibaojing.ui.view.extra.GYWebViewActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.PrivacyPolicyActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoRootActivity;
import com.valdatro.xibaojing.ui.view.setting.AddressListActivity;
import com.valdatro.xibaojing.ui.view.setting.BusinessCardActivity;
import com.valdatro.xibaojing.ui.view.setting.ChangeNetWorkActivity;
import com.valdatro.xibaojing.ui.view.setting.MyMedalActivity;
import com.valdatro.xibaojing.ui.view.setting.SettingRevisePasswordActivity;
import com.valdatro.xibaojing.ui.view.setting.SettingRevisePhoneActivity;
import com.valdatro.xibaojing.ui.view.setting.WxBindingActivity;
import com.valdatro.xibaojing.ui.viewinterface.extra.ExperiencePassView;
import com.valdatro.xibaojing.ui.viewinterface.extra.MainView;
import com.valdatro.xibaojing.ui.viewinterface.setting.MedalInfoView;
import com.valdatro.xibaojing.ui.viewinterface.setting.WxBindingView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.newdialog.ReplaceAvatarDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.popupWindow.JsyPopupWindow;
import com.valdatro.xibaojing.widget.progress.HorizontalProgressBarWithNumber;
import com.robinhood.ticker.TickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        WxBindingView, MedalInfoView, MainView, ExperiencePassView {

    @BindView(R.id.bt_fg_setting_come_back)
    Button mBtFgSettingComeBack;
    public Map<String, String> versionMap;
    /**
     * Formatted cache size, computed when the clear-cache row is tapped and reused in the success
     * toast; if computing it throws, it keeps its earlier value, or null on the first tap.
     */
    private String mCacheSize;
    @BindView(R.id.tv_fg_setting_revise_pwd)
    RelativeLayout mTvRevisePwd;
    @BindView(R.id.tv_fg_setting_revise_phone)
    RelativeLayout mTvRevisePhone;
    @BindView(R.id.x_fg_setting_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_fg_setting_version)
    TextView mTvVerName;
    @BindView(R.id.tv_fg_setting_clear_cache)
    RelativeLayout mTvClearCache;
    @BindView(R.id.tv_fg_setting_update)
    TextView mTvUpdate;
    @BindView(R.id.x_fg_setting_avatar_account)
    TextView mAccount;
    @BindView(R.id.x_fg_setting_avatar_name)
    TextView mName;
    @BindView(R.id.tv_wechat_count)
    TextView mTvWechatCount;
    @BindView(R.id.rl_wechat_binding)
    RelativeLayout rlWechatBinding;
    @BindView(R.id.rl_address_list)
    RelativeLayout rlAddressList;
    @BindView(R.id.rl_analysis)
    RelativeLayout rlAnalysis;

    @BindView(R.id.rl_fg_setting_privacy)
    RelativeLayout rlPrivacy;

    /**
     * Stored user record, loaded in refreshData and again in onResume if still null; the click
     * handlers and requests read its account, token, role and id.
     */
    private UserTable mUserTable;
    /**
     * Bound-account presenter; its list result comes back through onGetBindWxList.
     */
    private WxBindingPresenter mPresenter;
    private List<WxListBean> wxListBeanList = new ArrayList<>();
    @BindView(R.id.tickerView)
    TickerView tickerView;
    @BindView(R.id.tv_business_card)
    TextView tvBusinessCadr;
    @BindView(R.id.rl_jsy)
    RelativeLayout rlJsy;
    @BindView(R.id.rl_medal)
    RelativeLayout rlMedal;
    @BindView(R.id.line_medal)
    View lineMedal;
    @BindView(R.id.ll_medal_root)
    LinearLayout llMedalRoot;
    @BindView(R.id.tv_medal_count)
    TextView tvMedalCount;
    @BindView(R.id.tv_jaguar_bao_un_read_message_count)
    TextView tvJaguarBaoCount;

    /**
     * Medal presenter; getMedalInfo results arrive in onMedalInfo.
     */
    private MedalInfoPresenter medalInfoPresenter;
    /**
     * Used here only for the unread-message request, answered in onGetJaguarBaoUnReadMessage; the
     * other MainView callbacks below are empty.
     */
    public MainPresenter mMainPresenter;
    /**
     * Fetches the privacy-policy text, delivered to onGetSecret.
     */
    public ExperiencePassPresenter experiencePassPresenter;
    @BindView(R.id.rl_jaguar_bao)
    RelativeLayout rlJaguarBao;
    @BindView(R.id.rl_change_net_work)
    RelativeLayout changeNetWork;
    /**
     * Request code shared by the permission request in onClick, the annotated fail and success
     * methods and onRequestPermissionsResult, so all of them refer to the same camera-and-storage
     * request.
     */
    private static final int CAMERA_WRITE_EXTERNAL_STORAGE = 0;

    // 此账号不显示 rl_jaguar_bao 入口
    private final String SPECIAL_ACCOUNT = "cpcs8764";

    /**
     * Folder the update is saved in; the download thread sets it and installApk later rebuilds the
     * file path from it.
     */
    private String mSavePath;
    /**
     * Download progress in percent, set by the download thread after each read and shown by
     * mHandler on each DOWNLOAD message.
     */
    private int progress;

    /**
     * DOWNLOAD and DOWNLOAD_FINISH are message codes the download thread sends to mHandler.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Request code used when opening the system screen that allows installing from unknown
     * sources.
     */
    private static final int PERMISSION_UP_APK = 3;
    /**
     * Progress bar inside the download dialog; showDownloadDialog inflates it before the thread
     * starts, so mHandler has a bar to update.
     */
    private HorizontalProgressBarWithNumber mProgress;
    private Dialog mDownloadDialog;
    /**
     * Set by the dialog's cancel button on the main thread and read by the download loop on
     * another thread, hence volatile; each new dialog resets it to false.
     */
    private volatile boolean cancelUpdate = false;

    /**
     * Bound by its annotation to a refused request with this code; it asks again for the same two
     * permissions.
     */
    @PermissionFail(requestCode = CAMERA_WRITE_EXTERNAL_STORAGE)
    private void fail() {
        PermissionHelper.with(getActivity())
                .requestCode(CAMERA_WRITE_EXTERNAL_STORAGE)
                .requestPermission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper together with the shared request code and the text
        // shown to the user when asking for permission.
        PermissionHelper.requestPermissionsResult(this, CAMERA_WRITE_EXTERNAL_STORAGE,
                permissions, "开启拍照的权限");
    }

    /**
     * A sticky subscription, so the last posted avatar bitmap is delivered even if it was posted
     * before this fragment registered; it runs on the main thread so it can touch the view, and an
     * event without a bitmap leaves the avatar as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(SettingFragmentBus event) {
        if (event.mBitmap != null) {
            mAvatar.setImageBitmap(event.mBitmap);
        }
    }

    /**
     * Nothing to do on grant: the avatar dialog is already shown when the request is made.
     */
    @PermissionSucceed(requestCode = CAMERA_WRITE_EXTERNAL_STORAGE)
    private void success() {

    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The network-switch row is hidden here even though it has a listener and a case in
        // onClick.
        changeNetWork.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the record from refreshData; it is reloaded only if it is still missing.
        if (mUserTable == null) {
            mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        }
        // This must run before the check further down, because the unread request is only sent
        // when this row is visible.
        setJieBaoVisibility();
        // Re-enables the logout button in case an earlier logout left it disabled.
        mBtFgSettingComeBack.setClickable(true);
        mBtFgSettingComeBack.setFocusable(true);
        // Roles "3" and "4" see the medal row and trigger a medal-count request; refreshData uses
        // the same two roles to show the business card entry.
        if ("3".equals(mUserTable.getXbrole()) || "4".equals(mUserTable.getXbrole())) {
            // 显示勋章
            rlMedal.setVisibility(View.VISIBLE);
            lineMedal.setVisibility(View.VISIBLE);
            medalInfoPresenter.getMedalInfo(mUserTable.getToken());
        } else {
            rlMedal.setVisibility(View.GONE);
            lineMedal.setVisibility(View.GONE);
        }


        // The bound-account count is fetched again on each resume, so a binding made on another
        // screen shows up when the user returns.
        mPresenter.getBindWxList(mUserTable.getToken());
        if (rlJaguarBao.getVisibility() == View.VISIBLE) {
            mMainPresenter.getJaguarBaoUnReadMessage(mUserTable.getToken(), mUserTable.getId());
        }
    }

    /**
     * Hides the row only for SPECIAL_ACCOUNT and shows it for any other account; mUserTable must
     * already be loaded.
     */
    public void setJieBaoVisibility() {
        rlJaguarBao.setVisibility(SPECIAL_ACCOUNT.equals(mUserTable.getAccount()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The update check runs asynchronously, and its callback shows the update label only when an
     * update exists. The presenters created here are needed by onResume and onClick, so this has
     * to run before either of them.
     */
    public void refreshData() {
        NewUpdateManager mUpdateManager = new NewUpdateManager(getActivity(), "2");
        mUpdateManager.setCallBack(new NewUpdateManager.callBackListener() {
            @Override
            public void callBack(boolean isbl) {
                if (isbl) {
                    mTvUpdate.setVisibility(View.VISIBLE);
                } else {
                    mTvUpdate.setVisibility(View.GONE);
                }
            }
        });
        mUpdateManager.checkUpdate();
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new WxBindingImpl(this);
        medalInfoPresenter = new MedalInfoImpl(this);
        mMainPresenter = new MainPresenterImpl(this);
        experiencePassPresenter = new ExperiencePassImpl(this);
        // Both caches are skipped so a changed avatar stored at the same address loads fresh; the
        // default image stands in while loading, on error, and when no avatar is set.
        if (mUserTable.getAvatarapp() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(mUserTable.getAvatarapp())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.x_new_x_b_default_avatar)
                    .error(R.drawable.x_new_x_b_default_avatar)
                    .into(mAvatar);
        } else {
            mAvatar.setImageDrawable(getResources().getDrawable(R.drawable.x_new_x_b_default_avatar));
        }


        // Only roles "3" and "4" get the business card entry, matching the medal row logic in
        // onResume.
        if ("3".equals(mUserTable.getXbrole()) || "4".equals(mUserTable.getXbrole())) {
            tvBusinessCadr.setVisibility(View.VISIBLE);
        } else {
            tvBusinessCadr.setVisibility(View.GONE);
        }
        mTvVerName.setText("V " + AppConfig.APP_VERSION);
        mName.setText(mUserTable.getUsername());
        mAccount.setText(mUserTable.getAccount());

        // Called last, after the presenters exist, because click handlers such as the privacy row
        // use them.
        initListener();
    }

    /**
     * Every row shares this fragment as its listener; onClick tells them apart by view id.
     */
    private void initListener() {
        mTvRevisePwd.setOnClickListener(this);
        mTvRevisePhone.setOnClickListener(this);
        mTvClearCache.setOnClickListener(this);
        mAvatar.setOnClickListener(this);
        mTvUpdate.setOnClickListener(this);
        mBtFgSettingComeBack.setOnClickListener(this);
        rlWechatBinding.setOnClickListener(this);
        rlAddressList.setOnClickListener(this);
        rlAnalysis.setOnClickListener(this);
        rlJsy.setOnClickListener(this);
        tvBusinessCadr.setOnClickListener(this);
        rlMedal.setOnClickListener(this);
        rlJaguarBao.setOnClickListener(this);
        changeNetWork.setOnClickListener(this);
        rlPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //如果是双击
        if (StringUtils.isDoubleClick()) {
            //为了防止快速点击事件出错，建议统一把这个方法加在activity的事件入口上
            return;
        }

        switch (v.getId()) {
            // Trial accounts are stopped before any permission is requested or dialog opened.
            case R.id.x_fg_setting_avatar:
                //判断当前登录的帐号是否为试玩账号，如果是，修改头像无论是拍照还是选取系统图片都不能修改头像图片。
                if (isExperienceAccountName(mUserTable.getAccount())) {//体验账号
                    ToastUtils.showToast(getActivity(), "体验账号，无此功能");
                    return;
                }

                // The permission request and the avatar dialog start together; the dialog does not
                // wait for the user's answer.
                PermissionHelper.with(getActivity())
                        .requestCode(CAMERA_WRITE_EXTERNAL_STORAGE)
                        .requestPermission(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                new ReplaceAvatarDialog(getActivity()).show();
                break;
            case R.id.bt_fg_setting_come_back://退出喜报
                // Disabled while the logout request is pending so a second tap can't send it
                // again; the error, 401 and other-status branches re-enable it, and so does
                // onResume.
                mBtFgSettingComeBack.setClickable(false);
                mBtFgSettingComeBack.setFocusable(false);

                // The cached customer lists and the login token are cleared before the request is
                // sent, so they are gone whatever the server answers.
                SharedPrefUtils.getInstance().putStringValueCommit("customerFocusListBean", "");
                SharedPrefUtils.getInstance().putStringValueCommit("customerTagMainBean", "");
                SharedPrefUtils.getInstance().putStringValueCommit("customerConsumeMainBean", "");
                startProgressDialog();
                SharedPrefUtils.getInstance().putStringValueCommit("LOGIN_TOKEN", "");
                // Sends the current token to the logout endpoint; the answer is handled in onError
                // or onNext below.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .decryptJsonObject()
                        .goSettingLoginOut("user/loginOut", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onError(Throwable e) {
                                // A failed request still ends on the login screen, since the local
                                // token was already cleared.
                                stopProgressDialog();
                                mBtFgSettingComeBack.setClickable(true);
                                mBtFgSettingComeBack.setFocusable(true);
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                LogUtils.getInstance().error("点击退出喜报按钮退出失败！！！！！！");
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                stopProgressDialog();
                                // On success this code resets the pop-up flag; JPushLoginOut clears the
                                // user, closes the screens and opens the login screen.
                                if (baseBean.getStatus() == 200) {
                                    SharedPrefUtils.getInstance().putBooleanValueCommit(Constants.POP_IMAGE_ADVERTISEMENT, true);
                                    JPushManager.JPushLoginOut(getActivity());
                                } else if (baseBean.getStatus() == 401) {
                                    LogUtils.getInstance().error("从SettingFragment的onClick方法进入LoginActivity的401状态码");
                                    mBtFgSettingComeBack.setClickable(true);
                                    mBtFgSettingComeBack.setFocusable(true);
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                } else {
                                    mBtFgSettingComeBack.setClickable(true);
                                    mBtFgSettingComeBack.setFocusable(true);
                                    ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.tv_fg_setting_update:
                // The update URL is filled in by the update check; without it the tap is only
                // logged.
                if (!StringUtils.isEmpty(MyApplication.updateVersionUrl)) {
                    showDownloadDialog();
                } else {
                    LogUtils.getInstance().error("点击马上升级按钮 没有跳转的url！！！");
                }
                break;
            case R.id.tv_fg_setting_revise_pwd://修改密码
                //判断当前登录的帐号是否为试玩账号，如果是，修改密码将操作不了
                if (isExperienceAccountName(mUserTable.getAccount())) {//体验账号
                    ToastUtils.showToast(getActivity(), "体验账号，无此功能");
                } else {//非体验账号
                    getActivity().startActivity(new Intent(getActivity(), SettingRevisePasswordActivity.class));
                }
                break;
            case R.id.tv_fg_setting_revise_phone://修改手机号
                //判断当前登录的帐号是否为试玩账号，如果是，修改手机号将操作不了
                if (isExperienceAccountName(mUserTable.getAccount())) {//体验账号
                    ToastUtils.showToast(getActivity(), "体验账号，无此功能");
                } else {//非体验账号
                    getActivity().startActivity(new Intent(getActivity(), SettingRevisePhoneActivity.class));
                }
                break;
            case R.id.tv_fg_setting_clear_cache://清除缓存
                // Internal and external cache sizes are added before formatting; if either lookup
                // throws, the error is only printed and the dialog shows the previous mCacheSize.
                try {
                    mCacheSize = DataCleanManager.getFormatSize(DataCleanManager.getInternalCacheSize()
                            + DataCleanManager.getExternalCacheSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                textViewDialog.setContent("清除缓存有" + mCacheSize + ",你是否确定清除？");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        if (isOK) {
                            boolean internalCacheCleared = DataCleanManager.cleanInternalCache();
                            boolean externalCacheCleared = DataCleanManager.cleanExternalCache();
                            // The toast and the IS_UPDATE_APP flag are set only when both caches
                            // were cleared; a partial clear is only logged.
                            if (internalCacheCleared && externalCacheCleared) {
                                ToastUtils.showToast(getActivity(), "已经为你清除数据" + mCacheSize);
                                SharedPrefUtils.getInstance().putBooleanValueCommit(Constants.IS_UPDATE_APP, true);
                            } else {
                                LogUtils.getInstance().error("清除失败");
                            }
                        }
                    }
                });

                break;
            case R.id.rl_wechat_binding:
                mActivity.startActivity(new Intent(mActivity, WxBindingActivity.class));
                break;
            case R.id.rl_address_list:
                mActivity.startActivity(new Intent(mActivity, AddressListActivity.class));
                break;
            case R.id.rl_analysis:
                mActivity.startActivity(new Intent(mActivity, GYWebViewActivity.class));
                break;
            case R.id.rl_change_net_work:
                mActivity.startActivity(new Intent(mActivity, ChangeNetWorkActivity.class));
                break;
            case R.id.rl_fg_setting_privacy:
                // The policy page is not opened here: getSecret fetches the text first, then
                // onGetSecret opens the page.
                experiencePassPresenter.getSecret();
                break;
            case R.id.tv_business_card:
                mActivity.startActivity(new Intent(mActivity, BusinessCardActivity.class));
                break;
            case R.id.rl_jsy:
                /**
                 健康云：返回2.0时直接打开JSYActivity，否则弹出二维码弹窗
                 */
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .decryptJsonObject()
                        .getShowHealthCloudFlag("health/healthIndex/getShowHealthCloudFlag", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(mActivity, "请求失败");
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // A null response only logs; the 401 branch below opens the login
                                // screen, like the other handlers.
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("请求baseBean为空!!!");
                                    return;
                                }
                                LogUtils.getInstance().error("baseBean.getStatus()" + baseBean.getStatus());
                                if (baseBean.getStatus() == 200) {
                                    //2.0时：直接打开banner
                                    LogUtils.getInstance().error("baseBean.getData()" + baseBean.getData().toString());
                                    // The data is parsed as a double, so both "2" and "2.0" open
                                    // JSYActivity directly; "1", for example, shows the QR pop-up
                                    // instead.
                                    if (Double.valueOf(baseBean.getData().toString()) == 2) {
                                        mActivity.startActivity(new Intent(mActivity, JSYActivity.class));
                                    } else {//否则弹出二维码图片
                                        JsyPopupWindow jsyPopupWindow = new JsyPopupWindow(mActivity);
                                        if (jsyPopupWindow.isShowing()) {
                                            jsyPopupWindow.dismiss();
                                        } else {
                                            jsyPopupWindow.showAtLocation(jsyPopupWindow.mView, Gravity.CENTER, 0, 0);
                                        }
                                    }

                                } else if (baseBean.getStatus() == 401) {
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                } else {
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.rl_medal:
                mActivity.startActivity(new Intent(mActivity, MyMedalActivity.class));
                break;
            case R.id.rl_jaguar_bao:
                mActivity.startActivity(new Intent(mActivity, JaguarBaoRootActivity.class));
                break;
            default:
                break;
        }
    }

    //判断当前登录的帐号是否为试玩账号
    public boolean isExperienceAccountName(String account) {
        //如果是体验帐号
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
     * Undoes the registration made in initView, so the bus no longer delivers events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The MainView and WxBindingView methods left empty here are callbacks this screen never
     * triggers or doesn't need.
     */
    @Override
    public void thumbsUp(BaseBean baseBean) {

    }

    @Override
    public void onGetWorkMateList(BaseBean<List<WorkMateTable>> baseBean) {

    }

    @Override
    public void onGetGroupList(BaseBean<List<GroupTable>> baseBean) {

    }

    @Override
    public void onGetDepartmentList(BaseBean<List<DepartmentTable>> baseBean) {

    }

    /**
     * Shows how many accounts are bound: three entries display "3", while a null or empty list
     * shows the prompt text. A 401 opens the login screen, and any other status only shows the
     * server message.
     */
    @Override
    public void onGetBindWxList(BaseBean<List<WxListBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                mTvWechatCount.setText(baseBean.getData().size() + "");
            } else {
                mTvWechatCount.setText("去绑定");
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onBindWx(BaseBean baseBean) {

    }

    @Override
    public void onUnBindWx(BaseBean baseBean) {

    }

    /**
     * The medal row text is set only when the count string is non-empty; otherwise it keeps its
     * layout text.
     */
    @Override
    public void onMedalInfo(BaseBean<MedalInfoBean> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(baseBean.getData().getMedalCount())) {
                tvMedalCount.setText("本周获得" + baseBean.getData().getMedalCount() + "枚");
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onMedalRank(BaseBean<List<MedalRankBean>> baseBean) {

    }

    @Override
    public void onGetPopImage(BaseBean<MainPopImageBean> baseBean) {

    }

    @Override
    public void onSaveInfo(boolean success) {

    }

    @Override
    public void onCheckCodeAndExperienceAccount(Long id) {

    }

    @Override
    public void onMedalRule(BaseBean<List<RulesBean>> baseBean) {

    }

    /**
     * Opens the policy page with the fetched text under the "privacyPolicy" extra.
     */
    @Override
    public void onGetSecret(String secret) {
        Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
        intent.putExtra("privacyPolicy", secret);
        startActivity(intent);
    }

    /**
     * The unread count is capped for display: "0" or any negative value shows 0, "1" to "99" show
     * as they are, and "150", for example, shows as "99+". Statuses other than 200, 401 and 400
     * change nothing.
     */
    @Override
    public void onGetJaguarBaoUnReadMessage(BaseBean<String> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("在JaguarBaoAllFragment获取朋友圈未读消息请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            if (Integer.valueOf(baseBean.getData()) <= 0) {
                tvJaguarBaoCount.setText("0条未读");
            } else if (Integer.valueOf(baseBean.getData()) <= 99) {
                tvJaguarBaoCount.setText(baseBean.getData() + "条未读");
            } else {
                tvJaguarBaoCount.setText(99 + "+条未读");
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从MainActivity的getUnReadMessage方法进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * The download runs on its own thread, because Android does not allow network access on the
     * main thread. It streams the update URL into xibao.apk inside mSavePath, sends DOWNLOAD after
     * each read and DOWNLOAD_FINISH when the stream ends.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            InputStream ins = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                // Uses a folder on external storage when it is mounted; otherwise it falls back to
                // a folder under the app's data directory.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    mSavePath = sdpath + "xibao";
                } else {
                    mSavePath = "/data/data/com.valdatro.xibaojing/download";
                }

                conn = (HttpURLConnection) new URL(MyApplication.updateVersionUrl).openConnection();
                conn.connect();
                // The server-reported size, used as the denominator for progress;
                // HttpURLConnection returns -1 when the size is unknown.
                int length = conn.getContentLength();
                ins = conn.getInputStream();
                File file = new File(mSavePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(mSavePath, "xibao.apk");
                // The file mode 644 lets other users read the APK and the folder mode 755 lets
                // them enter the folder, so the system installer can reach the file.
                String[] commands = new String[]{"chmod", "644", mSavePath + "/xibao.apk"};
                String[] folderChmodCommand = new String[]{"chmod", "755", mSavePath};
                ProcessBuilder builder = new ProcessBuilder(commands);
                ProcessBuilder folderChmodBuilder = new ProcessBuilder(folderChmodCommand);
                try {
                    builder.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[1024];
                // Each pass reads up to 1024 bytes and turns the running total into a percentage:
                // 512 of 2048 bytes gives (512 / 2048) * 100 = 25.
                while (true) {
                    int numread = ins.read(buf);
                    count += numread;
                    progress = (int) (((float) count / length) * 100);
                    //更新进度
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    // A read of zero or fewer bytes ends the download: the folder mode is applied,
                    // then DOWNLOAD_FINISH starts the install in mHandler.
                    if (numread <= 0) {
                        // 下载完成通知安装
                        folderChmodBuilder.start();
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, numread);
                    // The cancel flag is checked after each write; leaving here sends no
                    // DOWNLOAD_FINISH, so nothing gets installed.
                    if (cancelUpdate) {
                        break;
                    }
                }
                fos.close();
                ins.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs after a finished, cancelled or failed download, so the dialog closes in each
            // case.
            mDownloadDialog.dismiss();
        }
    }

    /**
     * The dialog can't be dismissed by touch or the back key, so cancel can only happen through
     * the button, which sets cancelUpdate. mProgress is set before downloadApk starts the thread,
     * so the first progress message already has a bar to update.
     */
    private void showDownloadDialog() {
        cancelUpdate = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelUpdate = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        downloadApk();
    }

    private void downloadApk() {
        new downloadApkThread().start();
    }

    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * fragment; the download thread's messages are handled there, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // Only on Android 8.0 exactly is the unknown-sources permission checked first;
                    // on all other versions installApk runs directly.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        if (mActivity.getPackageManager().canRequestPackageInstalls()) {//有了权限之后，进行安装
                            installApk();
                        } else {
                            // 这一步需要自己在配置文件中配置下权限为: <uses-permission android:name="android.permission.REQUEST_INSTALL_PACKAGES" />
                            // If the permission is missing, nothing is installed here. The user
                            // allows it on the system screen and starts the update again.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName()));
                            mActivity.startActivityForResult(intent, PERMISSION_UP_APK);
                            ToastUtils.showToast(mActivity, "请允许打开安装权限");
                        }
                    } else {
                        installApk();
                    }
                    LogUtils.getInstance().info("installApk------");
                    break;
            }
        }
    };

    private void installApk() {
        File apkfile = new File(mSavePath, "xibao.apk");
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkfile)) {
            LogUtils.getInstance().error("安装包签名与当前应用不一致");
            apkfile.delete();
            return;
        }

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数2:清单文件中provider节点里面的authorities ; 参数3:共享的文件,即apk包的file类
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.valdatro.xibaojing.fileProvider", apkfile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        mActivity.startActivity(installIntent);
    }

    /**
     * Reads the signatures of the downloaded archive and of the installed app and compares them as
     * sets, so their order doesn't matter. It returns false when the archive can't be parsed, has
     * no signatures, has another package name, or when this package can't be found; an archive
     * with the same single certificate as the installed app returns true.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = mActivity.getPackageManager();
            String ownPackage = mActivity.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !ownPackage.equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
