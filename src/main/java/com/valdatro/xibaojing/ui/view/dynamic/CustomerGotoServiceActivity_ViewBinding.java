/*
 * Fills the five @BindView fields of CustomerGotoServiceActivity (title, back button, add button,
 * list and pull-to-refresh container) by looking each id up in a source view, and sets them back
 * to null on unbind. The ids here must match the @BindView annotations in that activity, and
 * initView there dereferences these fields, so binding has to happen before it runs.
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

public class CustomerGotoServiceActivity_ViewBinding implements Unbinder {
    private CustomerGotoServiceActivity target;

    @UiThread
    public CustomerGotoServiceActivity_ViewBinding(CustomerGotoServiceActivity target) {
        // Without an explicit source, the search starts at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerGotoServiceActivity_ViewBinding(CustomerGotoServiceActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_add_button, "field 'mAdd'", RelativeLayout.class);
        // Requested as PulledRecyclerView, the type the activity declares; a view of another class
        // in the layout makes this throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_goto_service_list_data, "field 'mRecyclerView'", PulledRecyclerView.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerGotoServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that repeated unbind calls hit the exception above.
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mAdd = null;
        target.mRecyclerView = null;
        target.mRefreshContainer = null;
    }
}
