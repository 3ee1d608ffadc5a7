/*
 * One image record with a creation time, name and URL, all strings read through getters;
 * createtime is not parsed here.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewImageBean implements Serializable {
    private String createtime;
    private String imageName;
    private String imageUrl;

    public String getCreatetime() {
        return createtime;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
