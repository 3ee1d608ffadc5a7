/*
 * Finds each bound view of ContactDynamicFragment in the given root by id and assigns it to the
 * matching field; unbind clears those fields and the stored target.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class ContactDynamicFragment_ViewBinding implements Unbinder {
    private ContactDynamicFragment target;

    public ContactDynamicFragment_ViewBinding(ContactDynamicFragment target, View source) {
        this.target = target;

        // Throws if a view is missing or is not of the given type; the quoted name is used in that
        // error message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.pst_ac_contact_dynamic_page, "field 'mTab'", PagerSlidingTabFixedWidth.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pst_ac_contact_dynamic_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ContactDynamicFragment target = this.target;
        // A second unbind call fails here because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mTab = null;
        target.mViewPager = null;
    }
}
