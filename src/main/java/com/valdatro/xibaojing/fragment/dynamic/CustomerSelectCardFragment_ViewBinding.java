/*
 * Attaches the card list RecyclerView to the card-selection fragment and detaches it in unbind(),
 * which throws if called twice.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectCardFragment_ViewBinding implements Unbinder {
  private CustomerSelectCardFragment target;

  public CustomerSelectCardFragment_ViewBinding(CustomerSelectCardFragment target, View source) {
    this.target = target;

    // Throws if rlv_card is missing under source or is not a RecyclerView.
    target.rlvCard = Utils.findRequiredViewAsType(source, R.id.rlv_card, "field 'rlvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the list reference so the fragment does not keep it after unbinding.
    target.rlvCard = null;
  }
}
