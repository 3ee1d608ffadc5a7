// Stand-in for JPush (no push service): only the members this app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送 SDK 要求应用声明的服务；替身没有推送连接，所以不提供绑定。
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
