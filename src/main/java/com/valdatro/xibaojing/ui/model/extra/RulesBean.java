/*
 * Read-only title and content pair; both getters return null until the fields are filled from
 * outside.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class RulesBean implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
