/*
 * Finds the back button, title and rules list of MedalRulesActivity in a view tree and stores them
 * in its fields, then clears them on unbind. Only one unbind is allowed, and a second one throws.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class MedalRulesActivity_ViewBinding implements Unbinder {
    private MedalRulesActivity target;

    @UiThread
    public MedalRulesActivity_ViewBinding(MedalRulesActivity target) {
        // With no root given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalRulesActivity_ViewBinding(MedalRulesActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, fails here with the field name in the message.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.rclRules = Utils.findRequiredViewAsType(source, R.id.rcl_rules, "field 'rclRules'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MedalRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a later unbind throw.
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.rclRules = null;
    }
}
