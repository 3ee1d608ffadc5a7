/*
 * Looks up nine views of CustomerFromStayFocusedActivity by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window, while the two-argument one searches any given view tree.
 * unbind may run only once per instance.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

public class CustomerFromStayFocusedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private CustomerFromStayFocusedActivity target;

    @UiThread
    public CustomerFromStayFocusedActivity_ViewBinding(CustomerFromStayFocusedActivity target) {
        // The decor view is the root of the window, so every id in the activity's inflated layout
        // is within reach of the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerFromStayFocusedActivity_ViewBinding(CustomerFromStayFocusedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different class;
        // the quoted field name is only used in that error message.
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mReturn'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'mTitle'", TextView.class);
        target.mHeaderRange = Utils.findRequiredViewAsType(source, R.id.header_customer_list_range_view_l, "field 'mHeaderRange'", TextView.class);
        target.mHeaderTotalNumber = Utils.findRequiredViewAsType(source, R.id.header_customer_list_total_customer_number, "field 'mHeaderTotalNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlc_customer, "field 'mRecyclerView'", PulledRecyclerView.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_customer, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
        target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
        target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.jlv_customer_list_ac_float_action, "field 'mFloatButton'", JurisdictionLimitsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerFromStayFocusedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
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
