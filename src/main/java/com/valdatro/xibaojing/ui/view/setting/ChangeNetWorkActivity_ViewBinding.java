/*
 * Binds ChangeNetWorkActivity's five text views by id and sets them to null on unbind. The
 * one-argument constructor searches the activity's decor view, and a missing or differently typed
 * view makes the Butter Knife lookup throw, naming the field.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ChangeNetWorkActivity_ViewBinding implements Unbinder {
    private ChangeNetWorkActivity target;

    public ChangeNetWorkActivity_ViewBinding(ChangeNetWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNetWorkActivity_ViewBinding(ChangeNetWorkActivity target, View source) {
        this.target = target;

        target.tvLocalTest = Utils.findRequiredViewAsType(source, R.id.tv_local_test, "field 'tvLocalTest'", TextView.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
        target.tvLocalPreRelease = Utils.findRequiredViewAsType(source, R.id.tv_local_pre_release, "field 'tvLocalPreRelease'", TextView.class);
        target.tvPreRelease = Utils.findRequiredViewAsType(source, R.id.tv_pre_release, "field 'tvPreRelease'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target and clears it before touching the fields, so a repeated unbind throws
        // instead of clearing twice.
        ChangeNetWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocalTest = null;
        target.tvTest = null;
        target.tvLocalPreRelease = null;
        target.tvPreRelease = null;
        target.tvCurrent = null;
    }
}
