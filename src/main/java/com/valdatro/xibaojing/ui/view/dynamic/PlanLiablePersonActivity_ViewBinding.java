/*
 * Connects PlanLiablePersonActivity's view fields to the views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root, casts the view to the field's type and assigns it. unbind nulls
 * the target reference and every field that was set.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanLiablePersonActivity_ViewBinding implements Unbinder {
  private PlanLiablePersonActivity target;

  public PlanLiablePersonActivity_ViewBinding(PlanLiablePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanLiablePersonActivity_ViewBinding(PlanLiablePersonActivity target, View source) {
    this.target = target;

    // Each lookup must find its id. The quoted field name is used in the error raised when the
    // view is absent or of another type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_liable_search, "field 'mSearch'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ac_plan_liable_search, "field 'mEditText'", EditText.class);
    target.mIvCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_liable_cross, "field 'mIvCross'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_liable, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_adapter_plan_liable_person_commit, "field 'mCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanLiablePersonActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mSearch = null;
    target.mEditText = null;
    target.mIvCross = null;
    target.mRecyclerView = null;
    target.mCommit = null;
  }
}
