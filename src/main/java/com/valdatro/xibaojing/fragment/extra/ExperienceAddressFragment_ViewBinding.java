/*
 * Wires ExperienceAddressFragment's six @BindView fields to views found under a given root, and
 * later clears them. The constructor looks each id up in source and casts it to the field's type;
 * unbind drops the reference to the fragment and nulls the same fields.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ExperienceAddressFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are set; null once unbind has run.
     */
    private ExperienceAddressFragment target;

    public ExperienceAddressFragment_ViewBinding(ExperienceAddressFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so layout ids and field types must stay in step.
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.et_fragment_ex_pass_store_name, "field 'mStoreName'", EditText.class);
        target.mRlStoreNumber = Utils.findRequiredViewAsType(source, R.id.rl_fragment_ex_store_number, "field 'mRlStoreNumber'", RelativeLayout.class);
        target.mTvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_ex_store_number, "field 'mTvStoreNumber'", TextView.class);
        target.mProvinceCity = Utils.findRequiredViewAsType(source, R.id.rl_fragment_ex_address_province, "field 'mProvinceCity'", RelativeLayout.class);
        target.mContactsName = Utils.findRequiredViewAsType(source, R.id.edit_fragment_ex_contacts, "field 'mContactsName'", EditText.class);
        target.mTvExProvince = Utils.findRequiredViewAsType(source, R.id.tv_ex_province_city, "field 'mTvExProvince'", TextView.class);
    }

    @Override
    public void unbind() {
        ExperienceAddressFragment target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only bound views are nulled; the fragment's mSelect* strings and mNext keep their
        // values.
        target.mStoreName = null;
        target.mRlStoreNumber = null;
        target.mTvStoreNumber = null;
        target.mProvinceCity = null;
        target.mContactsName = null;
        target.mTvExProvince = null;
    }
}
