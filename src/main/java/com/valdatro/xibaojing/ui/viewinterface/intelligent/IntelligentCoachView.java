/*
 * Extends BaseView with a customer list callback and an invitation callback that pairs a boolean
 * result with an int position.
 */
package com.valdatro.xibaojing.ui.viewinterface.intelligent;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.intelligent.IntelligentCustomerListBean;

public interface IntelligentCoachView extends BaseView {
    void onRequestIntelligentCustomerList(IntelligentCustomerListBean body);
    void onRequestToRegisterInvitation(boolean result, int position);
}
