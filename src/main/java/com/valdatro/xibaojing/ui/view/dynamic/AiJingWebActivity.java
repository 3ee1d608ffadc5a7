/*
 * Shows a titled screen whose body is an AgentWeb web view attached to the container layout. The
 * view loads the address returned by URLs.getGptH5Environment with the user's token added. A
 * WebViewInterface is registered as the page's "android" object, and the back key steps back
 * through the page history before it closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.common.WebViewInterface;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.utils.UserManager;

/**
 * 智能教练--AI对话（GPT H5）：在AgentWeb中打开当前环境的GPT页面，并向网页注入"android"对象。
 */
public class AiJingWebActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout llContainer;
    @BindView(R.id.imageBack)
    ImageView btnBack;
    @BindView(R.id.textHeadTitle)
    TextView tvTitle;

    private AgentWeb mAgentWeb;

    @Override
    protected int initContentView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        tvTitle.setText("美业GPT");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The token comes from UserManager rather than the user table, and it is appended as the
        // only query parameter.
        String url = URLs.getGptH5Environment() + "?token=" + UserManager.getInstance(this).getToken();
        // AgentWeb fills llContainer with a match-parent web view and a default progress
        // indicator, then starts loading the address.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // WebViewInterface receives both the AgentWeb instance and this activity, so calls made
        // from the page can act on the web view and the screen.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new WebViewInterface(mAgentWeb, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The WebView is reached through AgentWeb's creator. Only when it has no history left does
        // the default back handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
