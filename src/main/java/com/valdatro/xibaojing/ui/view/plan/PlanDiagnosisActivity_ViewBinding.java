/*
 * Binds the diagnosis screen's title, back button and web view to fields of its activity,
 * searching the decor view when no root is given, and nulls the three fields on unbind, which may
 * run only once.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanDiagnosisActivity_ViewBinding implements Unbinder {
  private PlanDiagnosisActivity target;

  @UiThread
  public PlanDiagnosisActivity_ViewBinding(PlanDiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDiagnosisActivity_ViewBinding(PlanDiagnosisActivity target, View source) {
    this.target = target;

    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // The field name and id differ: mWebView is the view with id webView, and it must be a WebView
    // or the lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeadTitle = null;
    target.imageBack = null;
    target.mWebView = null;
  }
}
