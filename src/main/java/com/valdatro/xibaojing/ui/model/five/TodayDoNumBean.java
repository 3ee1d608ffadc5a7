/*
 * Tile data whose name and image resource are fixed at construction; only the count can change.
 */
package com.valdatro.xibaojing.ui.model.five;

/**
 * 首页“今日待办”格子：名称、待办数和图标资源。
 */
public class TodayDoNumBean {
    private String name;
    private int num;
    private int imageDrawable;

    public TodayDoNumBean(String name, int num, int imageDrawable) {
        this.name = name;
        this.num = num;
        this.imageDrawable = imageDrawable;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * This is the only mutator, so a list of tiles can be refreshed in place; no range check is
     * made.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }
}
