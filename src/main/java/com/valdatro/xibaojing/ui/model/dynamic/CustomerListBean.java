/*
 * Wraps one page of customer list rows with a total count and offers a lookup of a row by its id.
 * Each row mixes public fields with getters and has setters only for the follow, keynote and
 * potential flags and the remark, so a row can have those values changed after it is built while
 * its other private fields stay read-only.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean implements Serializable {
    public List<CustomerListInfoBean> data;
    public Integer totalCount;

    /** The customer of that id in the list, or null once it has left the list. */
    public static CustomerListInfoBean findCustomer(List<CustomerListInfoBean> list, String customerId) {
        for (CustomerListInfoBean info : list) {
            if (customerId.equals(info.getId() + "")) {
                return info;
            }
        }
        return null;
    }

    public static class CustomerListInfoBean implements Serializable {
        public String aiTab;
        public String card_no;
        public String code;
        public String customer_level;
        /**
         * Label list reached only by its getter; a label's own id can still be reset in place
         * through its setter.
         */
        private List<CustomerlistLableBean> customerlistLables;
        private String giveAmount;
        public Long id;
        private String isFollow;
        private String isKeynote;
        private String isPotenial;
        public String last_service_time_tip;
        public String mobile;
        public String name;
        private String obversionAmount;
        /**
         * Reuses CustomerInfoBean.Preference, so a change to that nested type affects both the
         * list rows and the detail record.
         */
        private List<CustomerInfoBean.Preference> preference;
        private String rechargeAmount;
        public String remark;
        public String aiServiceRecord;
        public String area_name;
        /**
         * This is a boxed Integer, null when absent.
         */
        public Integer cardCount;
        public String depart_name;
        /**
         * This is a primitive boolean, so an absent value reads as false.
         */
        public boolean isAllocate;
        /**
         * Held as a string here, while CustomerInfoBean holds the same-named value as a Long, so
         * the two cannot be copied across directly.
         */
        public String lastRechargeTime;
        public Long last_service_time;

        public String getAiTab() {
            return aiTab;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCode() {
            return code;
        }

        public String getCustomer_level() {
            return customer_level;
        }

        public List<CustomerlistLableBean> getCustomerlistLables() {
            return customerlistLables;
        }

        public String getGiveAmount() {
            return giveAmount;
        }

        public Long getId() {
            return id;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getIsKeynote() {
            return isKeynote;
        }

        public void setIsKeynote(String isKeynote) {
            this.isKeynote = isKeynote;
        }

        public String getIsPotenial() {
            return isPotenial;
        }

        public void setIsPotenial(String isPotenial) {
            this.isPotenial = isPotenial;
        }

        public String getLast_service_time_tip() {
            return last_service_time_tip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getObversionAmount() {
            return obversionAmount;
        }

        public List<CustomerInfoBean.Preference> getPreference() {
            return preference;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public static class CustomerlistLableBean implements Serializable {
            private String id;
            private String xbCustomerlistLabelId;
            private String xbCustomerlistLabelName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXbCustomerlistLabelId() {
                return xbCustomerlistLabelId;
            }

            public String getXbCustomerlistLabelName() {
                return xbCustomerlistLabelName;
            }
        }
    }
}
