// Stand-in for JPush (no push service): only the members this app calls.
package cn.jpush.android.api;

/**
 * 一条通知；notificationExtras 是通知附带的 JSON 字符串。
 */
public class NotificationMessage {
    public String notificationExtras;
}
