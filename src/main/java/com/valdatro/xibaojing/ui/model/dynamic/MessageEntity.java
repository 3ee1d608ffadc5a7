/*
 * Holds page, page size and type as read-only strings; the paging values must be parsed before use
 * as integers.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private String page;
    private String pageSize;
    private String type;

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }
}
