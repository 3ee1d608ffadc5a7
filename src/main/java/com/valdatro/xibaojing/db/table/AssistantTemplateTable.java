/*
 * Describes one draft row for ORMLite, holding the user id, customer id, draft type code and draft
 * text. Every column has a setter and none has a getter, so a stored draft's text is read through
 * the public content field.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 助手未提交的草稿表，按 userId + customerId + assistantType 查询，取最后一行。
 */
@DatabaseTable(tableName = "tb_assistant_template")
public class AssistantTemplateTable {

    //用户id
    @DatabaseField
    private String userId;
    //顾客id
    @DatabaseField
    private String customerId;
    //草稿类型（4 服务备注，5 跟进记录）
    @DatabaseField
    private String assistantType;
    //草稿内容
    @DatabaseField
    public String content;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAssistantType(String assistantType) {
        this.assistantType = assistantType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
