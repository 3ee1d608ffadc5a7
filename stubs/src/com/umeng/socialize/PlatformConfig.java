// Stand-in for Umeng share (no share service): only the members this app calls.
package com.umeng.socialize;

/**
 * 记下各平台的应用 ID/密钥与 FileProvider 授权名。
 */
public class PlatformConfig {

    private static String qqZoneAppId;
    private static String qqZoneAppKey;
    private static String fileProvider;

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }
}
