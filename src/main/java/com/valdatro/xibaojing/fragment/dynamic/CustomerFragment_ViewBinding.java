/*
 * Links the twenty-six view fields of CustomerFragment to views found by id under a root view, and
 * releases them on unbind. The constructor sets the fields in order and stops with an exception at
 * the first id that is missing or holds a view of another class. Fields set before that point stay
 * assigned. unbind nulls the same twenty-six fields once and throws if it is called again.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value means the bindings are
   * already cleared.
   */
  private CustomerFragment target;

  /**
   * Each lookup is required, and the field name passed in goes into the error message, so a failed
   * binding names the field it was filling.
   */
  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    this.target = target;

    target.llCustomerFile = Utils.findRequiredViewAsType(source, R.id.ll_customer_file, "field 'llCustomerFile'", LinearLayout.class);
    target.mHeaderRange = Utils.findRequiredViewAsType(source, R.id.header_customer_list_range_view_l, "field 'mHeaderRange'", TextView.class);
    target.mHeaderTotalNumber = Utils.findRequiredViewAsType(source, R.id.header_customer_list_total_customer_number, "field 'mHeaderTotalNumber'", TextView.class);
    // These two fields use the same PulledRecyclerView and PullToRefreshScrollLayout types as the
    // work-mate screen but are found under this layout's own ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_unit, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    // pullUpToHeadView and pullUpToLoadView are bound as RelativeLayout; any other view class
    // under those ids makes the constructor throw.
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
    target.rlSearchGo = Utils.findRequiredViewAsType(source, R.id.rl_search_go, "field 'rlSearchGo'", RelativeLayout.class);
    target.imgSelectGo = Utils.findRequiredViewAsType(source, R.id.img_select_go, "field 'imgSelectGo'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
    target.llNoPermissions = Utils.findRequiredViewAsType(source, R.id.ll_no_permissions, "field 'llNoPermissions'", LinearLayout.class);
    // Each filter control is bound as an outer LinearLayout, an inner RelativeLayout and a
    // TextView. Arrow customer tag and more select also get an arrow ImageView; sort has none.
    target.llArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.ll_arrow_customer_tag, "field 'llArrowCustomerTag'", LinearLayout.class);
    target.rlArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.rl_arrow_customer_tag, "field 'rlArrowCustomerTag'", RelativeLayout.class);
    target.tvArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.tv_arrow_customer_tag, "field 'tvArrowCustomerTag'", TextView.class);
    target.imgArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.img_arrow_customer_tag, "field 'imgArrowCustomerTag'", ImageView.class);
    target.llMoreSelect = Utils.findRequiredViewAsType(source, R.id.ll_more_select, "field 'llMoreSelect'", LinearLayout.class);
    target.rlMoreSelect = Utils.findRequiredViewAsType(source, R.id.rl_more_select, "field 'rlMoreSelect'", RelativeLayout.class);
    target.tvMoreSelect = Utils.findRequiredViewAsType(source, R.id.tv_more_select, "field 'tvMoreSelect'", TextView.class);
    target.imgArrowMoreSelect = Utils.findRequiredViewAsType(source, R.id.img_arrow_more_select, "field 'imgArrowMoreSelect'", ImageView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // The remaining lookups bind the select row container, the statistic text and the tag detail
    // container.
    target.llSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_root, "field 'llSelectRoot'", LinearLayout.class);
    target.tvCustomerStatistic = Utils.findRequiredViewAsType(source, R.id.tv_customer_statistic, "field 'tvCustomerStatistic'", TextView.class);
    target.llCustomerTagCheckDetail = Utils.findRequiredViewAsType(source, R.id.ll_customer_tag_check_detail, "field 'llCustomerTagCheckDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is released here, so the fragment must not touch these
    // views after unbind.
    target.llCustomerFile = null;
    target.mHeaderRange = null;
    target.mHeaderTotalNumber = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
    target.rlSearchGo = null;
    target.imgSelectGo = null;
    target.tvSelectCount = null;
    target.rlSearchRoot = null;
    target.llNoPermissions = null;
    target.llArrowCustomerTag = null;
    target.rlArrowCustomerTag = null;
    target.tvArrowCustomerTag = null;
    target.imgArrowCustomerTag = null;
    target.llMoreSelect = null;
    target.rlMoreSelect = null;
    target.tvMoreSelect = null;
    target.imgArrowMoreSelect = null;
    target.llSort = null;
    target.rlSort = null;
    target.tvSort = null;
    target.llSelectRoot = null;
    target.tvCustomerStatistic = null;
    target.llCustomerTagCheckDetail = null;
  }
}
