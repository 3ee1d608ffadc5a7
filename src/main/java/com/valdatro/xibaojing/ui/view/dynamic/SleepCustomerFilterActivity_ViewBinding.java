/*
 * Binds the sleep-customer filter screen's cross icon and three month options onto the activity's
 * fields, and clears them again; each option is a LinearLayout row paired with its TextView label.
 * The constructor needs the activity's layout already in place, because each lookup throws when
 * its id is absent, and unbind may run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SleepCustomerFilterActivity_ViewBinding implements Unbinder {
    private SleepCustomerFilterActivity target;

    public SleepCustomerFilterActivity_ViewBinding(SleepCustomerFilterActivity target) {
        // With no explicit root, lookups search the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public SleepCustomerFilterActivity_ViewBinding(SleepCustomerFilterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the given class,
        // and the quoted field name appears in that error.
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_cross, "field 'mCross'", ImageView.class);
        target.mOneMonth = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_one_month, "field 'mOneMonth'", LinearLayout.class);
        target.oneMonth = Utils.findRequiredViewAsType(source, R.id.tv_ac_sleep_customer_one_month, "field 'oneMonth'", TextView.class);
        target.mTwoMonth = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_two_month, "field 'mTwoMonth'", LinearLayout.class);
        target.twoMonth = Utils.findRequiredViewAsType(source, R.id.tv_ac_sleep_customer_two_month, "field 'twoMonth'", TextView.class);
        target.mThreeMonth = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_three_month, "field 'mThreeMonth'", LinearLayout.class);
        target.threeMonth = Utils.findRequiredViewAsType(source, R.id.tv_ac_sleep_customer_three_month, "field 'threeMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        SleepCustomerFilterActivity target = this.target;
        // A second unbind is rejected, so callers must call it exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCross = null;
        target.mOneMonth = null;
        target.oneMonth = null;
        target.mTwoMonth = null;
        target.twoMonth = null;
        target.mThreeMonth = null;
        target.threeMonth = null;
    }
}
