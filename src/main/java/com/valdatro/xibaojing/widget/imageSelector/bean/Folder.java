/*
 * A group of images sharing a directory path, with a cover image and a flag for the entry that
 * lists every image.
 */
package com.valdatro.xibaojing.widget.imageSelector.bean;

import java.util.List;

public class Folder {
    public String name;//当前文件夹的name
    public String path;//当前文件夹的绝对路径
    public Image cover;//图片集的第一张图片，用于显示
    public List<Image> images;
    public boolean isAll = false;//是否是所有的图片列表选项

    public Folder(){

    }

    public Folder(boolean isAll){
        this.isAll = isAll;
    }

    /**
     * 判断文件夹是否相同根据的是path比较的
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        // Two Folders are equal when their paths match ignoring case, e.g. "/DCIM/a" and
        // "/dcim/A"; a non-Folder argument fails the cast and falls back to identity comparison.
        try {
            Folder other = (Folder)o;
            return this.path.equalsIgnoreCase(other.path);
        }catch (ClassCastException e){
            e.printStackTrace();
            return  super.equals(o);
        }
    }
}
