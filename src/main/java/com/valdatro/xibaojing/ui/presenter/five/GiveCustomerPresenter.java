/*
 * Declares one request, for a plan diagnosis URL, that takes no arguments.
 */
package com.valdatro.xibaojing.ui.presenter.five;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 五步法--给客户 - P层接口
 */

public interface GiveCustomerPresenter extends BasePresenter {

    void requestPlanDiagnosisUrl();
}
