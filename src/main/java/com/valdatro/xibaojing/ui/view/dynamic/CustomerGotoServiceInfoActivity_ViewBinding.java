/*
 * Wires the title, back button, edit button and RecyclerView of CustomerGotoServiceInfoActivity to
 * views found by id, and releases them in unbind. With no source given, lookups run against the
 * activity's decor view; after unbind, the instance cannot be used to unbind again.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerGotoServiceInfoActivity_ViewBinding implements Unbinder {
    private CustomerGotoServiceInfoActivity target;

    @UiThread
    public CustomerGotoServiceInfoActivity_ViewBinding(CustomerGotoServiceInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerGotoServiceInfoActivity_ViewBinding(CustomerGotoServiceInfoActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_info_title_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_info_come_back, "field 'mReturn'", LinearLayout.class);
        target.mEditButton = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_info_edit_view, "field 'mEditButton'", RelativeLayout.class);
        // Bound as a plain RecyclerView rather than the pull-to-refresh list type used in the list
        // screens; any RecyclerView subclass in the layout satisfies the lookup.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_goto_service_info_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerGotoServiceInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target marks this binding as spent; the check above relies on it.
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mEditButton = null;
        target.mRecyclerView = null;
    }
}
