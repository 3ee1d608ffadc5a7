// Stand-in for the Baidu search SDK (no map service): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 地理编码（地址→坐标）的结果。
 */
public class GeoCodeResult extends SearchResult {

    String address;

    public String getAddress() {
        return address;
    }
}
