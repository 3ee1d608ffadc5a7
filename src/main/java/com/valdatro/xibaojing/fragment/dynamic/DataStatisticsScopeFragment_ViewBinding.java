/*
 * Binds four view fields of DataStatisticsScopeFragment to views found by ID under a source view,
 * and clears them again on unbind.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DataStatisticsScopeFragment_ViewBinding implements Unbinder {
    private DataStatisticsScopeFragment target;

    /**
     * Each lookup throws, naming the field, if the view is missing or has the wrong type.
     */
    public DataStatisticsScopeFragment_ViewBinding(DataStatisticsScopeFragment target, View source) {
        this.target = target;

        target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
        target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tv_mid_title, "field 'tvMidTitle'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DataStatisticsScopeFragment target = this.target;
        // A second unbind throws because target is nulled on the first call; the fields are then
        // reset so the fragment holds no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeSelect = null;
        target.tvMidTitle = null;
        target.tvTypeName = null;
        target.llContentRoot = null;
    }
}
