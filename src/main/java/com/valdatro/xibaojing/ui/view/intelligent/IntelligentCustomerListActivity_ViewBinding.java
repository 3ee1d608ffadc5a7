/*
 * Binds the activity's eight view fields from its layout and later releases them. The one-argument
 * constructor looks the views up in the window's decor view, so the activity's content view must
 * already be set. Each lookup fails with an error naming the field if the id is missing or the
 * view has another type. unbind clears the fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.intelligent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;

public class IntelligentCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. It is null afterwards, which is how a repeated unbind is detected.
   */
  private IntelligentCustomerListActivity target;

  public IntelligentCustomerListActivity_ViewBinding(IntelligentCustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentCustomerListActivity_ViewBinding(IntelligentCustomerListActivity target,
      View source) {
    this.target = target;

    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_customer_list, "field 'rvCustomerList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", AwSmartRefreshLayout.class);
    target.llArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.ll_arrow_customer_tag, "field 'llArrowCustomerTag'", LinearLayout.class);
    // This field is bound as a LinearLayout, so its declared type in the activity must stay
    // LinearLayout for the lookup to succeed.
    target.rlArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.rl_arrow_customer_tag, "field 'rlArrowCustomerTag'", LinearLayout.class);
    target.tvArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.tv_arrow_customer_tag, "field 'tvArrowCustomerTag'", TextView.class);
    target.imgArrowCustomerTag = Utils.findRequiredViewAsType(source, R.id.img_arrow_customer_tag, "field 'imgArrowCustomerTag'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentCustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerList = null;
    target.refreshLayout = null;
    target.llArrowCustomerTag = null;
    target.rlArrowCustomerTag = null;
    target.tvArrowCustomerTag = null;
    target.imgArrowCustomerTag = null;
    target.btnBack = null;
    target.tvTitle = null;
  }
}
