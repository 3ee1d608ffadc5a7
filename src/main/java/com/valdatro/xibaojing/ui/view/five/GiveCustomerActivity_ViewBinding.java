/*
 * Binds the header title, back icon and WebView fields of GiveCustomerActivity to views by id, and
 * nulls them once on unbind.
 */
package com.valdatro.xibaojing.ui.view.five;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class GiveCustomerActivity_ViewBinding implements Unbinder {
    private GiveCustomerActivity target;

    public GiveCustomerActivity_ViewBinding(GiveCustomerActivity target) {
        // Uses the window's decor view as the search root. Each lookup throws if its id is missing
        // or the view is of another type.
        this(target, target.getWindow().getDecorView());
    }

    public GiveCustomerActivity_ViewBinding(GiveCustomerActivity target, View source) {
        this.target = target;

        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        GiveCustomerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textHeadTitle = null;
        target.imageBack = null;
        target.mWebView = null;
    }
}
