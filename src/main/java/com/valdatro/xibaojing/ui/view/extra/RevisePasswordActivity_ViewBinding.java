/*
 * Fills the password change screen's eight @BindView fields from its layout and clears them on
 * unbind. ButterKnife.bind in the activity locates this class by its name. The ids here match
 * those in the activity's annotations and must be changed together. The only state is the target,
 * set on construction and taken by the single allowed unbind.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class RevisePasswordActivity_ViewBinding implements Unbinder {
  private RevisePasswordActivity target;

  @UiThread
  public RevisePasswordActivity_ViewBinding(RevisePasswordActivity target) {
    // The root is the window's decor view, so setContentView must already have run; the activity
    // calls bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePasswordActivity_ViewBinding(RevisePasswordActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mTvDangerousPrompt = Utils.findRequiredViewAsType(source, R.id.ll_ac_dangerous_prompt, "field 'mTvDangerousPrompt'", LinearLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_ac_revise_pwd_input, "field 'mEtPwd'", EditText.class);
    target.mIvPwdCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_revise_pwd_cross, "field 'mIvPwdCross'", ImageView.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_ac_revise_pwd_again, "field 'mEtPwdAgain'", EditText.class);
    target.mIvPwdAgainCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_revise_pwd_again_cross, "field 'mIvPwdAgainCross'", ImageView.class);
    // The commit control must be a Button in the layout; a mismatch throws here, during onCreate.
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.bt_ac_revise_pwd_commit, "field 'mCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePasswordActivity target = this.target;
    // Throws on a repeated unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleName = null;
    target.mTvDangerousPrompt = null;
    target.mEtPwd = null;
    target.mIvPwdCross = null;
    target.mEtPwdAgain = null;
    target.mIvPwdAgainCross = null;
    // Every field assigned in the constructor is cleared here. Adding a binding needs a line in
    // both methods.
    target.mCommit = null;
  }
}
