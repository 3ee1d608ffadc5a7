/*
 * Gets a page address through GiveCustomerPresenter and shows it in a WebView. initView sets up
 * the WebView, and initData asks the presenter for the address. The presenter answers either
 * through onRequestUrl, which loads the address, or through onRequestError. Links stay in the
 * WebView, and the back key steps back through its history before closing.
 */
package com.valdatro.xibaojing.ui.view.five;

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
import com.valdatro.xibaojing.ui.presenter.five.GiveCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.five.GiveCustomerPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.five.GiveCustomerView;

/**
 * 五步法--给客户：取到关数的个护方案地址（guan/getUrlByType，type 2）后在网页中打开。
 */
public class GiveCustomerActivity extends BaseActivity<GiveCustomerPresenter> implements GiveCustomerView {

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
    public GiveCustomerPresenter initPresenter() {
        // The presenter is given this activity twice: once as the view that receives its
        // callbacks, and once more.
        return new GiveCustomerPresenterImpl(this, this);
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("给客户");
        imageBack.setOnClickListener(new View.OnClickListener() {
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
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in place, so they join the history that the back key walks through.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Until the presenter answers, the WebView stays blank.
        basePresenter.requestPlanDiagnosisUrl();
    }

    @Override
    public void onRequestUrl(String url) {
        // Called by the presenter once the address arrives. It is loaded as it is, with no token
        // added here.
        mWebView.loadUrl(url);
    }

    @Override
    public void onRequestError(boolean status, String message, boolean isLoad) {
        // The isLoad flag is dropped, and the two-argument handler of the base class deals with
        // the status and message.
        onRequestError(status, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
