/*
 * Extends IView and receives an InviteCustomerCountBean directly, not wrapped in a BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.newBase.mvp.IView;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;

public interface DailyInvitationEditView extends IView {
    void getInviteCustomerList(InviteCustomerCountBean dayReportEditBean);
}
