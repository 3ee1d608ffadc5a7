/*
 * Supplies one tab's title and its selected and unselected icon ids to the tab layout library
 * through the CustomTabEntity interface; all three values are fixed at construction, since there
 * are no setters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的一个标签：标题、选中图标、未选中图标。
 */
public class CommonTabBean implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public CommonTabBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
