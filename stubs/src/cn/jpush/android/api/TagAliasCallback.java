// Stand-in for JPush (no push service): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名与标签的结果：responseCode 为 0 表示成功。
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
