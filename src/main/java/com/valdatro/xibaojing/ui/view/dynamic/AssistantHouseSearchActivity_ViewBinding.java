/*
 * Connects AssistantHouseSearchActivity's six annotated view fields to views found by id under a
 * root view. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails at construction
 * rather than later. unbind nulls every field and clears the stored target.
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

public class AssistantHouseSearchActivity_ViewBinding implements Unbinder {
    private AssistantHouseSearchActivity target;

    public AssistantHouseSearchActivity_ViewBinding(AssistantHouseSearchActivity target) {
        // Binding against the decor view works only after the content view has been set, since the
        // ids are looked up inside it.
        this(target, target.getWindow().getDecorView());
    }

    public AssistantHouseSearchActivity_ViewBinding(AssistantHouseSearchActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ac_assistant_house_search, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_assistant_house_search_cross, "field 'mCross'", ImageView.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_house_search_button, "field 'mSearchButton'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_house_search, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssistantHouseSearchActivity target = this.target;
        // Calling unbind again finds target already null and throws an IllegalStateException. Each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mEditText = null;
        target.mCross = null;
        target.mSearchButton = null;
        target.mRecyclerView = null;
    }
}
