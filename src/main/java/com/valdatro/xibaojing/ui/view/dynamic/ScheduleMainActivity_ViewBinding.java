/*
 * Fills five view fields of a ScheduleMainActivity by id and nulls them again on unbind. The
 * header fields are looked up through ids ending in "_store", and mReturn is bound as a
 * RelativeLayout, so the layout must declare those ids with those classes. The web view is bound
 * as the custom ObservableWebView type. Each lookup is required: a missing id or a wrong class
 * throws, and the quoted field name appears in the message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.webview.ObservableWebView;

public class ScheduleMainActivity_ViewBinding implements Unbinder {
  private ScheduleMainActivity target;

  @UiThread
  public ScheduleMainActivity_ViewBinding(ScheduleMainActivity target) {
    // Falls back to the decor view, which holds the whole window content, so the layout must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMainActivity_ViewBinding(ScheduleMainActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name_store, "field 'mTitleName'", TextView.class);
    target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit_store, "field 'mTitleUnit'", TextView.class);
    target.rlSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_subscribe, "field 'rlSubscribe'", RelativeLayout.class);
    target.observableWebView = Utils.findRequiredViewAsType(source, R.id.observableWebView, "field 'observableWebView'", ObservableWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMainActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleName = null;
    target.mTitleUnit = null;
    target.rlSubscribe = null;
    target.observableWebView = null;
  }
}
