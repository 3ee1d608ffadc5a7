// Stand-in for AgentWeb: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * 给出 AgentWeb 创建的 WebView。
 */
public interface WebCreator {
    WebView getWebView();
}
