package com.valdatro.xibaojing.cookie.jar;

import okhttp3.CookieJar;

/**
 * A cookie jar for an OkHttpClient that can be cleared.
 */
public interface ClearableCookieJar extends CookieJar {

  /**
   * Clear cache and persistent cookies.
   */
  void clear();

  /**
   * Clear all session cookies.
   *
   * Session Cookie is used for cookies that only exist when application is running,
   * like a SessionID/SessionCookie.
   */
  void clearSession();
}
