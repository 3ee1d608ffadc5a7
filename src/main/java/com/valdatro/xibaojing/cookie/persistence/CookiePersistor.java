package com.valdatro.xibaojing.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Make custom persistor by implement this interface.
 *
 * e.g. create Cookie persistence by SQlite database,
 * or Shared Preference, etc. But make sure you
 * load or save Cookies in background thread.
 */
public interface CookiePersistor {

  /**
   * Load all saved {@code cookies}.
   *
   * @return The saved {@link Cookie} list.
   */
  List<Cookie> loadAll();

  /**
   * Save all {@code cookies}.
   *
   * @param cookies Cookies to save.
   */
  void saveAll(Collection<Cookie> cookies);

  /**
   * Remove all persisted {@link Cookie}.
   *
   * @param cookies cookies list for delete.
   */
  void removeAll(Collection<Cookie> cookies);

  /**
   * Clear persisted cookies.
   */
  void clear();
}
