/*
 * Groups a store name with a list of staff entries for a yearly report; each entry's id,
 * totolPrize, username and xbroleName are strings reachable only through getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class AnnualReportBean implements Serializable {
    private String storeName;
    private List<UserListBean> userList;

    public String getStoreName() {
        return storeName;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * The prize total is kept as text, so it must be parsed before any arithmetic.
     */
    public static class UserListBean implements Serializable {
        private String id;
        private String totolPrize;
        private String username;
        private String xbroleName;

        public String getId() {
            return id;
        }

        public String getTotolPrize() {
            return totolPrize;
        }

        public String getUsername() {
            return username;
        }

        public String getXbroleName() {
            return xbroleName;
        }
    }
}
