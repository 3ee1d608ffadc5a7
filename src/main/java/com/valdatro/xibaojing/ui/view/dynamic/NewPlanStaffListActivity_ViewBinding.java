/*
 * Binds three views of NewPlanStaffListActivity's layout, the back icon, header title and list, to
 * its fields, and clears them on unbind. Construction must happen after the content view exists,
 * and unbind may happen only once.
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

public class NewPlanStaffListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor, nulled by unbind; null means the bindings are already cleared.
     */
    private NewPlanStaffListActivity target;

    @UiThread
    public NewPlanStaffListActivity_ViewBinding(NewPlanStaffListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanStaffListActivity_ViewBinding(NewPlanStaffListActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        // Requested as RecyclerView; a different view under rcl_list makes binding throw.
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlanStaffListActivity target = this.target;
        // A repeated unbind throws here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.rclList = null;
    }
}
