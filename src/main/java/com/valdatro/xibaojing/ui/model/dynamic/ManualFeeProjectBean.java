/*
 * Holds one user's manual-fee projects: a username, a total money string and a list (peojectList)
 * of project rows. Each row gives the customer name, date, buy and give counts, money, project
 * name and service code as strings, plus product_type as an int.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class ManualFeeProjectBean implements Serializable {
    private List<ManualFeeProjectInfoBean> peojectList;
    private String totalMoney;
    private String username;

    public List<ManualFeeProjectInfoBean> getPeojectList() {
        return peojectList;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUsername() {
        return username;
    }

    public static class ManualFeeProjectInfoBean implements Serializable {
        private String buy_count;
        private String customer_name;
        private String date;
        private String give_count;
        private String money;
        /**
         * A primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int product_type;
        private String project_name;
        private String service_code;

        public String getBuy_count() {
            return buy_count;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getDate() {
            return date;
        }

        public String getGive_count() {
            return give_count;
        }

        public String getMoney() {
            return money;
        }

        public int getProduct_type() {
            return product_type;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getService_code() {
            return service_code;
        }
    }
}
