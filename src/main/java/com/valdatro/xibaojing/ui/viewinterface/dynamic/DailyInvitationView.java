/*
 * Declares the same method as DailyInvitationEditView, so one IView implementation can satisfy
 * both.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.newBase.mvp.IView;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;

public interface DailyInvitationView extends IView {
    void getInviteCustomerList(InviteCustomerCountBean dayReportEditBean);
}
