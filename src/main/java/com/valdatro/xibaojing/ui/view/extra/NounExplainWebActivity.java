/*
 * Shows the explanation page whose address the caller passes in the "url" extra. Links load inside
 * the same WebView with JavaScript and DOM storage on, and the close icon finishes the screen.
 * There is no page-history handling, so the back key uses the default behaviour.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

/**
 * 数据看板名词解释：打开调用方以"url"传入的静态说明页。
 */
public class NounExplainWebActivity extends BaseActivity {

    @BindView(R.id.x_ac_web_view_update)
    WebView mWebView;
    @BindView(R.id.ac_order_form_consume_cross_go)
    ImageView mReturn;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_noun_explain_web;
    }

    @Override
    protected void initView() {
        // The close icon finishes the screen straight away, whatever the page history holds.
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 链接在当前WebView中打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The extra is loaded as given; no token or other parameters are added.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
