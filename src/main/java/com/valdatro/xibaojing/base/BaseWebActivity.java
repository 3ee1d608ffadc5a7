/*
 * Base screen that loads a web page into an AgentWeb view inside the layout's container. It
 * exposes a WebViewInterface to the page's scripts as window.android and closes on the back
 * button.
 */
package com.valdatro.xibaojing.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.common.WebViewInterface;

/**
 * H5页面的基类：标题栏加一个AgentWeb网页容器，并向网页注入"android"对象（WebViewInterface）。
 * 子类提供要打开的地址getUrl()。
 */
public abstract class BaseWebActivity<T extends BasePresenter> extends BaseActivity<T> {

    LinearLayout llContainer;
    ImageView btnBack;
    TextView tvTitle;

    protected AgentWeb mAgentWeb;

    @Override
    protected int initContentView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getUrl is called inside this onCreate, so a subclass must be able to answer it before
        // its own code after super.onCreate runs.
        super.onCreate(savedInstanceState);
        // Attaches the web view to llContainer, filling it, shows the default progress bar and
        // starts loading getUrl().
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // Added after loading has started; the page's scripts reach this object as window.android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new WebViewInterface(mAgentWeb, this));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the screen directly instead of stepping back through the page's
                // history.
                finish();
            }
        });
    }

    /**
     * 网页地址
     */
    public abstract String getUrl();
}
