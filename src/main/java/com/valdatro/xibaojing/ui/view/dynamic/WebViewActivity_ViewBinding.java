/*
 * Binds WebViewActivity's title, delete button, return bar and WebView fields to views found by
 * id, and nulls them again in unbind. Each lookup throws if its id is missing or has another view
 * type. The one-argument constructor searches the window's decor view.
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

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.ac_add_project_title_name, "field 'mTitleName'", TextView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.ac_add_project_delete_button, "field 'mDeleteButton'", RelativeLayout.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_add_project_come_back, "field 'mReturn'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ac_add_project_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // The target is cleared first, so unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mDeleteButton = null;
    target.mReturn = null;
    target.mWebView = null;
  }
}
