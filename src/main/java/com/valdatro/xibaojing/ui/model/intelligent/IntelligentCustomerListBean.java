/*
 * One page of customer rows with a total count; the rows hold InviteCustomerBean items from the
 * dynamic model package.
 */
package com.valdatro.xibaojing.ui.model.intelligent;

import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerBean;

import java.io.Serializable;
import java.util.List;

public class IntelligentCustomerListBean implements Serializable {
    private List<InviteCustomerBean> rows;
    private int total;

    public List<InviteCustomerBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Standalone nested record of a name, a mobile, a contact flag and an int count; its primitive
     * fields default to 0 and false on a new instance.
     */
    public static class IntelligentCustomerBean implements Serializable {
        private int appointmentCodeNum;
        private boolean contact;
        private String customerMobile;
        private String customerName;

        public int getAppointmentCodeNum() {
            return appointmentCodeNum;
        }

        public boolean isContact() {
            return contact;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
}
