/*
 * Binds the fragment's annotated view fields. The constructor looks up each id in the given root
 * view and stores the view on the target, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType fails when a view is missing or of another class, and its message
 * names the field. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectAIFragment_ViewBinding implements Unbinder {
    private CustomerSelectAIFragment target;

    public CustomerSelectAIFragment_ViewBinding(CustomerSelectAIFragment target, View source) {
        this.target = target;

        target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
        target.imgBelong = Utils.findRequiredViewAsType(source, R.id.img_belong, "field 'imgBelong'", ImageView.class);
        target.rlBelong = Utils.findRequiredViewAsType(source, R.id.rl_belong, "field 'rlBelong'", RelativeLayout.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", ImageView.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        target.tvNoPermissions = Utils.findRequiredViewAsType(source, R.id.tv_no_permissions, "field 'tvNoPermissions'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerSelectAIFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at once instead of touching the
        // released fragment.
        this.target = null;

        target.tvBelong = null;
        target.imgBelong = null;
        target.rlBelong = null;
        target.tvService = null;
        target.imgService = null;
        target.rlService = null;
        target.tvNoPermissions = null;
    }
}
