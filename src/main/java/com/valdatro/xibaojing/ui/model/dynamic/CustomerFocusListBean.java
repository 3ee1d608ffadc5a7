/*
 * Groups a department's id and name with its list of focus topics; each topic gives an id, name,
 * text, customer count, edit flag and update time.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerFocusListBean implements Serializable {
    private String departId;
    private String departName;
    private List<ListBean> list;

    public String getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String contentText;
        /**
         * The customer count and the edit flag arrive as strings, so callers must parse or compare
         * them as text rather than read numbers or booleans.
         */
        private String customerNum;
        private String id;
        private String isEdit;
        private String name;
        /**
         * This is a boxed Long that is null when absent.
         */
        private Long xbSearchCustomerTopicDataUpdatetime;

        public String getContentText() {
            return contentText;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public String getId() {
            return id;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public String getName() {
            return name;
        }

        public Long getXbSearchCustomerTopicDataUpdatetime() {
            return xbSearchCustomerTopicDataUpdatetime;
        }
    }
}
