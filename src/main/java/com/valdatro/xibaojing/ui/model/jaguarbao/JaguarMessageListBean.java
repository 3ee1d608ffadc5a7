/*
 * Message feed as a list of entries whose fields are all Strings, including createtime and type,
 * so time arithmetic or type checks need parsing or string comparison.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;
import java.util.List;

public class JaguarMessageListBean implements Serializable {
    public List<JaguarMessageDetailBean> list;

    public static class JaguarMessageDetailBean implements Serializable {
        private String circleId;
        private String content;
        private String createtime;
        private String image;
        private String informUserId;
        private String receivedType;
        private String sendName;
        private String sendUserId;
        private String type;
        /**
         * These two image URL fields are public with no getters, unlike the private fields above,
         * so they are read directly.
         */
        public String informUserImgurl;
        public String sendUserImgurl;

        public String getCircleId() {
            return circleId;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getImage() {
            return image;
        }

        public String getInformUserId() {
            return informUserId;
        }

        public String getReceivedType() {
            return receivedType;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public String getType() {
            return type;
        }
    }
}
