/*
 * Callback contract for the code request and new-mobile commit results, both given as raw
 * BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.setting;

import com.valdatro.xibaojing.base.BaseBean;

public interface SettingRevisePhoneView {

    void onGetCode(BaseBean bean);

    void onCommitNewMobile(BaseBean bean);
}
