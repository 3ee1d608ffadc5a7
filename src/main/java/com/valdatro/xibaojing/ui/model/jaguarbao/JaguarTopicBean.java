/*
 * Topic with an id, text and a Long count; fervent can be written through setFervent, but this
 * class offers no getter for it.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;

public class JaguarTopicBean implements Serializable {
    private String content;
    private Long count;
    private boolean fervent;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * count is boxed and may be null; unboxing it throws NullPointerException.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setFervent(boolean fervent) {
        this.fervent = fervent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
