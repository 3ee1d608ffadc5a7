/*
 * Callback contract for the code check, code request and new-password commit results, each given
 * as a raw BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.setting;

import com.valdatro.xibaojing.base.BaseBean;

public interface SettingRevisePasswordView {

    void onCheckCode(BaseBean bean);

    void onGetCode(BaseBean bean);

    void onCommitNewPassword(BaseBean bean);
}
