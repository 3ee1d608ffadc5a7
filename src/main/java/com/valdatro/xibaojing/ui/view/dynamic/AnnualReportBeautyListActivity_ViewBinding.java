/*
 * Assigns the back icon, title, RecyclerView and no-data container of
 * AnnualReportBeautyListActivity by resource ID through Utils.findRequiredViewAsType, and sets
 * those fields back to null in unbind.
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

public class AnnualReportBeautyListActivity_ViewBinding implements Unbinder {
  private AnnualReportBeautyListActivity target;

  public AnnualReportBeautyListActivity_ViewBinding(AnnualReportBeautyListActivity target) {
    // Looks views up under the decor view, so the content layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnnualReportBeautyListActivity_ViewBinding(AnnualReportBeautyListActivity target,
      View source) {
    // The target is kept only so that unbind can reach its fields later.
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnualReportBeautyListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
