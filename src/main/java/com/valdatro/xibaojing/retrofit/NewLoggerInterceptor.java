/*
 * Logs around chain.proceed(): request details before the call, and response details after it when
 * showResponse is true. The response is returned unchanged.
 */
package com.valdatro.xibaojing.retrofit;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志拦截器：打印请求的方法、地址、请求体，showResponse为true时再打印响应码和响应体
 */
public class NewLoggerInterceptor implements Interceptor {

    /**
     * 最多打印的响应体长度
     */
    private static final long MAX_BODY_LOG = 1024 * 1024;

    private final String tag;
    private final boolean showResponse;

    public NewLoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        if (request.body() != null) {
            // The body is copied into a Buffer and read as UTF-8 text for logging.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(tag, "请求体: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        if (showResponse) {
            Log.d(tag, "响应码: " + response.code() + " " + request.url());
            // peekBody copies at most MAX_BODY_LOG bytes without consuming the body, so the caller
            // can still read the full response. Longer bodies are cut short in the log.
            Log.d(tag, "响应体: " + response.peekBody(MAX_BODY_LOG).string());
        }
        return response;
    }
}
