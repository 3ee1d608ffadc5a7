/*
 * Describes one comment or reply draft row for ORMLite. Only the draft text and the three mention
 * id lists have getters. The circle, comment, reply, reply-name and user columns are written
 * through setters but cannot be read back from outside this class.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 动态评论草稿表。回复草稿按 circleId + replyId 查，评论草稿按 circleId + userId 查。
 * 被@的同事、小组、部门以逗号拼接的 id 保存。
 */
@DatabaseTable(tableName = "tb_comment")
public class CommentTable {

    //动态id
    @DatabaseField
    private String circleId;
    //评论id
    @DatabaseField
    private String commentId;
    //回复对象id
    @DatabaseField
    private String replyId;
    //回复对象姓名
    @DatabaseField
    private String replyName;
    //用户id
    @DatabaseField
    private String userId;
    //草稿内容
    @DatabaseField
    private String content;
    //@的同事id
    @DatabaseField
    private String workMateIds;
    //@的小组id
    @DatabaseField
    private String groupIds;
    //@的部门id
    @DatabaseField
    private String departmentIds;

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * commentId is stored, but neither lookup described for this table uses it, and the class
     * offers no getter for it.
     */
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each mention list is a single string of ids, such as "12,15,20". This class neither splits
     * nor joins them and does not check their form.
     */
    public String getWorkMateIds() {
        return workMateIds;
    }

    public void setWorkMateIds(String workMateIds) {
        this.workMateIds = workMateIds;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(String departmentIds) {
        this.departmentIds = departmentIds;
    }
}
