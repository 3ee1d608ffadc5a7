/*
 * Attaches eight views of NewPlanProjectListActivity's layout to its fields and detaches them
 * again. Binding searches a root view for each id and casts the result to the field's type,
 * throwing if either step fails. unbind is allowed once; it clears the stored activity and then
 * every field that binding set.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class NewPlanProjectListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked there to reject a repeated call.
     */
    private NewPlanProjectListActivity target;

    @UiThread
    public NewPlanProjectListActivity_ViewBinding(NewPlanProjectListActivity target) {
        // Decor-view root: the activity's content view has to be in place before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanProjectListActivity_ViewBinding(NewPlanProjectListActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
        target.tvGoalNumMonth = Utils.findRequiredViewAsType(source, R.id.tv_goal_num_month, "field 'tvGoalNumMonth'", TextView.class);
        target.tvGoalNum = Utils.findRequiredViewAsType(source, R.id.tv_goal_num, "field 'tvGoalNum'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        // Requested as RelativeLayout even though the field carries the ll prefix. The layout
        // element with id ll_check_root must be a RelativeLayout or a subclass, or binding throws
        // IllegalStateException.
        target.llCheckRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_root, "field 'llCheckRoot'", RelativeLayout.class);
        target.llMonthGoal = Utils.findRequiredViewAsType(source, R.id.ll_month_goal, "field 'llMonthGoal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlanProjectListActivity target = this.target;
        // Fails fast on a second unbind; the activity reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.rclList = null;
        target.tvGoalNumMonth = null;
        target.tvGoalNum = null;
        target.tvCheck = null;
        target.llCheckRoot = null;
        target.llMonthGoal = null;
    }
}
