/*
 * Shows the indicators page inside a WebView. initView sets the title and the web settings, and
 * initData loads the address that UserManager keeps.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.utils.UserManager;

/**
 * 主页第3个页签"指标"：在网页中打开登录时返回的关数（BI）指标地址。
 */
public class IndicatorsFragment extends BaseFragment {

    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_title_web_view;
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("指标");
        // 页签页没有返回
        imageBack.setVisibility(View.GONE);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page. Wide viewport with overview
        // mode fits a page wider than the screen into its width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of another app, and returning
                // true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(UserManager.getInstance(getActivity()).getGuanDataUrl());
    }
}
