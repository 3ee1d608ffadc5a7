/*
 * Connects the login screen's fourteen view fields to widgets in its layout and later detaches
 * them. The constructor looks up each widget by resource id under a root view and stores it
 * directly in the activity's fields. unbind clears the same fields so the activity no longer holds
 * the widgets. The only state is the target reference, which unbind consumes, so each binding can
 * be unbound once.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view has another type, and the
    // quoted field description appears in the message. A layout change that drops one of these ids
    // therefore fails here rather than later.
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEditAccount'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    target.mExperiencePass = Utils.findRequiredViewAsType(source, R.id.experience_pass, "field 'mExperiencePass'", RelativeLayout.class);
    target.mLlRememberPassword = Utils.findRequiredViewAsType(source, R.id.ll_remember_password, "field 'mLlRememberPassword'", LinearLayout.class);
    target.mIvRememberPassword = Utils.findRequiredViewAsType(source, R.id.iv_remember_password, "field 'mIvRememberPassword'", ImageView.class);
    target.mLlActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'mLlActivity'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.activity_login_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mTvRememberPassword = Utils.findRequiredViewAsType(source, R.id.tv_remember_password, "field 'mTvRememberPassword'", TextView.class);
    target.mAccountCross = Utils.findRequiredViewAsType(source, R.id.account_cross, "field 'mAccountCross'", ImageView.class);
    target.mPasswordCross = Utils.findRequiredViewAsType(source, R.id.password_cross, "field 'mPasswordCross'", ImageView.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'mForgetPwd'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mLogin'", Button.class);
    target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_fm_ex_pass_account_privacy, "field 'mTvPrivacy'", TextView.class);
    // The privacy toggle is bound as a CheckBox, so the layout element with this id must be a
    // CheckBox or a subclass of it.
    target.mIvPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_fm_ex_pass_account_privacy, "field 'mIvPrivacy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity once unbind returns.
    this.target = null;

    target.mEditAccount = null;
    target.mEditPassword = null;
    target.mExperiencePass = null;
    target.mLlRememberPassword = null;
    target.mIvRememberPassword = null;
    target.mLlActivity = null;
    target.mBottom = null;
    target.mTvRememberPassword = null;
    target.mAccountCross = null;
    target.mPasswordCross = null;
    target.mForgetPwd = null;
    target.mLogin = null;
    target.mTvPrivacy = null;
    target.mIvPrivacy = null;
  }
}
