/*
 * Connects CustomerSelectStoreFragment's layout views to its fields and releases them later. The
 * constructor looks up each view by id inside source and assigns it to the matching field on
 * target. unbind nulls the same fields and drops the target reference. The two run once each,
 * constructor first, and a second unbind throws instead of doing nothing.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release every bound
 * view field with a single unbind call.
 */
public class CustomerSelectStoreFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind has run, and unbind uses that as its guard against running twice.
   */
  private CustomerSelectStoreFragment target;

  /**
   * source must be the inflated root that holds every listed id. Each lookup is required, so one
   * missing id or a view of another class throws an exception naming the quoted field, and the
   * fields after it stay unassigned.
   */
  public CustomerSelectStoreFragment_ViewBinding(CustomerSelectStoreFragment target, View source) {
    this.target = target;

    // The three header rows (month, count, store) each bind an icon, a label and a container that
    // is a LinearLayout, even though the container fields carry the rl prefix.
    target.imgMonth = Utils.findRequiredViewAsType(source, R.id.img_month, "field 'imgMonth'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
    target.imgCount = Utils.findRequiredViewAsType(source, R.id.img_count, "field 'imgCount'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", LinearLayout.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", LinearLayout.class);
    // The numbered option rows, one to three under month and under count, use RelativeLayout
    // containers, so the layout must declare these ids with that class or the cast fails.
    target.imgMonthOne = Utils.findRequiredViewAsType(source, R.id.img_month_one, "field 'imgMonthOne'", ImageView.class);
    target.tvMonthOne = Utils.findRequiredViewAsType(source, R.id.tv_month_one, "field 'tvMonthOne'", TextView.class);
    target.rlMonthOne = Utils.findRequiredViewAsType(source, R.id.rl_month_one, "field 'rlMonthOne'", RelativeLayout.class);
    target.imgMonthTwo = Utils.findRequiredViewAsType(source, R.id.img_month_two, "field 'imgMonthTwo'", ImageView.class);
    target.tvMonthTwo = Utils.findRequiredViewAsType(source, R.id.tv_month_two, "field 'tvMonthTwo'", TextView.class);
    target.rlMonthTwo = Utils.findRequiredViewAsType(source, R.id.rl_month_two, "field 'rlMonthTwo'", RelativeLayout.class);
    target.imgMonthThree = Utils.findRequiredViewAsType(source, R.id.img_month_three, "field 'imgMonthThree'", ImageView.class);
    target.tvMonthThree = Utils.findRequiredViewAsType(source, R.id.tv_month_three, "field 'tvMonthThree'", TextView.class);
    target.rlMonthThree = Utils.findRequiredViewAsType(source, R.id.rl_month_three, "field 'rlMonthThree'", RelativeLayout.class);
    target.imgCountOne = Utils.findRequiredViewAsType(source, R.id.img_count_one, "field 'imgCountOne'", ImageView.class);
    target.tvCountOne = Utils.findRequiredViewAsType(source, R.id.tv_count_one, "field 'tvCountOne'", TextView.class);
    target.rlCountOne = Utils.findRequiredViewAsType(source, R.id.rl_count_one, "field 'rlCountOne'", RelativeLayout.class);
    target.imgCountTwo = Utils.findRequiredViewAsType(source, R.id.img_count_two, "field 'imgCountTwo'", ImageView.class);
    target.tvCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_count_two, "field 'tvCountTwo'", TextView.class);
    target.rlCountTwo = Utils.findRequiredViewAsType(source, R.id.rl_count_two, "field 'rlCountTwo'", RelativeLayout.class);
    target.imgCountThree = Utils.findRequiredViewAsType(source, R.id.img_count_three, "field 'imgCountThree'", ImageView.class);
    target.tvCountThree = Utils.findRequiredViewAsType(source, R.id.tv_count_three, "field 'tvCountThree'", TextView.class);
    target.rlCountThree = Utils.findRequiredViewAsType(source, R.id.rl_count_three, "field 'rlCountThree'", RelativeLayout.class);
    // The list is bound last as a RecyclerView. Lookup order only decides which missing view is
    // reported first.
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectStoreFragment target = this.target;
    // Copying the field to a local lets the guard and the clearing work on the same reference. A
    // second call finds null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the old views after unbind. Fragment code
    // that reads these fields afterwards gets null.
    target.imgMonth = null;
    target.tvMonth = null;
    target.rlMonth = null;
    target.imgCount = null;
    target.tvCount = null;
    target.rlCount = null;
    target.imgStore = null;
    target.tvStore = null;
    target.rlStore = null;
    target.imgMonthOne = null;
    target.tvMonthOne = null;
    target.rlMonthOne = null;
    target.imgMonthTwo = null;
    target.tvMonthTwo = null;
    target.rlMonthTwo = null;
    target.imgMonthThree = null;
    target.tvMonthThree = null;
    target.rlMonthThree = null;
    target.imgCountOne = null;
    target.tvCountOne = null;
    target.rlCountOne = null;
    target.imgCountTwo = null;
    target.tvCountTwo = null;
    target.rlCountTwo = null;
    target.imgCountThree = null;
    target.tvCountThree = null;
    target.rlCountThree = null;
    target.rlcList = null;
  }
}
