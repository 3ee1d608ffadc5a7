/*
 * Base presenter that holds its page weakly and gives subclasses a dynamic proxy of it. attachView
 * must run first: it stores the page and builds mProxyView from every IView-derived interface that
 * the page class or its superclasses implement. Each proxied call is forwarded only while the weak
 * reference still yields the page. detachView, tied to ON_DESTROY, drops the reference; after
 * that, proxied calls return null and the toast helpers do nothing.
 */
package com.valdatro.xibaojing.base.newBase.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.valdatro.xibaojing.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 新版MVP的Presenter基类。页面通过mProxyView回调：它是页面的动态代理，
 * 页面销毁（解绑）后的回调直接忽略，请求晚到也不会访问已销毁的页面。
 */
public class NewBasePresenter<V extends IView> implements IPresenter {

    /**
     * Weak so the presenter never keeps a destroyed page reachable; null before attachView and
     * after detachView.
     */
    private WeakReference<V> mViewRef;

    protected V mProxyView;

    /**
     * 绑定页面，由BaseMvpActivity在创建Presenter后调用
     */
    @SuppressWarnings("unchecked")
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        // LinkedHashSet drops an interface declared at several levels of the hierarchy and keeps
        // the order in which interfaces were found for the proxy.
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // getInterfaces lists only the interfaces a class declares directly, so the loop climbs
        // the superclasses to collect those declared on base classes.
        for (Class<?> cls = view.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Class<?> anInterface : cls.getInterfaces()) {
                //只代理页面接口（IView及其子接口）
                if (IView.class.isAssignableFrom(anInterface)) {
                    interfaces.add(anInterface);
                }
            }
        }
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Reads the field on every call, so a proxy built earlier still sees the
                        // null left by detachView.
                        V target = mViewRef == null ? null : mViewRef.get();
                        if (target == null) {
                            return null;
                        }
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the page's own exception instead of the reflection wrapper,
                            // so callers see what the page threw.
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * 页面销毁时解绑
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    private Activity getActivity() {
        V view = mViewRef == null ? null : mViewRef.get();
        return view == null ? null : view.getActivity();
    }

    @Override
    public void showToast(String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, msg);
        }
    }

    /**
     * 提示并振动一下
     */
    @Override
    public void showToastWithVibrator(String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, msg);
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }
}
