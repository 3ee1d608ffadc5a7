/*
 * Butter Knife binding for the password-revise screen. The constructor looks up fifteen views by
 * resource id and stores each in the matching package-visible field of the activity. unbind clears
 * those same fields, so the views can no longer be reached through the activity. The one-argument
 * constructor searches the activity window's decor view, so it must run after the content view is
 * set. Binding and clearing pair one-to-one, so a field added to one list must also be added to
 * the other.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SettingRevisePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SettingRevisePasswordActivity target;

  public SettingRevisePasswordActivity_ViewBinding(SettingRevisePasswordActivity target) {
    // Uses the decor view as the search root, which covers every view in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingRevisePasswordActivity_ViewBinding(SettingRevisePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_setting_revise_pws_top, "field 'mLlTop'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_setting_revise_pws_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleBarName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_setting_revise_pws_verity_account, "field 'mTvAccount'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_revise_pws_verity_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_setting_revise_pws_verity_code, "field 'mEtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_setting_revise_pws_verity_code, "field 'mTvCode'", TextView.class);
    target.mEtPwsInput = Utils.findRequiredViewAsType(source, R.id.et_setting_revise_pws_input, "field 'mEtPwsInput'", EditText.class);
    target.mIvInputAcross = Utils.findRequiredViewAsType(source, R.id.iv_setting_revise_pws_input_across, "field 'mIvInputAcross'", ImageView.class);
    target.mEtPwsInputAgain = Utils.findRequiredViewAsType(source, R.id.et_setting_revise_pws_input_again, "field 'mEtPwsInputAgain'", EditText.class);
    target.mIvPwsAgainAcross = Utils.findRequiredViewAsType(source, R.id.iv_setting_revise_pws_again_across, "field 'mIvPwsAgainAcross'", ImageView.class);
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.ll_setting_revise_pws_verity_account, "field 'mLlAccount'", LinearLayout.class);
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_setting_revise_pws_verity_input, "field 'mLlInput'", LinearLayout.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_setting_revise_pws_commit, "field 'mBtCommit'", Button.class);
  }

  @Override
  public void unbind() {
    SettingRevisePasswordActivity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its own reference to the activity even
    // though the fields are reset afterwards.
    this.target = null;

    target.mLlTop = null;
    target.mBottom = null;
    target.mTitleBarName = null;
    target.mReturn = null;
    target.mTvAccount = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPwsInput = null;
    target.mIvInputAcross = null;
    target.mEtPwsInputAgain = null;
    target.mIvPwsAgainAcross = null;
    target.mLlAccount = null;
    target.mLlInput = null;
    target.mBtCommit = null;
  }
}
