/*
 * Subscriber for responses that carry a status code, splitting them into onSuccess and onFail. It
 * also drives an optional view's progress dialog, which is shown in onStart and hidden on the
 * first result or on error.
 */
package com.valdatro.xibaojing.retrofit;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;

public abstract class ExtendedBaseSubscriber<T extends BaseBean> extends BaseSubscriber<T> {
    /**
     * Held weakly so a pending request does not keep the view alive; each use checks both the
     * reference and its target.
     */
    private WeakReference<BaseView> baseView;

    public ExtendedBaseSubscriber(BaseView baseView) {
        this.baseView = new WeakReference<>(baseView);
    }

    /**
     * With this constructor baseView stays null, so every progress-dialog call is skipped.
     */
    public ExtendedBaseSubscriber() {
    }


    public abstract void onSuccess(T t);

    public abstract void onFail(boolean loginPast, String message);


    @Override
    public void onNext(final T bean) {
        if (baseView != null && baseView.get() != null) {
            baseView.get().stopProgressDialog();
        }
        // Only status 200 counts as success. Any other status reaches onFail, whose first argument
        // is true only for 401; for example, 500 gives onFail(false, msg).
        if (bean.getStatus() == 200) {
            onSuccess(bean);
        } else {
            onFail(bean.getStatus() == 401, bean.getMsg());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.getInstance().debug("Rxjava 开始");
        if (baseView != null && baseView.get() != null) {
            baseView.get().startProgressDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.getInstance().debug("Rxjava 错误");
        if (baseView != null && baseView.get() != null) {
            baseView.get().stopProgressDialog();
        }

        // Errors always report loginPast false, after the base class has shown its toast.
        onFail(false, e.getMessage());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.getInstance().debug("Rxjava 完成");
    }
}
