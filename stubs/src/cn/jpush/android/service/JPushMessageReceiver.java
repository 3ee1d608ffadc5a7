// Stand-in for JPush (no push service): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * 接收推送广播并分派：通知到达、通知被点开（附带 JPushInterface.EXTRA_EXTRA 的 JSON），
 * 以及连接状态变化（ACTION_CONNECTION_CHANGE，布尔附加值 EXTRA_CONNECTION_CHANGE）。
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTION_CHANGE, false));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, messageOf(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, messageOf(intent));
        }
    }

    private static NotificationMessage messageOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        // Only notificationExtras is filled in; the real SDK's NotificationMessage also carries
        // the title, content and message id, which this stub lacks.
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
