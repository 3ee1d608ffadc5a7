/*
 * Ties seven views of NewPlanTeacherTableActivity's layout to that activity's fields and later
 * clears them. The constructor resolves each id under a root view, the decor view by default, and
 * assigns the typed view. NewPlanTeacherTableActivity then relies on these fields in initView and
 * onGetTeacher. unbind may run once and leaves every one of those fields null.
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

public class NewPlanTeacherTableActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to refuse a second call.
     */
    private NewPlanTeacherTableActivity target;

    @UiThread
    public NewPlanTeacherTableActivity_ViewBinding(NewPlanTeacherTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanTeacherTableActivity_ViewBinding(NewPlanTeacherTableActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        // The lookup runs at bind time, before onGetTeacher inflates any rows. So tv_store_name
        // resolves to the activity layout's own view, not to the same id reused inside each row.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
        // The right header icon must exist in this layout; initView makes it visible and attaches
        // the office-link click.
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
        // Must be a LinearLayout; onGetTeacher appends the inflated schedule rows to it.
        target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlanTeacherTableActivity target = this.target;
        // A second unbind throws IllegalStateException here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.tvStoreName = null;
        target.tvCount = null;
        target.rclList = null;
        target.imageRight = null;
        target.llContentRoot = null;
    }
}
