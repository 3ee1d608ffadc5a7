/*
 * Describes a file project item mostly through public string fields; only times is private and is
 * read through getTimes.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class FileProjectInfoBean implements Serializable {
    public String name;
    private String times;
    public String html_id;
    public String id;
    public String isMust;
    public String isWrite;
    public String user_id;

    public String getName() {
        return name;
    }

    public String getTimes() {
        return times;
    }
}
