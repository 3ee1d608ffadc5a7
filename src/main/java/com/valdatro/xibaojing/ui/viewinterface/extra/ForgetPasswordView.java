/*
 * Declares three callbacks, each reporting only a boolean success flag for one step.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

public interface ForgetPasswordView {
    void onGetVerificationCode(boolean success);

    void onCheckVerificationCode(boolean success);

    void onModifyPwd(boolean success);
}
