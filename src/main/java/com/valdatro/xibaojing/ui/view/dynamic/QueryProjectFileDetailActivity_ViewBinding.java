/*
 * Binds four view fields of a QueryProjectFileDetailActivity (mTitleName, mDeleteButton, mReturn,
 * mWebView) to views found by id under a root view, and nulls them again on unbind. A missing or
 * mistyped view throws during construction, and a second unbind throws because the target is
 * already gone.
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

public class QueryProjectFileDetailActivity_ViewBinding implements Unbinder {
  private QueryProjectFileDetailActivity target;

  public QueryProjectFileDetailActivity_ViewBinding(QueryProjectFileDetailActivity target) {
    // Defaults the root to the window's decor view, which holds the layout only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QueryProjectFileDetailActivity_ViewBinding(QueryProjectFileDetailActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.ac_add_project_title_name, "field 'mTitleName'", TextView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.ac_add_project_delete_button, "field 'mDeleteButton'", RelativeLayout.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_add_project_come_back, "field 'mReturn'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ac_add_project_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    QueryProjectFileDetailActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mDeleteButton = null;
    target.mReturn = null;
    target.mWebView = null;
  }
}
