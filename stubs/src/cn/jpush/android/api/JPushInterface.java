// Stand-in for JPush (no push service): only the members this app calls.
package cn.jpush.android.api;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

/**
 * 推送 SDK 的入口。本替身不连接任何推送服务：init 在本机生成并保存一个注册 ID；
 * 停止/恢复推送只记录状态；设置别名与标签即保存并回调成功；清除通知即取消本应用的全部通知。
 * 通知由系统广播送到 JPushMessageReceiver（动作见下面的常量）。
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * 首次调用时生成注册 ID。
     */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            // The real SDK gets its registration ID from the push servers after init; this stub
            // makes one locally, once, from a random UUID with dashes removed.
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * init 之前为空串。
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * alias 为 null 时不改别名；tags 为 null 时不改标签，空集合清空标签。
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString(KEY_ALIAS, alias);
        }
        if (tags != null) {
            editor.putStringSet(KEY_TAGS, tags);
        }
        editor.apply();
        if (callback != null) {
            // Called at once on this thread with code 0; the real SDK answers later with the
            // server's result code.
            callback.gotResult(0, alias, tags);
        }
    }
}
