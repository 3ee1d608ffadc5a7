// Stand-in for the QQ SDK (no QQ service): only the members this app calls.
package com.tencent.tauth;

/**
 * QQ SDK 入口；只记录用户是否已同意隐私授权。
 */
public class Tencent {

    private static boolean isPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        isPermissionGranted = granted;
    }
}
