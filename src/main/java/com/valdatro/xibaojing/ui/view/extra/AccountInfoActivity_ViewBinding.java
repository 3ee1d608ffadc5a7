/*
 * Connects the activity's view fields to views found by id, and releases them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. unbind clears the target and every field, and a second unbind throws.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that null to detect a repeat call.
     */
    private AccountInfoActivity target;

    public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has a different type, naming the field in the
        // message, so the constructor fails rather than leaving a field null.
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.iv_ac_account_info_come_back, "field 'mReturn'", ImageView.class);
        target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_ac_account_info_call_phone, "field 'mCallPhone'", LinearLayout.class);
        target.mJaguarGo = Utils.findRequiredViewAsType(source, R.id.ll_ac_account_info_jaguar_go, "field 'mJaguarGo'", LinearLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_ac_account_info_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.tv_ac_account_info_account_name, "field 'mAccountName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_ac_account_info_account_phone, "field 'mPhone'", TextView.class);
        target.mRole = Utils.findRequiredViewAsType(source, R.id.tv_ac_account_info_account_role, "field 'mRole'", TextView.class);
        target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_ac_account_info_account_department, "field 'mDepartment'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the activity no longer holds the views after unbind.
        target.mReturn = null;
        target.mCallPhone = null;
        target.mJaguarGo = null;
        target.mAvatar = null;
        target.mAccountName = null;
        target.mPhone = null;
        target.mRole = null;
        target.mDepartment = null;
    }
}
