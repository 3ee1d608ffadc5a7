/*
 * Web page screen on BaseActivity: initContentView returns the layout id and initView reads the
 * intent extras, wires the back and share buttons and loads the url into a WebView with JavaScript
 * and DOM storage on. Back, from the toolbar button or the hardware key, goes through goBack,
 * which steps back through the WebView history first and only then closes, opening MainActivity
 * beforehand when goToMain is set. The share button hands the page to WXEntryActivity with flag
 * "0".
 */
package com.valdatro.xibaojing.wxapi;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;

/**
 * 文章/广告网页：打开"url"，标题栏显示"article_title"；"is_share"为"1"时可把网页分享给微信好友
 * （标题"urls_title"）。从启动页广告进入时带Constants.GO_TO_MAIN_ACTIVITY="true"，关闭后进入主页。
 */
public class WXEntryWebActivity extends BaseActivity {

    private LinearLayout mBtnBack;
    private TextView mTitle;
    private ImageView mShare;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    private String mUrl;
    private String mArticleTitle;
    private String mUrlsTitle;
    private boolean goToMain;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_web_view_wx_chat;
    }

    @Override
    protected void initView() {
        mBtnBack = findViewById(R.id.x_web_view_btnBack);
        mTitle = findViewById(R.id.textHeadTitle);
        mShare = findViewById(R.id.iv_wx_share);
        mProgressBar = findViewById(R.id.ac_web_view_progress_bar_l);
        mWebView = findViewById(R.id.ac_web_view_w_x_chat);

        mUrl = getIntent().getStringExtra("url");
        mArticleTitle = getIntent().getStringExtra("article_title");
        mUrlsTitle = getIntent().getStringExtra("urls_title");
        // Only the exact string "true" enables it; a missing extra leaves it false.
        goToMain = "true".equals(getIntent().getStringExtra(Constants.GO_TO_MAIN_ACTIVITY));

        mTitle.setText(mArticleTitle);
        // Any is_share value other than "1", including none, hides the share button.
        mShare.setVisibility("1".equals(getIntent().getStringExtra("is_share")) ? View.VISIBLE : View.GONE);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享网页给微信好友
                Intent intent = new Intent(WXEntryWebActivity.this, WXEntryActivity.class);
                // Started with startActivity rather than for a result, so WXEntryActivity's share
                // result is not received here.
                intent.putExtra("flag", "0");
                intent.putExtra("url", mUrl);
                intent.putExtra("title", mUrlsTitle);
                // The article title becomes the shared description, and urls_title the message
                // title.
                intent.putExtra("content", mArticleTitle);
                startActivity(intent);
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales pages wider than the screen to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, redirects included, loads in this same WebView instead of an outside
                // browser.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again as soon as a new load reports progress.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(mUrl);
    }

    /**
     * 网页能后退时后退，否则关闭页面（启动页广告进来的先进入主页）
     */
    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        if (goToMain) {
            // MainActivity is started before this page finishes, so leaving the ad opens the main
            // screen.
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through goBack and is consumed, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
