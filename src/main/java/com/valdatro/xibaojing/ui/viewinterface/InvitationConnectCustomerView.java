/*
 * Single-method interface through which an implementer receives an untyped BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface;

import com.valdatro.xibaojing.base.BaseBean;

public interface InvitationConnectCustomerView {

    public void onAddConnectRecordByMobile(BaseBean blankBean);
}
