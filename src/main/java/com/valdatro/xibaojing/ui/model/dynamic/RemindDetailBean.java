/*
 * A reminder entry with content, creation time, role and staff names, and an int source.
 * createtime is a boxed Long that may be null, while source reads as 0 when unset.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class RemindDetailBean implements Serializable {
    private String content;
    private Long createtime;
    private String roleName;
    private int source;
    private String staffName;

    public String getContent() {
        return content;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSource() {
        return source;
    }

    public String getStaffName() {
        return staffName;
    }
}
