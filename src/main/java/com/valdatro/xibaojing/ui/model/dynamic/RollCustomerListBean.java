/*
 * Holds a customer list with two int counts, completed and watting, which read as 0 when absent.
 * Each CustomerBean mixes private fields behind getters with public fields read directly. Amounts
 * stay strings and are not parsed here.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RollCustomerListBean implements Serializable {
    private int completed;
    private List<CustomerBean> list;
    private int watting;

    public int getCompleted() {
        return completed;
    }

    public List<CustomerBean> getList() {
        return list;
    }

    public int getWatting() {
        return watting;
    }

    public static class CustomerBean implements Serializable {
        private String giveAmount;
        public String id;
        public String mobile;
        private String name;
        private String obversionAmount;
        /**
         * The element type is CustomerInfoBean.Preference, so that type must also be Serializable
         * for a CustomerBean to serialize.
         */
        private List<CustomerInfoBean.Preference> preference;
        private String rechargeAmount;
        public String aiTab;
        public String code;
        public String customer_level;
        public String lastRechargeTime;
        /**
         * Boxed Long, null when unset. last_service_time_tip is a separate string and is not
         * derived from it in this class.
         */
        public Long last_service_time;
        public String last_service_time_tip;
        public String status;

        public String getGiveAmount() {
            return giveAmount;
        }

        public String getId() {
            return id;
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
    }
}
