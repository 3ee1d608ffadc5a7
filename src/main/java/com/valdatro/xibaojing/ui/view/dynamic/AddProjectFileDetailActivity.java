/*
 * Opens the web page for filling in a new project archive for one customer, archive and order,
 * passing the login token in the query string. Links the page navigates to, and addresses the page
 * passes to the injected "mobilejs" object, both go through openUrl. openUrl keeps addresses on
 * the app's own server inside this WebView and hands every other address to the system. The back
 * key steps back through the WebView history before it leaves the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.URLs;

/**
 * 填写项目档案：在网页中打开新增档案页（projectArchive/addPage），带顾客、档案和订单。
 */
public class AddProjectFileDetailActivity extends BaseActivity {

    @BindView(R.id.ac_add_project_title_name)
    TextView mTitleName;
    @BindView(R.id.ac_add_project_delete_button)
    RelativeLayout mDeleteButton;
    @BindView(R.id.ac_add_project_come_back)
    LinearLayout mReturn;
    @BindView(R.id.ac_add_project_web_view)
    WebView mWebView;

    /**
     * Taken from the "customerId" extra and placed in the page address as customerId.
     */
    private String mCustomerId;
    /**
     * Taken from the "projectFileId" extra; the page receives it under the parameter name
     * pro_archive_id.
     */
    private String mProjectFileId;
    private String mOrderId;
    /**
     * Logged-in user record; only its token is read, to build the page address.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_add_project_file_detail;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("customerId");
        mProjectFileId = getIntent().getStringExtra("projectFileId");
        mOrderId = getIntent().getStringExtra("orderId");
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mTitleName.setText("填写档案");
        // 新填写的档案没有可删除的记录
        mDeleteButton.setVisibility(View.GONE);
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();
    }

    private void initWebView() {
        WebSettings websettings = mWebView.getSettings();
        // JavaScript has to be on for the page to run at all and to reach the "mobilejs" object.
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // Local files cannot be opened through file URLs in this WebView.
        websettings.setAllowFileAccess(false);
        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setDefaultFontSize(16);
        //添加js交互接口
        mWebView.addJavascriptInterface(new mobileJsMethod(), "mobilejs");
        // 本应用服务器的链接在当前WebView中打开，其它链接交给系统打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the address itself, so openUrl
                // alone decides where each link opens.
                openUrl(url);
                return true;
            }
        });
        // The four query values are concatenated as they are, in a fixed order: customerId,
        // pro_archive_id, orderId, token.
        mWebView.loadUrl(URLs.getNetUrl() + URLs.GO_ADD_FILE_PROJECT_RECORD
                + "?customerId=" + mCustomerId
                + "&pro_archive_id=" + mProjectFileId
                + "&orderId=" + mOrderId
                + "&token=" + mUserTable.getToken());
    }

    // 只有本应用服务器的页面在WebView中打开（可以调用js接口），其它地址交给系统打开
    private void openUrl(String url) {
        // URLs.isSameServer compares the address with the current server base. A match stays in
        // this WebView, where the page can still reach the "mobilejs" object.
        if (URLs.isSameServer(url, URLs.getNetUrl())) {
            mWebView.loadUrl(url);
        } else {
            try {
                // Any other address goes to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // If no app can open the address, the exception is only printed and the user stays
                // on the page.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history first. Only when there is no history left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class mobileJsMethod {

        @JavascriptInterface
        public void newwindow(final String url) {
            // Interface methods run on a WebView background thread, but WebView calls must be made
            // on the UI thread, so openUrl is posted to the view.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    openUrl(url);
                }
            });
        }
    }
}
