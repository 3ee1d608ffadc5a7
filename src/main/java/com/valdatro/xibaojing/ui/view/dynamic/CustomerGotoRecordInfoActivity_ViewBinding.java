/*
 * Binds the title, back button and content text views of CustomerGotoRecordInfoActivity from a
 * view tree, defaulting to the activity window's decor view, and nulls them on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerGotoRecordInfoActivity_ViewBinding implements Unbinder {
    private CustomerGotoRecordInfoActivity target;

    @UiThread
    public CustomerGotoRecordInfoActivity_ViewBinding(CustomerGotoRecordInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerGotoRecordInfoActivity_ViewBinding(CustomerGotoRecordInfoActivity target, View source) {
        this.target = target;

        // The title and back ids carry the customer_goto_service_info prefix, the same ids
        // CustomerGotoServiceInfoActivity_ViewBinding looks up; a missing id or wrong view type
        // makes the lookup throw.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_info_title_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_info_come_back, "field 'mReturn'", LinearLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerGotoRecordInfoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mContent = null;
    }
}
