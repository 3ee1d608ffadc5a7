/*
 * Looks up each view the activity marks with @BindView and assigns it to the matching field, then
 * sets those fields back to null on unbind. The one-argument constructor searches the window's
 * decor view. A missing id or a view of the wrong type makes the required lookup throw, and the
 * field name passed in appears in its message.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ExperiencePassActivity_ViewBinding implements Unbinder {
  private ExperiencePassActivity target;

  @UiThread
  public ExperiencePassActivity_ViewBinding(ExperiencePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperiencePassActivity_ViewBinding(ExperiencePassActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_ex_pass_container, "field 'mContainer'", FrameLayout.class);
    target.mBtNext = Utils.findRequiredViewAsType(source, R.id.bt_ac_ex_pass_next, "field 'mBtNext'", Button.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mLlInputTop = Utils.findRequiredViewAsType(source, R.id.ll_ac_ex_pass_top, "field 'mLlInputTop'", LinearLayout.class);
    target.mTvInputBottom = Utils.findRequiredViewAsType(source, R.id.tv_ac_ex_pass_bottom, "field 'mTvInputBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperiencePassActivity target = this.target;
    // Unbinding works only once: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mContainer = null;
    target.mBtNext = null;
    target.mReturn = null;
    target.mTitleName = null;
    target.mLlInputTop = null;
    target.mTvInputBottom = null;
  }
}
