/*
 * Three constructors chain, each delegating to the shorter one and then setting one more field, so
 * the two-argument form leaves the listener null and the badge count at 0.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import android.view.View;

/**
 * 应用中心/首页应用格子：名称、图标、角标数和点击事件。
 */
public class ApplicationBean {
    private String applicationName;
    private int applicationIconResId;
    /**
     * Fixed at construction because no setter exists, so a tile built with the two-argument
     * constructor keeps a null listener for its whole life.
     */
    private View.OnClickListener clickListener;
    //角标数，0 不显示
    private int count;

    public ApplicationBean(String applicationName, int applicationIconResId) {
        this.applicationName = applicationName;
        this.applicationIconResId = applicationIconResId;
    }

    public ApplicationBean(String applicationName, int applicationIconResId, View.OnClickListener clickListener) {
        this(applicationName, applicationIconResId);
        this.clickListener = clickListener;
    }

    /**
     * Example: new ApplicationBean(name, icon, listener, 3) runs the two-argument body first, then
     * sets the listener, then sets the count to 3, in that order.
     */
    public ApplicationBean(String applicationName, int applicationIconResId, View.OnClickListener clickListener, int count) {
        this(applicationName, applicationIconResId, clickListener);
        this.count = count;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public int getApplicationIconResId() {
        return applicationIconResId;
    }

    public void setApplicationIconResId(int applicationIconResId) {
        this.applicationIconResId = applicationIconResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
