/*
 * Fills the five view fields of EditSayingActivity from a view tree and later clears them again.
 * Either constructor does the lookup at once, and unbind may run only once because it drops its
 * target and throws on a second call.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class EditSayingActivity_ViewBinding implements Unbinder {
    private EditSayingActivity target;

    @UiThread
    public EditSayingActivity_ViewBinding(EditSayingActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSayingActivity_ViewBinding(EditSayingActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it, and it fails with the quoted field name
        // if the view is missing or of another type.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
        target.etSaying = Utils.findRequiredViewAsType(source, R.id.et_saying, "field 'etSaying'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        EditSayingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textHeadTitle = null;
        target.btnRight = null;
        target.etSaying = null;
        target.tvNum = null;
    }
}
