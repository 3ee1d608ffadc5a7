/*
 * Connects the activity's package-private view fields to the views in a layout tree and releases
 * them again. Each constructor looks up every bound id under a root view and stores the result in
 * the matching field of the target. unbind sets all of those fields back to null and clears its
 * own target, so one binding can be released only once.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Uses the window's decor view as the lookup root, which spans the whole content set by
     * setContentView, so it must run after the layout is inflated.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails when an id is missing or its view has another type;
        // the quoted string names the field in that error. All fifteen lookups follow the same
        // pattern.
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone_account, "field 'mEtAccount'", EditText.class);
        target.mIvAccountCross = Utils.findRequiredViewAsType(source, R.id.activity_forget_phone_account_cross, "field 'mIvAccountCross'", ImageView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone_code, "field 'mEtCode'", EditText.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_activity_forget_phone_code, "field 'mTvCode'", TextView.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_activity_forget_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mEtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.et_input_new_pwd, "field 'mEtInputNewPwd'", EditText.class);
        target.mIvInputNewPwdCross = Utils.findRequiredViewAsType(source, R.id.iv_input_new_pwd_cross, "field 'mIvInputNewPwdCross'", ImageView.class);
        target.mEtInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_again, "field 'mEtInputPwdAgain'", EditText.class);
        target.mIvInputPwdAgainCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_forget_pwd_again_cross, "field 'mIvInputPwdAgainCross'", ImageView.class);
        target.mLlPwdRevise = Utils.findRequiredViewAsType(source, R.id.ll_activity_forget_pwd_revise, "field 'mLlPwdRevise'", LinearLayout.class);
        target.mBtNext = Utils.findRequiredViewAsType(source, R.id.activity_forget_pwd_bt_next, "field 'mBtNext'", Button.class);
        target.mLlInputTop = Utils.findRequiredViewAsType(source, R.id.ll_activity_forget_top, "field 'mLlInputTop'", LinearLayout.class);
        target.mTvInputBottom = Utils.findRequiredViewAsType(source, R.id.tv_activity_forget_bottom, "field 'mTvInputBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // target is cleared before the fields are nulled, so a second call reaches this check and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.mTitleName = null;
        target.mEtAccount = null;
        target.mIvAccountCross = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mLlPhone = null;
        target.mEtInputNewPwd = null;
        target.mIvInputNewPwdCross = null;
        target.mEtInputPwdAgain = null;
        target.mIvInputPwdAgainCross = null;
        target.mLlPwdRevise = null;
        target.mBtNext = null;
        target.mLlInputTop = null;
        target.mTvInputBottom = null;
    }
}
