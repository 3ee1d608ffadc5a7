/*
 * Read-only id, nick name and thumb strings for one list entry; with no setters, a new instance
 * holds three nulls.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class WxListBean implements Serializable {
    private String id;
    private String nickName;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getThumb() {
        return thumb;
    }
}
