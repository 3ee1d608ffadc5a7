// Stand-in for the Baidu search SDK (no map service): only the members this app calls.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * 输入提示检索的结果；查不到时 error 为 RESULT_NOT_FOUND，提示列表为 null。
 */
public class SuggestionResult extends SearchResult {

    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /**
     * 一条提示：名称、城市、区县、地点 ID 和坐标（可能为 null）。
     */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String uid;
        public LatLng pt;
    }
}
