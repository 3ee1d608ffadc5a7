/*
 * Base screen for the MVP layer. onCreate first inflates the layout through data binding. It then
 * builds the presenter by reflection from the first type argument of the subclass's superclass,
 * adds the screen to the shared MyApplication.activities list, and calls initView, listener and
 * initData in that order. The presenter becomes a lifecycle observer and gets this screen as its
 * view, so it receives the activity's lifecycle events and can call back into it. One loading
 * dialog is created lazily and shared by the start and stop methods. onDestroy undoes the
 * registration, closes the dialog and drops the presenter reference.
 */
package com.valdatro.xibaojing.base.newBase.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.widget.dialog.LoadingProgressDialog;
import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclasses should extend this directly with concrete type arguments, for example
 * BaseMvpActivity<FooPresenter, ActivityFooBinding>. Otherwise initPresenter cannot read the
 * presenter type and falls back to NewBasePresenter.
 */
public abstract class BaseMvpActivity<P extends NewBasePresenter, VDB extends ViewDataBinding> extends SwipeBackActivity implements IView {

    /**
     * Null until onCreate has inflated the layout returned by getLayoutId().
     */
    protected VDB mBinding;
    protected P mPresenter;
    /**
     * Created on the first call to setWhiteTheme and reused after that.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Created lazily by the start methods and set back to null by stopProgressDialog, so each
     * start after a stop builds a new dialog.
     */
    public LoadingProgressDialog proDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating first lets initView and listener, called below, reach views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // With an owner set, LiveData used in layout expressions updates the views only while this
        // activity is active.
        mBinding.setLifecycleOwner(this);
        // The presenter is built before the setup hooks run, so initView, listener and initData
        // can already use mPresenter.
        initPresenter();
        addActivity(this);
        initView();
        listener();
        initData();

    }

    /**
     * Instances Presenter
     */
    public void initPresenter() {
        // This guard keeps a second call from replacing an existing presenter.
        if (mPresenter == null) {
            // For a direct subclass declared with type arguments, this is a ParameterizedType
            // whose first argument is P.
            Type type = getClass().getGenericSuperclass();
            Class<?> presenterClass;
            if (type instanceof ParameterizedType) {
                Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (presenterType instanceof Class) {
                    presenterClass = (Class<?>) presenterType;
                    System.out.println(presenterClass.getName());
                } else if (presenterType instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) presenterType).getRawType();
                    if (rawType instanceof Class) {
                        presenterClass = (Class<?>) rawType;
                        System.out.println(presenterClass.getName());
                    } else {
                        presenterClass = NewBasePresenter.class;
                    }
                } else {
                    presenterClass = NewBasePresenter.class;
                }
            } else {
                // Without type arguments on the direct superclass, for example in a subclass of a
                // subclass, a plain NewBasePresenter is built instead.
                presenterClass = NewBasePresenter.class;
            }

            try {
                // Needs an accessible no-argument constructor. Access or instantiation failures
                // are rethrown unchecked and abort onCreate.
                mPresenter = (P) presenterClass.newInstance();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            }

            if (mPresenter != null) {
                // The observer is added first and attachView runs second, so the presenter follows
                // this lifecycle and can reach the screen through IView.
                getLifecycle().addObserver(mPresenter);
                mPresenter.attachView(this);
            }
        }
    }

    /**
     * Each call reapplies the same settings to the shared builder. Nothing changes on screen until
     * init() runs at the end.
     */
    protected void setWhiteTheme() {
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

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Optional hook. It runs after listener() in onCreate and again after initView() in
     * onNewIntent.
     */
    protected void initData() {
    }

    protected abstract void listener();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent, which the rerun initView and initData
        // can read. listener() is not called again.
        setIntent(intent);
        initView();
        initData();
    }

    /**
     * 等待框
     */
    public void startProgressDialog(final String msg) {
        if (proDialog == null) {
            proDialog = LoadingProgressDialog.createDialog(this);
        }
        // If the dialog is already showing, the call does nothing, so the message and start time
        // from the first call stay in effect.
        if (!proDialog.isShowing()) {
            // Start time read by the key listener below. It is final so the anonymous class can
            // capture it.
            final Long startTime = MyApplication.getCurrentTime();
            // A null msg falls back to the default loading text.
            proDialog.setMessage(msg == null ? "加载中" : msg);
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            // 当加载过长时，按键关闭当前Activity
            proDialog.setOnProgressKeyDownListener(new LoadingProgressDialog.OnProgressKeyDownListener() {
                @Override
                public void progressKeyDown() {
                    if (proDialog != null && proDialog.isShowing()) {
                        // The comparison is strict. With startTime 10000, a key press at 11500
                        // gives 1500 and is ignored, exactly 2000 is also ignored, and 12001 gives
                        // 2001 and finishes the activity.
                        Long curTime = MyApplication.getCurrentTime();
                        // 满两秒时，才可以关闭当前Activity
                        if (curTime - startTime > 2 * 1000) {
                            BaseMvpActivity.this.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same shared dialog with the fixed default text but installs no key listener of its
     * own.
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

    /**
     * 取消等待框
     */
    public void stopProgressDialog() {
        // Nulling the field lets the next start method create a fresh dialog. Calling this when no
        // dialog exists does nothing.
        if (proDialog != null) {
            proDialog.dismiss();
            proDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every screen built on this class forwards its resume and pause to the JPush SDK.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * 添加Activity
     * @param activity
     */
    private void addActivity(Activity activity) {
        // The contains check keeps an activity from appearing twice in the shared list.
        if (activity != null && !MyApplication.activities.contains(activity)) {
            MyApplication.activities.add(activity);
        }
    }

    /**
     * 移除指定的Activity
     * @param activity
     */
    private void removeActivity(Activity activity) {
        if (activity != null && MyApplication.activities.contains(activity)) {
            MyApplication.activities.remove(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order of cleanup: remove this screen from the shared list, dismiss the dialog so its
        // window is not left on a destroyed activity, then release the database helper.
        removeActivity(this);
        stopProgressDialog();
        DBOpenHelper.releaseDBOpenHelper();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    /**
     * activity
     *
     * @return 当前Activity
     */
    @Override
    public Activity getActivity() {
        // Implements IView so the presenter can reach the hosting activity.
        return this;
    }

}
