// Stand-in for the Baidu search SDK (no map service): only the members this app calls.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 输入提示检索。替身没有地图服务：每次检索都在稍后（主线程的下一轮消息）
 * 回调一个 RESULT_NOT_FOUND 的结果；destroy 之后不再回调。
 */
public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option is never read, so keyword and city make no difference here; the Baidu SDK sends
     * both to its search service.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        handler.post(() -> {
            if (listener != null) {
                SuggestionResult result = new SuggestionResult();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
