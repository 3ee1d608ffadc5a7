/*
 * Binds the views of AnnualReportListActivity through ButterKnife. The constructor looks up each
 * required view by id in the source view and assigns it to the activity's package-private fields.
 * unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AnnualReportListActivity_ViewBinding implements Unbinder {
	private AnnualReportListActivity target;

	public AnnualReportListActivity_ViewBinding(AnnualReportListActivity target) {
		// Without an explicit source, views are looked up in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AnnualReportListActivity_ViewBinding(AnnualReportListActivity target, View source) {
		this.target = target;

		target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
		target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.recyclerViewBeauty = Utils.findRequiredViewAsType(source, R.id.recyclerView_beauty, "field 'recyclerViewBeauty'", RecyclerView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		AnnualReportListActivity target = this.target;
		// A null target means unbind already ran, so a repeat call fails here instead of clearing
		// the fields again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.imageBack = null;
		target.textHeadTitle = null;
		target.recyclerView = null;
		target.recyclerViewBeauty = null;
		target.llNoData = null;
	}
}
