/*
 * Fills the seven view fields of CustomerAIAddRecordActivity by resource id, including the save
 * button and the record text box, and clears them on unbind. The one-argument constructor searches
 * the activity window's decor view; the two-argument constructor searches any view passed in. Each
 * lookup must find a view of the declared class, and unbind may be called only once per binding
 * object.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerAIAddRecordActivity_ViewBinding implements Unbinder {
  private CustomerAIAddRecordActivity target;

  public CustomerAIAddRecordActivity_ViewBinding(CustomerAIAddRecordActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAIAddRecordActivity_ViewBinding(CustomerAIAddRecordActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if a view is missing or of another class, and
    // its message names the field.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // The save button is looked up as a TextView, matching the field's declared type.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerNo = Utils.findRequiredViewAsType(source, R.id.tv_customer_no, "field 'tvCustomerNo'", TextView.class);
    target.etRecord = Utils.findRequiredViewAsType(source, R.id.et_record, "field 'etRecord'", EditText.class);
    target.imgRecordList = Utils.findRequiredViewAsType(source, R.id.img_record_list, "field 'imgRecordList'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerAIAddRecordActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.btnRight = null;
    target.tvCustomerName = null;
    target.tvCustomerNo = null;
    target.etRecord = null;
    target.imgRecordList = null;
  }
}
