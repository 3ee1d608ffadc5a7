/*
 * Sends analytics events through MobclickAgent, either as a bare event id for a click or as an id
 * with the page name as its label.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计埋点
 */
public class UMEventUtils {

    /**
     * 点击事件
     */
    public static void addClickEvent(String eventId, Context context) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 进入页面事件，pageName作为事件的标签
     */
    public static void addComeInPageEvent(String eventId, String pageName, Context context) {
        MobclickAgent.onEvent(context, eventId, pageName);
    }
}
