package com.valdatro.xibaojing.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Make custom cookie cache by implement this interface.
 */
public interface CookieCache extends Iterable<Cookie> {

  /**
   * Adds all {@code cookies} into the {@link CookieCache}.
   *
   * @param cookies Collection of cookies.
   */
  void addAll(Collection<Cookie> cookies);

  /**
   * Clear the {@link CookieCache}.
   */
  void clear();
}
