/*
 * Looks up IndicatorsFragment's header title, back image and WebView by id under a root view and
 * stores them in its fields; unbind clears them.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class IndicatorsFragment_ViewBinding implements Unbinder {
    private IndicatorsFragment target;

    public IndicatorsFragment_ViewBinding(IndicatorsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view's type differs.
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        IndicatorsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.textHeadTitle = null;
        target.imageBack = null;
        target.mWebView = null;
    }
}
