/*
 * In-memory cookie store keyed by an identity string. Adding a cookie with an existing identity
 * replaces the stored cookie, and the entry keeps its first insertion position.
 */
package com.valdatro.xibaojing.cookie.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * 内存中的Cookie集合。名称、域名、路径、secure、hostOnly都相同的Cookie视为同一个，
 * 新加入的替换旧的。
 */
public class SetCookieCache implements CookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * For example, a secure cookie that is not host-only gives name|domain|path|true|false; the
     * value and expiry are not part of the key.
     */
    static String identity(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure() + "|" + cookie.hostOnly();
    }

    @Override
    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(identity(cookie), cookie);
        }
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }

    /**
     * 迭代器支持remove，用来删除过期的Cookie
     */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
