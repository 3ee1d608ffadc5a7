/*
 * Lists customers in a loss report. Each entry carries the customer's code, level, name, mobile
 * and head image, the current and previous department, the staff name, a service code and a time,
 * all as read-only strings.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerLossBean implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        private String code;
        private String customerLevel;
        private String departName;
        private String fromDepartName;
        private String headImg;
        private String mobile;
        private String name;
        private String serviceCode;
        private String staffName;
        /**
         * The time is a string, so sorting entries by it compares text, which matches
         * chronological order only if every value shares one fixed-width format.
         */
        private String time;

        public String getCode() {
            return code;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public String getDepartName() {
            return departName;
        }

        public String getFromDepartName() {
            return fromDepartName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getTime() {
            return time;
        }
    }
}
