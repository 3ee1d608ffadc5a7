/*
 * Looks up four views of AddProjectFileDetailActivity by resource ID with ButterKnife's
 * Utils.findRequiredViewAsType, stores them in the activity's fields, and sets those fields back
 * to null in unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AddProjectFileDetailActivity_ViewBinding implements Unbinder {
  private AddProjectFileDetailActivity target;

  public AddProjectFileDetailActivity_ViewBinding(AddProjectFileDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectFileDetailActivity_ViewBinding(AddProjectFileDetailActivity target, View source) {
    this.target = target;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.ac_add_project_title_name, "field 'mTitleName'", TextView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.ac_add_project_delete_button, "field 'mDeleteButton'", RelativeLayout.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_add_project_come_back, "field 'mReturn'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ac_add_project_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AddProjectFileDetailActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mDeleteButton = null;
    target.mReturn = null;
    target.mWebView = null;
  }
}
