/*
 * Opening screen that routes the user. On first use it shows a guide gallery. Otherwise, after a
 * one-second delay, users without a stored login go to LoginActivity and logged-in users get an
 * advertisement request through SplashPresenter. onGetAdvertisement either shows the ad with a
 * skip countdown, driven by a Timer running the shared TimerTask, or goes straight to
 * MainActivity, while onError always goes to MainActivity. Location permissions are requested on
 * each resume until refused, and the Handler, Timer and task are released in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.extra.GalleryPagerAdapter;
import com.valdatro.xibaojing.baidu.MyLocationListener;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.presenter.extra.SplashPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.SplashPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.extra.SplashView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;
import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseFragmentActivity implements SplashView {

    /**
     * Links the permission request in onResume to the fail and success methods annotated with the
     * same code.
     */
    private static final int REQUEST_PERMISSION_LOCATION = 12;
    public MyLocationListener myListener;
    public LocationClient mLocationClient = null;
    /**
     * Seconds on the skip label. Each tick decrements it, so the label reads 2s, 1s, 0s, and the
     * third tick, about 3000 ms after scheduling, opens MainActivity.
     */
    private int count = 3;
    /**
     * Carries the one-second delayed routing posted in initData. onDestroy removes every pending
     * callback from it.
     */
    public Handler mHandler = new Handler();
    private GalleryPagerAdapter mAdapter;

    @BindView(R.id.activity_splash_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bt_ac_splash_experience)
    Button mBtExperience;
    @BindView(R.id.splash_dots)
    RelativeLayout mSplashDots;
    @BindView(R.id.splash_oval)
    ImageView mSplashOval;
    @BindView(R.id.activity_splash_adver)
    ImageView mIvAdvertisement;
    @BindView(R.id.activity_splash_adver_root)
    LinearLayout mAdvertisementRoot;

    /**
     * Spacing between neighbouring dots and the indicator's starting left. Both are measured once,
     * after layout, in initGuideGallery.
     */
    private int dotsDistance;
    private int mSplashOvalLeft;

    @BindView(R.id.splash_circle1)
    RelativeLayout mSplashCircle1;
    @BindView(R.id.splash_circle2)
    RelativeLayout mSplashCircle2;
    @BindView(R.id.splash_circle3)
    RelativeLayout mSplashCircle3;
    @BindView(R.id.ll_activity_splash_jump)
    LinearLayout mLlJump;
    @BindView(R.id.tv_activity_splash_jump)
    TextView mTvJump;

    private Timer timer;
    /**
     * These mode and coordinate-type values are applied to the Baidu LocationClientOption in
     * initLocation.
     */
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";

    //判断是不是第一次使用
    public boolean mFirstTimeUse;
    /**
     * Set by fail(). Once true, onResume stops asking for location permissions.
     */
    private boolean mLocationRefused;


    private SplashPresenter mSplashPresenter;
    /**
     * A single task serves the whole countdown. When it is null, onDestroy has run, and
     * onGetAdvertisement returns early.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            // The Timer runs on a background thread, so the label update and the navigation are
            // posted to the UI thread.
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    count--;
                    mTvJump.setText("跳过"+count+"s");
                    if (count <= 0) {
                        // Both are cancelled so no further tick can start MainActivity a second
                        // time.
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (task != null) {
                            task.cancel();
                        }
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }

                }
            });
        }
    };

    @SuppressWarnings("UnusedDeclaration")
    @PermissionFail(requestCode = REQUEST_PERMISSION_LOCATION)
    private void fail() {
        // On refusal the location request is not issued again.
        mLocationRefused = true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @PermissionSucceed(requestCode = REQUEST_PERMISSION_LOCATION)
    private void success() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionHelper with this request code and a label for the location
        // permission.
        PermissionHelper.requestPermissionsResult(
                this, REQUEST_PERMISSION_LOCATION, permissions,
                "定位权限");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If an existing task was brought to the front, this new splash instance closes at once
        // instead of restarting the routing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.x_activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 1, null);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView is empty, so each resume in practice only re-issues the permission request
        // below.
        initView();
        // Issued on every resume until the user refuses it.
        if (!mLocationRefused) {
            PermissionHelper.with(this).requestCode(REQUEST_PERMISSION_LOCATION).requestPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_COARSE_LOCATION).request();
        }
    }


    //初始化定位信息，开始百度定位
    public void initLocation() {
        // Builds a single-shot request (scan span 0) in high-accuracy mode with GPS on, then
        // starts the client. Any exception is only printed.
        try {
            // 声明LocationClient类
            mLocationClient = new LocationClient(getApplicationContext());
            // 注册监听函数
            myListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myListener);

            // 声明定位参数
            LocationClientOption option = new LocationClientOption();
            // 设置定位模式
            option.setLocationMode(locationMode);
            // 设置返回的定位结果坐标系
            option.setCoorType(coorType);

            // 设置发起定位请求的间隔,0为单次定位
            option.setScanSpan(0);

            option.setOpenGps(true); // 打开gps

            option.setLocationNotify(true);

            option.setIgnoreKillProcess(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initData() {

        //解除pop弹窗
        SharedPrefUtils.getInstance().putBooleanValueCommit(Constants.POP_IMAGE_ADVERTISEMENT, true);
        mSplashPresenter = new SplashPresenterImpl(this);

        mBtExperience.setVisibility(View.GONE);
        //只有获取到图片了才显示
        mIvAdvertisement.setVisibility(View.GONE);
        mLlJump.setVisibility(View.GONE);

        //是否第一次使用，第一次使用时显示引导页
        mFirstTimeUse = SharedPrefUtils.getInstance().getBooleanValue("firstTime", true);
        if (mFirstTimeUse) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initGuideGallery();
                }
            }, 1000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //判断是否登陆
                    boolean isLogin = SharedPrefUtils.getInstance().getBooleanValue("loginSuccess", false);
                    if (!isLogin) {
                        //进入登陆界面
                        LogUtils.getInstance().error("从SplashActivity的initData方法里面进入LoginActivity的！！！");
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        //获取用户表信息
                        UserTable userTable = UserTableDao.getInstance(SplashActivity.this).getUserTable();
                        //判断Token是否存在
                        if (userTable == null || StringUtils.isEmpty(userTable.getToken())) {
                            //进入登陆界面
                            LogUtils.getInstance().error("从SplashActivity的initData方法里面进入LoginActivity的！！！");
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        } else {
                            //单例到内存
                            UserManager.getInstance(userTable);
                            //设置BUGLY自定义用户
                            CrashReport.setUserId(UserTableDao.getInstance(SplashActivity.this).getUserTable().getId());
                            //获取广告
                            mSplashPresenter.getAdvertisement(UserTableDao.getInstance(SplashActivity.this).getUserTable().getToken());
                        }
                    }
                }
            }, 1000);
        }
        // The skip area only becomes visible once an ad URL arrives, which is also where timer is
        // created.
        mLlJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task.cancel();
                timer.cancel();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });

    }

    private void initGuideGallery() {

        mAdvertisementRoot.setVisibility(View.GONE);
        // Dot positions are only valid after layout, so they are read in a global layout listener.
        // That listener also registers the page listener and removes itself, so it runs only once.
        mSplashDots.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        dotsDistance = mSplashCircle2.getLeft()
                                - mSplashCircle1.getLeft();
                        mSplashOvalLeft = mSplashOval.getLeft();
                        registerVpTouchListener();
                        // 执行一次后要remove此listener
                        mSplashDots.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        // Gallery and dots are made visible only after the adapter is set.
        mAdapter = new GalleryPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setVisibility(View.VISIBLE);
        mSplashDots.setVisibility(View.VISIBLE);
    }

    void registerVpTouchListener() {
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LogUtils.getInstance().error("splash 滚动" + "---position----" + position
                        + "---positionOffset----" + positionOffset);
                android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) mSplashOval
                        .getLayoutParams();
                // The indicator follows the swipe. With oval left 20, spacing 30, position 1 and
                // offset 0.5, the margin is 20 + 30 + 15 = 65.
                layoutParams.leftMargin = (int) (mSplashOvalLeft + dotsDistance
                        * position + dotsDistance * positionOffset);
                mSplashOval.setLayoutParams(layoutParams);
                // The experience button shows only while the scrolled position index is 2, and
                // hides on any other index. Tapping it clears the first-time flag and opens
                // LoginActivity.
                if (position == 2) {
                    mBtExperience.setVisibility(View.VISIBLE);
                    mBtExperience.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime",
                                    false);
                            LogUtils.getInstance().error("从SplashActivity的initGuideGallery方法里面进入LoginActivity的！！！");
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        }
                    });
                } else {
                    mBtExperience.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback, including the delayed routing from
        // initData.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // onGetAdvertisement checks this null task to ignore replies that arrive after
        // destruction.
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public void onGetAdvertisement(final BaseBean<MainPopImageBean> baseBean) {
        // A null task means onDestroy has already run, so late replies do nothing.
        if (task == null) {
            return;
        }
        // Status 200 with data and a non-null URL shows the ad and starts the countdown. A 200
        // without data or URL goes to MainActivity. Status 401 opens LoginActivity, and any other
        // status goes to MainActivity.
        if (baseBean.getStatus() == 200) {
            if (baseBean != null) {
                if (baseBean.getData() != null) {
                    if (baseBean.getData().getUrl() != null) {
                        // 有地址，显示加载页，隐藏引导页，
                        mLlJump.setVisibility(View.VISIBLE);
                        mIvAdvertisement.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .asBitmap()
                                .load(baseBean.getData().getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_image)
                                .into(mIvAdvertisement);
                        // Timer is created only here. The first tick comes 1000 ms after
                        // scheduling, then one every 1000 ms.
                        timer = new Timer();
                        timer.schedule(task, 1000, 1000);//延时1000ms后执行，1000ms执行一次
                        //点击图片的事件监听
                        mIvAdvertisement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap does nothing without a non-empty target URL. Otherwise it
                                // records the article click, opens WXEntryWebActivity with the
                                // article details and finishes; the countdown is then cancelled in
                                // onDestroy.
                                if (baseBean.getData().getGoToUrl() != null && !StringUtils.isEmpty(baseBean.getData().getGoToUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("is_share", baseBean.getData().getIs_share());
                                    bundle.putString("url", baseBean.getData().getGoToUrl());
                                    bundle.putString(Constants.GO_TO_MAIN_ACTIVITY, "true");
                                    bundle.putString("article_title", baseBean.getData().getCategary_name());
                                    bundle.putString("urls_title", baseBean.getData().getTitle());
                                    bundle.putString("urls_photo", baseBean.getData().getUrl());
                                    // The token is read again from UserTableDao at tap time.
                                    String token = UserTableDao.getInstance(SplashActivity.this).getUserTable().getToken();
                                    //统计积分
                                    mSplashPresenter.countArticleClick(token, baseBean.getData().getArticleId() + "", "1");

                                    Intent intent = new Intent(SplashActivity.this, WXEntryWebActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        //没有地址，进入主页面
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    //没有地址，进入主页面
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            } else {
                //没有地址
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SplashActivity的401状态码里面进入LoginActivity的！！！");
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            //没有地址，进入主页面
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onError() {
        //没有地址，进入主页面
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Empty, though onResume still calls it on every resume.
     */
    protected void initView() {
    }
}
