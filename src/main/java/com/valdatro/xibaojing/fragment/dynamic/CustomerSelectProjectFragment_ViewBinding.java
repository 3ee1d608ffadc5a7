/*
 * Binds the project-selection fragment to its list and its no-permissions text. unbind() clears
 * both and throws on a second call.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectProjectFragment_ViewBinding implements Unbinder {
  private CustomerSelectProjectFragment target;

  public CustomerSelectProjectFragment_ViewBinding(CustomerSelectProjectFragment target,
      View source) {
    this.target = target;

    // The list field is looked up under id rlc_list, so the layout must use that id for a
    // RecyclerView or construction throws.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlvList'", RecyclerView.class);
    target.tvNoPermissions = Utils.findRequiredViewAsType(source, R.id.tv_no_permissions, "field 'tvNoPermissions'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectProjectFragment target = this.target;
    // Null means unbind() already ran for this binding, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.tvNoPermissions = null;
  }
}
