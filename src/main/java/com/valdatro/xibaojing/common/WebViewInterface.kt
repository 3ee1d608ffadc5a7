/*
 * Bridges page JavaScript to native code: its annotated methods are callable from the page and
 * post their work onto the AgentWeb WebView's thread.
 */
package com.valdatro.xibaojing.common

import android.content.Context
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.valdatro.xibaojing.utils.UMEventUtils
import com.just.agentweb.AgentWeb

class WebViewInterface constructor(agentWeb: AgentWeb, context: Context) {

    var agentWeb: AgentWeb
    var context: Context

    init {
        this.agentWeb = agentWeb
        this.context = context
    }

    /**
     * 网页返回回调，当前在 WebView 线程上执行空任务
     */
    @JavascriptInterface
    fun nativeBack(msg: String) {
        agentWeb.webCreator.webView.post {
        }
    }

    /**
     * 网页埋点记录
     */
    @JavascriptInterface
    fun recordUmengEvent(eventId: String) {
        // JavaScript interface calls arrive off the UI thread, so the analytics event and log run
        // inside a post to the WebView.
        agentWeb.webCreator.webView.post {
            UMEventUtils.addClickEvent(eventId, context)
            LogUtils.d("网页埋点记录：$eventId")
        }
    }


}
