// Stand-in for AgentWeb: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;

/**
 * 给出 WebView 的设置。
 */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
