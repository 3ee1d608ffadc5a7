/*
 * Shows a document page given by the "officeUrl" extra, under the header title given by the
 * "title" extra. The page fits the screen width and can be pinch-zoomed. Links stay inside the
 * WebView, and the back key steps back through its history before closing.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

/**
 * 方案文档（老师下店表、营销方案）：打开调用方传入的"officeUrl"，标题为"title"。
 */
public class OfficeWebViewActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_title_web_view;
    }

    @Override
    protected void initView() {
        // A missing "title" extra leaves the header text empty.
        textHeadTitle.setText(getIntent().getStringExtra("title"));
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 表格文档可缩放查看
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom is enabled, while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading links here keeps them in the history that the back key walks through.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("officeUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history first. Only when there is no history left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
