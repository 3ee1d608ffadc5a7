/*
 * Butter Knife binding for the phone-revise screen. The constructor looks up ten views by resource
 * id and assigns each to the matching package-visible field of SettingRevisePhoneActivity. unbind
 * sets the same ten fields back to null. The one-argument constructor searches the window's decor
 * view, so it needs the content view to be set already.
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

public class SettingRevisePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value means the bindings were already
   * cleared.
   */
  private SettingRevisePhoneActivity target;

  public SettingRevisePhoneActivity_ViewBinding(SettingRevisePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingRevisePhoneActivity_ViewBinding(SettingRevisePhoneActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the found view is not the requested class; the
    // quoted field name identifies the failing binding in that message.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_ac_setting_revise_phone_top, "field 'mLlTop'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_ac_setting_revise_phone_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleBarName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_ac_setting_revise_phone_old, "field 'mTvOldPhone'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_ac_setting_revise_phone_new, "field 'mEtNewPhone'", EditText.class);
    target.mIvNewPhoneAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_setting_revise_phone_across, "field 'mIvNewPhoneAcross'", ImageView.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_ac_setting_revise_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mTvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_ac_setting_revise_phone_code, "field 'mTvPhoneCode'", TextView.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_ac_setting_revise_phone_commit, "field 'mBtCommit'", Button.class);
  }

  @Override
  public void unbind() {
    SettingRevisePhoneActivity target = this.target;
    // Calling unbind twice fails here rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mBottom = null;
    target.mTitleBarName = null;
    target.mReturn = null;
    target.mTvOldPhone = null;
    target.mEtNewPhone = null;
    target.mIvNewPhoneAcross = null;
    target.mEtPhoneCode = null;
    target.mTvPhoneCode = null;
    target.mBtCommit = null;
  }
}
