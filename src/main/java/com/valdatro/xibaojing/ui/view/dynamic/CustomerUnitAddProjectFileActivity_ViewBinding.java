/*
 * Binds four views of CustomerUnitAddProjectFileActivity to its fields of the same names: a title
 * text, a back row, an add image and a list. The one-argument constructor looks them up under the
 * activity's decor view, and each id must resolve to a view of the stated type. unbind nulls all
 * four fields and the target, and a second call throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitAddProjectFileActivity_ViewBinding implements Unbinder {
  private CustomerUnitAddProjectFileActivity target;

  public CustomerUnitAddProjectFileActivity_ViewBinding(CustomerUnitAddProjectFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerUnitAddProjectFileActivity_ViewBinding(CustomerUnitAddProjectFileActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_customer_add_project_file_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.x_customer_add_project_file_return, "field 'mReturn'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.x_customer_add_project_file_add, "field 'mAdd'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_add_project_file_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerUnitAddProjectFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mAdd = null;
    target.mRecyclerView = null;
  }
}
