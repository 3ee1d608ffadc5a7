/*
 * Binds the six @BindView fields of RollApplyInputActivity to their views by ID and clears them
 * again in unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.textview.FlowLayout;

/**
 * Implements Unbinder so the binding can be undone through unbind.
 */
public class RollApplyInputActivity_ViewBinding implements Unbinder {
    private RollApplyInputActivity target;

    /**
     * Uses the window's decor view as the root, so the IDs are looked up across the whole activity
     * layout.
     */
    public RollApplyInputActivity_ViewBinding(RollApplyInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RollApplyInputActivity_ViewBinding(RollApplyInputActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the ID is missing or the view has a different
        // type, and its error names the quoted field.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
    }

    @Override
    public void unbind() {
        RollApplyInputActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.mFlowLayout = null;
        target.btnApply = null;
    }
}
