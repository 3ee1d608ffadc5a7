/*
 * Models a feed response as a list of posts, and each post nests its own lists of likes, comments,
 * images, mentions, topics and receipt records. Some post fields are public and also have getters,
 * so callers read them either way. Setters exist only for the collect, like, comment-confirmed and
 * like-count values. The outer startX and startY and the per-post isShowFive flag are view state
 * kept alongside the data. All nested lists other than the outer list start as null on a new
 * instance.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 桌面宝（同事圈）动态列表。
 */
public class JaguarListBean implements Serializable {

    //动态列表，新建对象即为空列表
    public List<JaguarListDetailBean> list = new ArrayList<>();
    //列表点击位置，不来自接口
    public int startX;
    /**
     * Defaults to 0, like startX; both are plain public ints with no setter and are written
     * directly by callers.
     */
    public int startY;

    /**
     * 一条动态
     */
    public static class JaguarListDetailBean implements Serializable {
        //动态id
        public Long id;
        //发布人id
        public Long userId;
        //发布人姓名
        private String userName;
        //发布人头像
        private String avatarApp;
        //发布人部门
        private String departmentName;
        //发布人角色名称
        private String roleName;
        //发布人角色
        private String xbRole;
        //动态类型
        private int type;
        //内容
        private String content;
        //发布时间
        public Long createtime;
        //通知时间（秒）
        private Long noticeTime;
        //是否收藏 0否 1是
        public Long isCollect;
        //是否点赞 0否 1是
        public Long isGood;
        //是否已评论/已确认 0否 1是
        private Long isComment;
        //点赞数
        private Long goodCount;
        //点赞列表
        public List<JaguarListDetailGoodBean> goodList;
        //评论列表
        public List<JaguarListDetailCommentBean> commentList;
        //图片列表
        public List<JaguarListDetailImageBean> imageList;
        //内容里@的人、小组、部门
        public List<JaguarListDetailCircleAtBean> circleAtList;
        //内容里的话题
        public List<JaguarListDetailTopicBean> topicList;
        //已确认收到的人
        public List<JaguarListDetailCommentBean> receiveList;
        //未确认收到的人
        public List<JaguarListDetailNotReceiveBean> notReceiveList;
        //评论是否只展示五条，不来自接口
        public boolean isShowFive;

