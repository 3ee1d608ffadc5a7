// Stand-in for AgentWeb: only the members this app calls.
package com.just.agentweb;

/**
 * 在 WebView 中打开网址。
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
