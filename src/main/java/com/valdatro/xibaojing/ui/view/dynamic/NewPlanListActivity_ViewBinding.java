/*
 * Binds the views of NewPlanListActivity's layout to that activity's fields and clears them again.
 * The two-argument constructor looks up each id under the given root and stores the typed view in
 * the activity. The one-argument form uses the window's decor view as that root, so the content
 * view must already be set. unbind forgets the activity, nulls each bound field and may run only
 * once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class NewPlanListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private NewPlanListActivity target;

    @UiThread
    public NewPlanListActivity_ViewBinding(NewPlanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanListActivity_ViewBinding(NewPlanListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent under
        // source or the view found is not of the requested class.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.tabLayout = null;
        target.rclList = null;
        target.tvNoData = null;
        target.llRoot = null;
    }
}
