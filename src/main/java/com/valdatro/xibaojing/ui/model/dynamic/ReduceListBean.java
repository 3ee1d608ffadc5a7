/*
 * One entry with an image URL and a name, both strings readable only through getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ReduceListBean implements Serializable {
    private String img_url;
    private String name;

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }
}
