/*
 * Attaches the company selection screen's title text, back control and list to their layout
 * widgets, and releases them on unbind. The constructor assigns each widget into the activity's
 * fields. unbind nulls those fields once and throws if called again.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class LoginSelectCompanyActivity_ViewBinding implements Unbinder {
  private LoginSelectCompanyActivity target;

  @UiThread
  public LoginSelectCompanyActivity_ViewBinding(LoginSelectCompanyActivity target) {
    // Searches the entire window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectCompanyActivity_ViewBinding(LoginSelectCompanyActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // The list must be a RecyclerView in the layout; any other type makes the lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_login_select_company_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSelectCompanyActivity target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