        /**
         * Returns the boxed Long; assigning it to a long unboxes it and throws
         * NullPointerException when the id was never set.
         */
        public Long getId() {
            return id;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarApp() {
            return avatarApp;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getXbRole() {
            return xbRole;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        /**
         * The same null rule as the id applies to this getter and to the other Long getters.
         */
        public Long getCreatetime() {
            return createtime;
        }

        /**
         * The value is in seconds, so it must be multiplied by 1000 before comparison with a
         * millisecond clock; for example, 1700 s is 1,700,000 ms.
         */
        public Long getNoticeTime() {
            return noticeTime;
        }

        /**
         * The field comment allows 0 or 1, but nothing here enforces that range; any Long,
         * including null, is stored and returned.
         */
        public Long getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Long isCollect) {
            this.isCollect = isCollect;
        }

        public Long getIsGood() {
            return isGood;
        }

        /**
         * Only assigns the flag and leaves goodCount and goodList untouched, so flipping a like
         * from 0 to 1 needs a separate setGoodCount(count + 1), and any list change, to keep the
         * post consistent.
         */
        public void setIsGood(Long isGood) {
            this.isGood = isGood;
        }

        public Long getIsComment() {
            return isComment;
        }

        /**
         * Plain assignment with no check, like every setter in this class.
         */
        public void setIsComment(Long isComment) {
            this.isComment = isComment;
        }

        public Long getGoodCount() {
            return goodCount;
        }

        /**
         * A caller computing count + 1 must handle a null count first, because unboxing null
         * throws.
         */
        public void setGoodCount(Long goodCount) {
            this.goodCount = goodCount;
        }

        /**
         * 动态内容里@的对象：同事（userId）、小组（groupId）或部门（departmentId），不适用的 id 为 0
         */
        public static class JaguarListDetailCircleAtBean implements Serializable {
            /**
             * A new instance leaves all three ids null rather than 0, and the 0 convention comes
             * only from whatever fills them, so test for both null and 0 before treating an id as
             * set.
             */
            private Long userId;
            private String name;
            private Long groupId;
            private String groupName;
            private Long departmentId;
            private String departmentName;

            /**
             * Every field has a plain getter and setter with no validation, so one bean can hold a
             * user, a group and a department id at once if all are set.
             */
            public Long getUserId() {
                return userId;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Long getGroupId() {
                return groupId;
            }

            public void setGroupId(Long groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public Long getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(Long departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }

        /**
         * 评论（也用于“确认收到”记录）
         */
        public static class JaguarListDetailCommentBean implements Serializable {
            /**
             * The record key is a String while commentId, userId and replyId are Longs, so
             * matching id against commentId needs a conversion.
             */
            public String id;
            //所属动态id
            private Long circleId;
            public Long commentId;
            //评论人
            public Long userId;
            public String name;
            //回复对象
            public Long replyId;
            /**
             * Stored beside replyId with no link between them; setting one through its setter
             * leaves the other unchanged.
             */
            public String replyName;
            //类型 0评论 1确认收到
            private Long type;
            public String content;
            public Long createtime;
            //@的同事账号、小组、部门，逗号分隔
            private String ataccounts;
            /**
             * Like ataccounts, these are single strings that this class never splits, so a value
             * such as "3,7" stays one string until a caller splits it on commas.
             */
            private String atDepartmentIds;
            private String atStoreIds;
            //评论里@的对象
            public List<JaguarListDetailCircleAtBean> friendAtList;

            public Long getCircleId() {
                return circleId;
            }

            public void setCircleId(Long circleId) {
                this.circleId = circleId;
            }

            public Long getCommentId() {
                return commentId;
            }

            public void setCommentId(Long commentId) {
                this.commentId = commentId;
            }

            public Long getUserId() {
                return userId;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Long getReplyId() {
                return replyId;
            }

            public void setReplyId(Long replyId) {
                this.replyId = replyId;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            public Long getType() {
                return type;
            }

            /**
             * Stores any Long; only 0 and 1 carry meaning by the field comment, and a null type
             * matches neither.
             */
            public void setType(Long type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(Long createtime) {
                this.createtime = createtime;
            }

            public String getAtaccounts() {
                return ataccounts;
            }

            public void setAtaccounts(String ataccounts) {
                this.ataccounts = ataccounts;
            }

            public String getAtDepartmentIds() {
                return atDepartmentIds;
            }

            public void setAtDepartmentIds(String atDepartmentIds) {
                this.atDepartmentIds = atDepartmentIds;
            }

            public String getAtStoreIds() {
                return atStoreIds;
            }

            public void setAtStoreIds(String atStoreIds) {
                this.atStoreIds = atStoreIds;
            }
        }

        /**
         * 点赞的人
         */
        public static class JaguarListDetailGoodBean implements Serializable {
            /**
             * userId here is a String while the post's userId is a Long, so checking whether a
             * given user liked a post means converting one side, e.g. comparing with
             * String.valueOf(post.getUserId()) via equals.
             */
            private String userId;
            private String name;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 动态图片：原图与压缩图
         */
        public static class JaguarListDetailImageBean implements Serializable {
            /**
             * Read-only pair with no setters; either URL can be null independently of the other.
             */
            private String imageUrl;
            private String imageUrlCompress;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageUrlCompress() {
                return imageUrlCompress;
            }
        }

        /**
         * 动态内容里的话题
         */
        public static class JaguarListDetailTopicBean implements Serializable {
            /**
             * The topic id is a String, unlike the Long id of the post itself.
             */
            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * 未确认收到的人
         */
        public static class JaguarListDetailNotReceiveBean implements Serializable {
            /**
             * Uses informUserId and informName rather than the userId and name of receiveList
             * entries, so code merging confirmed and unconfirmed people must map the two shapes.
             */
            private String informUserId;
            private String informName;

            public String getInformUserId() {
                return informUserId;
            }

            public String getInformName() {
                return informName;
            }
        }
    }
}
