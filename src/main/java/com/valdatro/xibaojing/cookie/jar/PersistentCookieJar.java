/*
 * Sits between OkHttp and two stores: the cache answers requests, and the persistor mirrors
 * cookies that carry an expiry. Every public method is synchronized on the jar, so a request that
 * prunes expired cookies never overlaps a save.
 */
package com.valdatro.xibaojing.cookie.jar;

import com.valdatro.xibaojing.cookie.cache.CookieCache;
import com.valdatro.xibaojing.cookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 可持久化的CookieJar：Cookie都放在内存缓存里，带过期时间的（持久Cookie）同时写入persistor，
 * 应用重启后从persistor读回；会话Cookie只在本次运行中有效。
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Restores persisted cookies at construction so the first request already sends them.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        // saveAll runs even when the response set no persistent cookies, in which case the list is
        // empty.
        persistor.saveAll(persistentCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expiredCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // An expired cookie is removed from the cache through the iterator and then from the
            // persistor, whether or not it matches the url.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expiredCookies.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                validCookies.add(cookie);
            }
        }
        persistor.removeAll(expiredCookies);
        return validCookies;
    }

    @Override
    public synchronized void clearSession() {
        cache.clear();
        // Reloading from the persistor keeps only cookies that had an expiry, which drops the
        // session cookies.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
