/*
 * Loads an employee's annual report page, picked by the "userId" extra, with the logged-in token
 * in the address. The header's back button and the hardware back key both go through goBack, which
 * steps back through the page history and closes the screen only when there is nothing left. The
 * share icon starts WXEntryActivity with a separate report address that carries the user id, plus
 * a title and description text. A chrome client mirrors load progress onto a progress bar.
 */
package com.valdatro.xibaojing.ui.view.extra;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

/**
 * 年度报告H5：按"userId"打开该员工的年度报告，右上角可把报告分享到微信。
 */
public class AnnualWebActivity extends BaseActivity {

    @BindView(R.id.x_web_view_btnBack)
    LinearLayout xWebViewBtnBack;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.iv_wx_share)
    ImageView btnShare;
    @BindView(R.id.ac_web_view_w_x_chat)
    WebView webview;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.ac_web_view_progress_bar_l)
    ProgressBar mProgressBar;

    /**
     * Logged-in user record: its token goes into the page address and its username into the share
     * text.
     */
    private UserTable mUserTable;
    /**
     * Employee whose report is shown. The same id goes into both the viewed address and the shared
     * address.
     */
    private String userId;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_web_view_wx_chat;
    }

    @Override
    protected void initView() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        userId = getIntent().getStringExtra("userId");

        textHeadTitle.setText("年度报告");
        // The shared header layout's other right-side controls are hidden so only the share icon
        // shows.
        imageRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnShare.setVisibility(View.VISIBLE);

        xWebViewBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享给微信好友：分享链接不带token
                Intent intent = new Intent(AnnualWebActivity.this, WXEntryActivity.class);
                // The value "0" of "flag" is passed on as it stands; WXEntryActivity reads it.
                intent.putExtra("flag", "0");
                // The shared address is built on URLs.GO_SHARE_ANNULA_H5, not on URLs.getH5Url,
                // which the on-screen page uses.
                intent.putExtra("url", URLs.GO_SHARE_ANNULA_H5 + "annual/index.html?userId=" + userId);
                intent.putExtra("title", "【喜鹊喜报】年度报告");
                // Description text shown with the shared link, for example "Zhang's annual report"
                // style text built from the logged-in username.
                intent.putExtra("content", mUserTable.getUsername() + "的年度报告");
                startActivity(intent);
            }
        });

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, so it joins the history that goBack walks
                // through.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载完成后隐藏进度条
                mProgressBar.setProgress(newProgress);
                // At 40 the bar shows 40 and stays visible. At 100 it is hidden, and it appears
                // again when the next page starts loading.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The address pattern is getH5Url() + "/annual/index.html?userId=" + userId + "&token=" +
        // token.
        webview.loadUrl(URLs.getH5Url() + "/annual/index.html?userId=" + userId + "&token=" + mUserTable.getToken());
    }

    /**
     * 网页能后退时后退，否则关闭页面
     */
    private void goBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, because goBack either navigates the page or
        // finishes the screen itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
