/*
 * Shows one project archive record in a WebView and lets the person who added it delete it.
 * initView reads the record id, adder id and title from the launching Intent, compares the adder
 * with the locally stored user to show or hide the delete button, then initWebView loads the
 * server's detailRecord page with the record id and the user's token. Link clicks and the page's
 * mobilejs.newwindow calls go through openUrl, which keeps same-server pages in the WebView and
 * hands other addresses to the system. Deleting asks for confirmation, calls
 * projectArchive/deleteRecord and closes the screen when a response reaches onNext.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.view.jaguarbao.ImagePagerActivity;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryProjectFileDetailActivity extends BaseActivity {

    @BindView(R.id.ac_add_project_come_back)
    LinearLayout mReturn;
    @BindView(R.id.ac_add_project_web_view)
    WebView mWebView;
    @BindView(R.id.ac_add_project_title_name)
    TextView mTitleName;
    @BindView(R.id.ac_add_project_delete_button)
    RelativeLayout mDeleteButton;

    /**
     * Record id from the "WhatId" extra; used both in the page URL and as the id sent to the
     * delete call.
     */
    private String mHtmlId;
    private UserTable mUserTable;
    /**
     * Id of the person who added the record, from the "AddPersonId" extra; compared with the
     * logged-in user's id to decide whether the delete button is shown.
     */
    public String mAddPersonId;
    public String mTitle;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_add_project_file_detail;
    }

    @Override
    protected void initView() {
        mHtmlId = this.getIntent().getStringExtra("WhatId");
        mAddPersonId = this.getIntent().getStringExtra("AddPersonId");
        mTitle = this.getIntent().getStringExtra("TitleName");
        // The locally stored user supplies the id for the ownership check and the token sent with
        // both the page URL and the delete request.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mTitleName.setText(mTitle);
        // For example, AddPersonId "12" with user id "12" shows the button; any other value hides
        // it with GONE, so it takes no layout space.
        if (mAddPersonId.equals(mUserTable.getId())) {
            mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            mDeleteButton.setVisibility(View.GONE);
        }
        initWebView();
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewDialog textViewDialog = new TextViewDialog(QueryProjectFileDetailActivity.this);
                textViewDialog.setContent("档案内容删除后不可恢复，是否确认继续删除？");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isLeft) {
                        // isLeft is true for the left dialog button, which here confirms the
                        // deletion; the other button sends no request.
                        if (isLeft) {
                            //调用删除接口
                            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                    .put("token", mUserTable.getToken())
                                    .put("id", mHtmlId)
                                    .decryptJsonObject()
                                    .goDeleteFileProjectInfo("projectArchive/deleteRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        // The screen closes only when a response reaches onNext;
                                        // errors are not handled in this subscriber, so on failure
                                        // the record page stays open.
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            finish();
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }


    // 初始化webView
    private void initWebView() {
        WebSettings websettings = mWebView.getSettings();
        // JavaScript must be on both for the page's own scripts and for the mobilejs bridge
        // registered below.
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setUseWideViewPort(true); // 使得页面被放大到手机屏幕宽度的比例
        websettings.setLoadWithOverviewMode(true); // 自适应屏幕
        //页面来自服务器，不需要文件存取
        websettings.setAllowFileAccess(false);
        //设置缩放使能
        websettings.setSupportZoom(true);
        //设置默认缩放大小
        websettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //添加缩放按钮
        websettings.setBuiltInZoomControls(true);
        //缓存开起
        websettings.setAppCacheEnabled(true);
        // Turns on the page's localStorage and web database APIs, which WebView leaves off by
        // default.
        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setDefaultFontSize(16);
        //添加js交互接口
        mWebView.addJavascriptInterface(new mobileJsMethod(), "mobilejs");
        //webview下载
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // 本应用服务器的链接在当前WebView中打开，其它链接交给系统打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels WebView's default handling for every link; openUrl then
                // decides whether to reload it here with loadUrl or pass it to another app.
                openUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Back is handled: while the WebView has history it
                // steps back one page and consumes the key, otherwise false lets the activity
                // handle Back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();// 后退
                            return true;// 已处理
                        }
                    }
                }
                return false;
            }
        });
        // WebView加载web资源
        mWebView.loadUrl(URLs.getNetUrl() + "projectArchive/detailRecord?id=" + mHtmlId + "&token=" + mUserTable.getToken());
    }

    // 只有本应用服务器的页面在WebView中打开（可以调用js接口），其它地址交给系统打开
    private void openUrl(String url) {
        if (URLs.isSameServer(url, URLs.getNetUrl())) {
            mWebView.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // If no installed app can open the address, the exception is only printed and the
                // tap has no visible effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Every download the page starts is handed to the system as an ACTION_VIEW of the download
     * URL; the user agent, MIME type and length are not used and the WebView saves nothing itself.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    class mobileJsMethod {

        @JavascriptInterface
        public void newwindow(final String url) {
            // js接口在后台线程被调用，WebView只能在主线程操作
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openUrl(url);
                }
            });
        }

        /**
         * Receives the image URLs joined by underscores plus the index of the tapped one; for
         * example picArr "a.jpg_b.jpg_c.jpg" with index 1 gives a three-item list and opens the
         * pager on b.jpg.
         */
        @JavascriptInterface
        public void showPicLock(int index, String picArr) {
            if (picArr != null) {
                // 通过js获取字符串
                String[] imagePath = picArr.split("_");
                if (imagePath != null && imagePath.length > 0) {
                    // Arrays.asList is a fixed-size view over the array, so it is copied into a
                    // separate resizable ArrayList for the image pager.
                    ArrayList<String> mImageItems = new ArrayList<String>(Arrays.asList(imagePath));
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(0, 0);
                    ImagePagerActivity.startImagePagerActivity(QueryProjectFileDetailActivity.this, mImageItems, index, imageSize);
                }
            }

        }

    }
}
