/*
 * Declares three callbacks: an untyped BaseBean for the device id post, and typed BaseBean results
 * for login and for the company list.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;

public interface LoginView {

    void onPostDeviceIdForJPush(BaseBean baseBean);

    void onLogin(BaseBean<LoginBean>baseBean);

    void onLoginGetCompanyList(BaseBean<LoginCompanyBean>baseBean);
}
