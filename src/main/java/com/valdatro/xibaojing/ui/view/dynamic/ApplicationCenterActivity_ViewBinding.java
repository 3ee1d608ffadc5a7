/*
 * Binds the three views of ApplicationCenterActivity through ButterKnife by id into its
 * package-private fields. unbind clears those fields and the stored target, and a repeat call
 * throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ApplicationCenterActivity_ViewBinding implements Unbinder {
    private ApplicationCenterActivity target;

    public ApplicationCenterActivity_ViewBinding(ApplicationCenterActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationCenterActivity_ViewBinding(ApplicationCenterActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
        target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.rv_application_list, "field 'rvApplicationList'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'ivBack'", ImageView.class);

    }

    @Override
    public void unbind() {
        ApplicationCenterActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of doing nothing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.rvApplicationList = null;
        target.ivBack = null;
    }
}
