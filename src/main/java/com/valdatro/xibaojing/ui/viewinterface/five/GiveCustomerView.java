/*
 * Extends BaseView with a URL callback and an error callback that carries a status, a message and
 * a load flag.
 */
package com.valdatro.xibaojing.ui.viewinterface.five;

import com.valdatro.xibaojing.base.BaseView;

/**
 * 赠送课程 View
 */
public interface GiveCustomerView extends BaseView {
    void onRequestUrl(String url);
    void onRequestError(boolean status, String message, boolean isLoad);
}
