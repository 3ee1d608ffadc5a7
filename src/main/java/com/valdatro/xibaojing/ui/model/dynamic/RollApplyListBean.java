/*
 * Wraps a list of application entries. Each entry holds a creation time, distribution status, id,
 * name, reject value and status, all as strings with no setters. Any conversion of the time or
 * status values happens outside this class.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RollApplyListBean implements Serializable {
    private List<RollApplyInfoBean> list;

    public List<RollApplyInfoBean> getList() {
        return list;
    }

    public static class RollApplyInfoBean implements Serializable {
        private String createtime;
        private String distributeStatus;
        private String id;
        private String name;
        private String reject;
        private String status;

        public String getCreatetime() {
            return createtime;
        }

        public String getDistributeStatus() {
            return distributeStatus;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReject() {
            return reject;
        }

        public String getStatus() {
            return status;
        }
    }
}
