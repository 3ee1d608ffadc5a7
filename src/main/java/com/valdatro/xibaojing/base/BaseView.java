/*
 * Contract through which presenters toggle loading and report request failures.
 */
package com.valdatro.xibaojing.base;

/**
 * 基础View层接口定义
 */

public interface BaseView {
    void startProgressDialog();
    void stopProgressDialog();

    void onRequestError(boolean needLogin, String msg);
}
