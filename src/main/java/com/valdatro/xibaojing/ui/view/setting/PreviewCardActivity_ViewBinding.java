/*
 * Binds the views of the card preview layout into the matching fields of a PreviewCardActivity,
 * and clears those fields again on unbind. The two-argument constructor does every lookup against
 * a given root view, and the one-argument form passes the window's decor view as that root. The
 * target reference is shared state: unbind clears it, so a second unbind throws instead of running
 * twice.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

public class PreviewCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null here marks the binding as already cleared.
   */
  private PreviewCardActivity target;

  /**
   * Searches the whole window through its decor view, so it must run after the activity's content
   * layout is set, or the required lookups fail.
   */
  public PreviewCardActivity_ViewBinding(PreviewCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes Butterknife throw an
   * exception whose message uses the quoted field description. Assignments run top to bottom, so a
   * failure leaves the fields before it set and those after it untouched.
   */
  public PreviewCardActivity_ViewBinding(PreviewCardActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgRole = Utils.findRequiredViewAsType(source, R.id.img_role, "field 'imgRole'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tvSaying'", TextView.class);
    target.tvOftenService = Utils.findRequiredViewAsType(source, R.id.tv_often_service, "field 'tvOftenService'", TextView.class);
    target.llOftenService = Utils.findRequiredViewAsType(source, R.id.ll_often_service, "field 'llOftenService'", LinearLayout.class);
    target.tvTotalService = Utils.findRequiredViewAsType(source, R.id.tv_total_service, "field 'tvTotalService'", TextView.class);
    target.llTotalService = Utils.findRequiredViewAsType(source, R.id.ll_total_service, "field 'llTotalService'", LinearLayout.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.llServiceCount = Utils.findRequiredViewAsType(source, R.id.ll_service_count, "field 'llServiceCount'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_data_root, "field 'llDataRoot'", LinearLayout.class);
    target.llSayingRoot = Utils.findRequiredViewAsType(source, R.id.ll_saying_root, "field 'llSayingRoot'", LinearLayout.class);
    // The layout must declare these ids with the custom CornerImageView and CircleImageView
    // classes, or the typed lookup fails with an exception.
    target.civCompanyLogo = Utils.findRequiredViewAsType(source, R.id.civ_company_logo, "field 'civCompanyLogo'", CornerImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvDepartName'", TextView.class);
    target.rlCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rl_company_info, "field 'rlCompanyInfo'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.llImgCode = Utils.findRequiredViewAsType(source, R.id.ll_img_code, "field 'llImgCode'", LinearLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", TextView.class);
    target.rlPreviewCard = Utils.findRequiredViewAsType(source, R.id.rl_preview_card, "field 'rlPreviewCard'", RelativeLayout.class);
    // The three separator lines are found as plain Views with no class check, so any view type
    // under these ids is accepted.
    target.lineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'lineOne'");
    target.lineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'lineTwo'");
    target.linethree = Utils.findRequiredView(source, R.id.view_line_three, "field 'linethree'");
  }

  @Override
  public void unbind() {
    // The reference is read into a local and cleared before the fields are nulled, so a repeated
    // call reaches the null check and throws.
    PreviewCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds views after unbinding, and
    // any later access to these fields sees null.
    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvName = null;
    target.imgRole = null;
    target.tvMobile = null;
    target.tvSaying = null;
    target.tvOftenService = null;
    target.llOftenService = null;
    target.tvTotalService = null;
    target.llTotalService = null;
    target.tvServiceCount = null;
    target.llServiceCount = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.llDataRoot = null;
    target.llSayingRoot = null;
    target.civCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvDepartName = null;
    target.rlCompanyInfo = null;
    target.tvCode = null;
    target.imgCode = null;
    target.llImgCode = null;
    target.civAvatar = null;
    target.btnSaveCard = null;
    target.rlPreviewCard = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.linethree = null;
  }
}
