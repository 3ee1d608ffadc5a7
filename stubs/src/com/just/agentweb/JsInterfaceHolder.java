// Stand-in for AgentWeb: only the members this app calls.
package com.just.agentweb;

/**
 * 把 Java 对象以 name 注入页面，供 JS 调用其 @JavascriptInterface 方法。
 */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
