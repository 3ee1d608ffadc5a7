/*
 * Connects the office web screen's back image, header title and WebView to the activity, and
 * releases them on unbind. The binding holds only the target. Construction fills three fields and
 * unbind clears the same three, throwing if it has already run.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class OfficeWebViewActivity_ViewBinding implements Unbinder {
  private OfficeWebViewActivity target;

  @UiThread
  public OfficeWebViewActivity_ViewBinding(OfficeWebViewActivity target) {
    // The root defaults to the decor view, so lookups cover the whole window and need the content
    // view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeWebViewActivity_ViewBinding(OfficeWebViewActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // Throws at construction if the layout has no WebView under this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.webView = null;
  }
}
