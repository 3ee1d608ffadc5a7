/*
 * Holds one focus item's id, name, content and display text as read-only strings; content and
 * contentText are separate fields with no link between them.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CustomerStayFocusedBean implements Serializable {
    private String content;
    private String contentText;
    private String id;
    private String name;

    public String getContent() {
        return content;
    }

    public String getContentText() {
        return contentText;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
