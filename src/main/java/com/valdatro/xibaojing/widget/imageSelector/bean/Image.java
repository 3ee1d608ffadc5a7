/*
 * Plain holder for one media store image: its absolute file path and display name.
 */
package com.valdatro.xibaojing.widget.imageSelector.bean;

/**
 * 一张本地图片：绝对路径和文件名
 */
public class Image {
    public String path;
    public String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
