/*
 * Binds the back icon, header title and list of NewPlanStoreListActivity's layout to its fields.
 * unbind releases them again. Lookups run against the decor view unless another root is passed,
 * and a missing or mistyped view aborts binding with an IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class NewPlanStoreListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run.
     */
    private NewPlanStoreListActivity target;

    @UiThread
    public NewPlanStoreListActivity_ViewBinding(NewPlanStoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanStoreListActivity_ViewBinding(NewPlanStoreListActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        // The layout must contain a RecyclerView under rcl_list for this lookup to succeed.
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlanStoreListActivity target = this.target;
        // Guards against clearing twice; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.rclList = null;
    }
}
