/*
 * Opens a diagnosis page in a WebView. initView sets up the title, the back button and the
 * WebView, and stores the user manager. initData then reads ssoToken from the stored guan data
 * URL, requests the page address with the login token and type "1", and loads whatever address
 * comes back. The back key walks the WebView history before it closes the activity. initData reads
 * userInstance, which initView assigns.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.net.Uri;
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
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.utils.UserManager;

/**
 * 计划诊断：取到关数的诊断地址（guan/getUrlByType，type 1，ssoToken取自登录时的关数地址）后在网页中打开。
 */
public class PlanDiagnosisActivity extends BaseActivity {

    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Assigned in initView and read in initData for both the stored guan URL and the login token.
     */
    private UserManager userInstance;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_title_web_view;
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("诊断");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userInstance = UserManager.getInstance(this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These two settings make the page lay out at its declared viewport width and then zoom
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Loading the URL here and returning true keeps link navigation inside this WebView
        // instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // 关数地址里没有ssoToken时不请求
        String guanDataUrl = userInstance.getGuanDataUrl();
        if (guanDataUrl == null) return;
        // getQueryParameter returns null when the key is absent: a query of "a=1" stops here,
        // while "ssoToken=abc" yields "abc".
        String ssoToken = Uri.parse(guanDataUrl).getQueryParameter("ssoToken");
        if (ssoToken == null) return;

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("ssoToken", ssoToken)
                .put("type", "1")
                .decryptJsonObject()
                .requestPlanDiagnosisUrl("guan/getUrlByType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<String>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // The data field holds the page address returned by the server, and it is
                        // loaded unchanged.
                        mWebView.loadUrl(bean.getData());
                    }

                    @Override
                    public void onFail(boolean loginPast, String message) {
                        // Passes the expired-login flag and the message to the activity's common
                        // error handler.
                        onRequestError(loginPast, message);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes one page back. Only when no history is left
        // does the normal back handling run and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
