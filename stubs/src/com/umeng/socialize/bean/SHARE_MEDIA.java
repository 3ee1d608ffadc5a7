// Stand-in for Umeng share (no share service): only the members this app calls.
package com.umeng.socialize.bean;

/**
 * 分享平台。
 */
public enum SHARE_MEDIA {
    QQ
}
