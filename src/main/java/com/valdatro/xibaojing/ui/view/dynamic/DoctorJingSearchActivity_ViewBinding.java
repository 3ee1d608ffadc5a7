/*
 * Connects DoctorJingSearchActivity to its layout. The constructor finds each annotated view by id
 * in the source view and stores it in the matching field of the activity, and unbind clears those
 * fields again. The one-argument form uses the window's decor view as the source, so it must run
 * after the content view is set.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DoctorJingSearchActivity_ViewBinding implements Unbinder {
    private DoctorJingSearchActivity target;

    /**
     * Uses the whole window as the source, so every id is searched across the activity's full view
     * tree.
     */
    public DoctorJingSearchActivity_ViewBinding(DoctorJingSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoctorJingSearchActivity_ViewBinding(DoctorJingSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the quoted field if the id is absent or
        // the view has another type, so the layout must hold all seven views.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_valdatro_search, "field 'mEtSearch'", EditText.class);
        target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_valdatro_across, "field 'mIvAcross'", ImageView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_valdatro_come_back, "field 'mReturn'", LinearLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_valdatro_search, "field 'mTvSearch'", TextView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_ac_valdatro_search_no_data, "field 'mNoData'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_ac_valdatro_search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchData = Utils.findRequiredViewAsType(source, R.id.ll_ac_valdatro_search_data, "field 'mSearchData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DoctorJingSearchActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared first, so that check
        // catches the next call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mEtSearch = null;
        target.mIvAcross = null;
        target.mReturn = null;
        target.mTvSearch = null;
        target.mNoData = null;
        target.mRecyclerView = null;
        target.mSearchData = null;
    }
}
