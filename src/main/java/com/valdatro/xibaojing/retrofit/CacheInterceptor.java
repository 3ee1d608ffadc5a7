/*
 * Rewrites each response's caching headers: a cache may store it, but must revalidate with the
 * server before reusing it.
 */
package com.valdatro.xibaojing.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器：接口数据不做本地缓存时效，每次都向服务器重新验证（max-age=0）
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
