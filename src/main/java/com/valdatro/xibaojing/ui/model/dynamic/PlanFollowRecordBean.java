/*
 * One follow-up entry on a plan: its text content, type name, operator name and creation time. The
 * time is a boxed Long and may be null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class PlanFollowRecordBean implements Serializable {
    private String content;
    private Long createtime;
    private String operatorName;
    private String typeName;

    public String getContent() {
        return content;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getTypeName() {
        return typeName;
    }
}
