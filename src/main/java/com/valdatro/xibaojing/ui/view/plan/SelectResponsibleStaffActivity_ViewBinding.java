/*
 * Fills the four view fields of SelectResponsibleStaffActivity from their layout ids under a root
 * view, and nulls them again on unbind.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SelectResponsibleStaffActivity_ViewBinding implements Unbinder {
    private SelectResponsibleStaffActivity target;

    public SelectResponsibleStaffActivity_ViewBinding(SelectResponsibleStaffActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SelectResponsibleStaffActivity_ViewBinding(SelectResponsibleStaffActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another class, naming
        // the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_responsible_staff_list, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_plan_liable_search, "field 'etSearch'", EditText.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectResponsibleStaffActivity target = this.target;
        // Unbinding works once. The target reference is cleared before the fields, so a repeat
        // call throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etSearch = null;
        target.btnBack = null;
        target.tvTitle = null;
    }
}
