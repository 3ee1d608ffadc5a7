/*
 * Finds the remark screen's back row, title, character counter, remark input, submit label, and
 * customer remark text and container by id, stores them on the activity, then nulls them in
 * unbind. SubscribeRemarkActivity's initView dereferences these fields without null checks, so
 * they must be bound before it runs; a missing id or wrong view type throws during construction.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SubscribeRemarkActivity_ViewBinding implements Unbinder {
    private SubscribeRemarkActivity target;

    public SubscribeRemarkActivity_ViewBinding(SubscribeRemarkActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeRemarkActivity_ViewBinding(SubscribeRemarkActivity target, View source) {
        this.target = target;

        target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
        // The activity switches llCustomerRemark between VISIBLE and GONE depending on the
        // customerRemark extra.
        target.llCustomerRemark = Utils.findRequiredViewAsType(source, R.id.ll_customer_remark, "field 'llCustomerRemark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubscribeRemarkActivity target = this.target;
        // Unbinding twice throws; after unbind the activity's text watcher finds mNum null and
        // skips counter updates.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.titleName = null;
        target.mNum = null;
        target.etRemark = null;
        target.tvSubmit = null;
        target.tvCustomerRemark = null;
        target.llCustomerRemark = null;
    }
}
