// Stand-in for the Baidu search SDK (no map service): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 反向地理编码（坐标→地址）的结果；查不到时 error 为 RESULT_NOT_FOUND，地址为 null。
 */
public class ReverseGeoCodeResult extends SearchResult {

    String address;

    public String getAddress() {
        return address;
    }
}
