/*
 * Binds the privacy policy screen's back image and policy text view to the activity, and clears
 * them on unbind. Each lookup throws on a missing id or a wrong widget type. unbind throws when
 * called a second time.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.iv_ac_privacy_policy_come_back, "field 'mReturn'", ImageView.class);
    target.mTvAcPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_ac_privacy_policy, "field 'mTvAcPrivacyPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the guard above.
    this.target = null;

    target.mReturn = null;
    target.mTvAcPrivacyPolicy = null;
  }
}
