/*
 * Binds ExperiencePassAccountFragment's six @BindView fields to views under a root view and clears
 * them again. The constructor looks each id up in source and casts it to its field's type; unbind
 * releases the fragment and nulls those fields.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ExperiencePassAccountFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeat call throw.
     */
    private ExperiencePassAccountFragment target;

    public ExperiencePassAccountFragment_ViewBinding(ExperiencePassAccountFragment target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here with an exception naming the field.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_fm_ex_pass_account_phone, "field 'mEtPhone'", EditText.class);
        target.mIvCross = Utils.findRequiredViewAsType(source, R.id.iv_fm_ex_pass_account_cross, "field 'mIvCross'", ImageView.class);
        target.mEtFPwd = Utils.findRequiredViewAsType(source, R.id.et_fm_ex_pass_account_pwd, "field 'mEtFPwd'", EditText.class);
        target.mTvVerity = Utils.findRequiredViewAsType(source, R.id.tv_fm_ex_pass_account_verity, "field 'mTvVerity'", TextView.class);
        target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_fm_ex_pass_account_privacy, "field 'mTvPrivacy'", TextView.class);
        target.mIvPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_fm_ex_pass_account_privacy, "field 'mIvPrivacy'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExperiencePassAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mNext, mActivity and the countdown are left alone; only the bound views are dropped.
        target.mEtPhone = null;
        target.mIvCross = null;
        target.mEtFPwd = null;
        target.mTvVerity = null;
        target.mTvPrivacy = null;
        target.mIvPrivacy = null;
    }
}
