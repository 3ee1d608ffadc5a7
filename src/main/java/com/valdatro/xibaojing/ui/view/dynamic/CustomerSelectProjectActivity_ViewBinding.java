/*
 * Connects the four view fields of CustomerSelectProjectActivity to the views with matching ids,
 * and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view, while the other searches any root it is given.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectProjectActivity_ViewBinding implements Unbinder {
	private CustomerSelectProjectActivity target;

	public CustomerSelectProjectActivity_ViewBinding(CustomerSelectProjectActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerSelectProjectActivity_ViewBinding(CustomerSelectProjectActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, so the
		// layout must hold all four views.
		target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
		target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
		target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
		target.tvNoPermissions = Utils.findRequiredViewAsType(source, R.id.tv_no_permissions, "field 'tvNoPermissions'", TextView.class);
	}

	@Override
	public void unbind() {
		CustomerSelectProjectActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a second unbind reaches the throw above instead of silently
		// doing nothing.
		this.target = null;

		target.imageBack = null;
		target.textHeadTitle = null;
		target.rlcList = null;
		target.tvNoPermissions = null;
	}
}
