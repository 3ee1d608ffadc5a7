/*
 * Immutable once built: the constructor sets type and url, and there is no setter, so a changed
 * photo needs a new instance.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

/**
 * 邀约记录里的一张照片。type "0" 是添加按钮格子，"1" 是已选的本地图片路径 url。
 */
public class RecordPhotoBean {
    private String type;
    private String url;

    public RecordPhotoBean(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
