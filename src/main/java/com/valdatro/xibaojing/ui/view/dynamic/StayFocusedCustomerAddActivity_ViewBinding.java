/*
 * Attaches the add-stay-focused-customer screen's header views (back icon, title, right-hand
 * button), its name input and its condition label to the activity's fields, and nulls them on
 * unbind. Lookups throw if an id is missing from the window's view tree, so the layout must be
 * inflated before binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class StayFocusedCustomerAddActivity_ViewBinding implements Unbinder {
    private StayFocusedCustomerAddActivity target;

    public StayFocusedCustomerAddActivity_ViewBinding(StayFocusedCustomerAddActivity target) {
        // Defaults the search root to the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public StayFocusedCustomerAddActivity_ViewBinding(StayFocusedCustomerAddActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    }

    @Override
    public void unbind() {
        StayFocusedCustomerAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.btnRight = null;
        target.editName = null;
        target.tvCondition = null;
    }
}
