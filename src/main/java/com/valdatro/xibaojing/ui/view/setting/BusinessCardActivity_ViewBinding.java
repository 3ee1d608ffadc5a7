/*
 * Binds the twenty-two @BindView fields of BusinessCardActivity to views in its layout and sets
 * them back to null on unbind. Each lookup goes by resource id and casts to the declared type.
 * Butter Knife throws, quoting the field name, when the id is absent or the type differs, so a
 * layout edit that drops or retypes one of these views fails at bind time. The one-argument
 * constructor uses the window's decor view as the search root, so the content view must already be
 * set. unbind clears the target reference before the fields, so a second call is rejected.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks a cleared binding.
     */
    private BusinessCardActivity target;

    public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        // civAvatar and civCompanyLogo are bound as the app's own CircleImageView and
        // CornerImageView, so the layout must use those classes for these ids.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgRole = Utils.findRequiredViewAsType(source, R.id.img_role, "field 'imgRole'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.civCompanyLogo = Utils.findRequiredViewAsType(source, R.id.civ_company_logo, "field 'civCompanyLogo'", CornerImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvDepartName'", TextView.class);
        target.tvOftenService = Utils.findRequiredViewAsType(source, R.id.tv_often_service, "field 'tvOftenService'", TextView.class);
        target.llOftenService = Utils.findRequiredViewAsType(source, R.id.ll_often_service, "field 'llOftenService'", LinearLayout.class);
        target.tvTotalService = Utils.findRequiredViewAsType(source, R.id.tv_total_service, "field 'tvTotalService'", TextView.class);
        target.llTotalService = Utils.findRequiredViewAsType(source, R.id.ll_total_service, "field 'llTotalService'", LinearLayout.class);
        target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
        target.llServiceCount = Utils.findRequiredViewAsType(source, R.id.ll_service_count, "field 'llServiceCount'", LinearLayout.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        // llDataRoot is the container that UpdateUI hides when all four statistic groups are
        // empty.
        target.llDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_data_root, "field 'llDataRoot'", LinearLayout.class);
        target.tvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tvSaying'", TextView.class);
        target.llRefreshWord = Utils.findRequiredViewAsType(source, R.id.ll_refresh_word, "field 'llRefreshWord'", LinearLayout.class);
        target.llEditWord = Utils.findRequiredViewAsType(source, R.id.ll_edit_word, "field 'llEditWord'", LinearLayout.class);
        target.btnPreviewCard = Utils.findRequiredViewAsType(source, R.id.btn_preview_card, "field 'btnPreviewCard'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessCardActivity target = this.target;
        // Rejects a repeated unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound. Any field added to the activity needs a
        // lookup in the constructor and a null here.
        target.imageBack = null;
        target.textHeadTitle = null;
        target.civAvatar = null;
        target.tvName = null;
        target.imgRole = null;
        target.tvMobile = null;
        target.civCompanyLogo = null;
        target.tvCompanyName = null;
        target.tvDepartName = null;
        target.tvOftenService = null;
        target.llOftenService = null;
        target.tvTotalService = null;
        target.llTotalService = null;
        target.tvServiceCount = null;
        target.llServiceCount = null;
        target.tvPraise = null;
        target.llPraise = null;
        target.llDataRoot = null;
        target.tvSaying = null;
        target.llRefreshWord = null;
        target.llEditWord = null;
        target.btnPreviewCard = null;
    }
}
