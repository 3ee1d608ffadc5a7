/*
 * Links the term explanation web screen's WebView and close icon to the activity, and clears both
 * references on unbind. Lookups throw when an id is absent or of the wrong type.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class NounExplainWebActivity_ViewBinding implements Unbinder {
  private NounExplainWebActivity target;

  @UiThread
  public NounExplainWebActivity_ViewBinding(NounExplainWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NounExplainWebActivity_ViewBinding(NounExplainWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.x_ac_web_view_update, "field 'mWebView'", WebView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_order_form_consume_cross_go, "field 'mReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NounExplainWebActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the WebView reference lets the activity drop its hold on the widget once unbound.
    target.mWebView = null;
    target.mReturn = null;
  }
}
