/*
 * A reminder template: text content keyed by a boxed Long id, which may be null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class RemindTemplateBean implements Serializable {
    private String content;
    private Long id;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }
}
