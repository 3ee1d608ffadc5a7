/*
 * Lifecycle-observing presenter contract that can show plain or vibrating toasts.
 */
package com.valdatro.xibaojing.base.newBase.mvp;

import androidx.lifecycle.LifecycleObserver;

public interface IPresenter extends LifecycleObserver {

    void showToast(String msg);
    void showToastWithVibrator(String msg);
}
