/*
 * Attaches the title label, the back row and the file list to the fields of
 * CustomerUnitProjectFileActivity, and nulls those three fields in unbind. This screen binds no
 * no-data label.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitProjectFileActivity_ViewBinding implements Unbinder {
  private CustomerUnitProjectFileActivity target;

  @UiThread
  public CustomerUnitProjectFileActivity_ViewBinding(CustomerUnitProjectFileActivity target) {
    // Searches the window's decor view, which exists once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUnitProjectFileActivity_ViewBinding(CustomerUnitProjectFileActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // The list must be a RecyclerView, or the required lookup fails with an exception.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_project_file_ac_customer_unit, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUnitProjectFileActivity target = this.target;
    // Guards against a double unbind by throwing once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
