// Stand-in for the Baidu map SDK (no map service): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图 SDK 的初始化：记录隐私同意与应用 Context。
 */
public class SDKInitializer {

    private static boolean agreePrivacy;
    private static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
