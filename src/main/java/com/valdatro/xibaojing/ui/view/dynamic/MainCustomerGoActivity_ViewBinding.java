/*
 * Binds the title bar, the customer list header, the pull-to-refresh list and the floating action
 * view of a MainCustomerGoActivity to its fields. When it is built, it looks up each view by id
 * and assigns it. unbind nulls those fields and may be called only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

public class MainCustomerGoActivity_ViewBinding implements Unbinder {
    private MainCustomerGoActivity target;

    public MainCustomerGoActivity_ViewBinding(MainCustomerGoActivity target) {
        // Searches the window's decor view, so the activity must have set its content view before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainCustomerGoActivity_ViewBinding(MainCustomerGoActivity target, View source) {
        this.target = target;

        // The back control is bound as a LinearLayout, not an image, so the layout's ll_back view
        // must be a LinearLayout or the typed lookup throws.
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mReturn'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'mTitle'", TextView.class);
        target.mHeaderRange = Utils.findRequiredViewAsType(source, R.id.header_customer_list_range_view_l, "field 'mHeaderRange'", TextView.class);
        target.mHeaderTotalNumber = Utils.findRequiredViewAsType(source, R.id.header_customer_list_total_customer_number, "field 'mHeaderTotalNumber'", TextView.class);
        // The list and its refresh container are bound separately, and both ids must be present in
        // the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlc_customer, "field 'mRecyclerView'", PulledRecyclerView.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_customer, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
        target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
        // Requires the custom JurisdictionLimitsView class; a view of any other class under this
        // id makes binding fail.
        target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.jlv_customer_list_ac_float_action, "field 'mFloatButton'", JurisdictionLimitsView.class);
    }

    @Override
    public void unbind() {
        // Clears the target field first, so a second unbind call finds null and throws instead of
        // clearing the fields again.
        MainCustomerGoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.mTitle = null;
        target.mHeaderRange = null;
        target.mHeaderTotalNumber = null;
        target.mRecyclerView = null;
        target.mRefreshContainer = null;
        target.pullUpToHeadView = null;
        target.pullUpToLoadView = null;
        target.mFloatButton = null;
    }
}
