/*
 * Holds a list of visit entries and an int totalRecords that is stored as given rather than
 * counted from the list. Each VisitingBean gives an int id plus strings for mobile, name, role and
 * staff names, the last service time tip, notRemindOperateTime, and the weight change description
 * and value.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class VisitingListBean implements Serializable {
    private List<VisitingBean> list;
    private int totalRecords;

    public List<VisitingBean> getList() {
        return list;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public static class VisitingBean implements Serializable {
        private int id;
        private String lastServiceTimeTip;
        private String mobile;
        private String name;
        private String notRemindOperateTime;
        private String roleName;
        private String staffName;
        /**
         * The weight change is kept both as a description and as a value, each a string, so
         * numeric use needs parsing.
         */
        private String weightChangeDesc;
        private String weightChangeValue;

        public int getId() {
            return id;
        }

        public String getLastServiceTimeTip() {
            return lastServiceTimeTip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNotRemindOperateTime() {
            return notRemindOperateTime;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getWeightChangeDesc() {
            return weightChangeDesc;
        }

        public String getWeightChangeValue() {
            return weightChangeValue;
        }
    }
}
