/*
 * Connects the web screen's header, share button, web view and progress bar fields to views found
 * by id, and releases them again. The one-argument constructor searches the window's decor view,
 * the other any root passed in. unbind clears the target and all nine fields, and calling it twice
 * throws.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AnnualWebActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that null to detect a repeat call.
     */
    private AnnualWebActivity target;

    public AnnualWebActivity_ViewBinding(AnnualWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnualWebActivity_ViewBinding(AnnualWebActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws with the quoted field name, so every field is set
        // once the constructor returns.
        target.xWebViewBtnBack = Utils.findRequiredViewAsType(source, R.id.x_web_view_btnBack, "field 'xWebViewBtnBack'", LinearLayout.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
        // Field names do not follow the ids here: btnShare comes from iv_wx_share and webview from
        // ac_web_view_w_x_chat.
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.iv_wx_share, "field 'btnShare'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.ac_web_view_w_x_chat, "field 'webview'", WebView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.ac_web_view_progress_bar_l, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AnnualWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the activity no longer holds the views after unbind.
        target.xWebViewBtnBack = null;
        target.imageBack = null;
        target.textHeadTitle = null;
        target.imageRight = null;
        target.btnRight = null;
        target.btnShare = null;
        target.webview = null;
        target.layoutHeader = null;
        target.mProgressBar = null;
    }
}
