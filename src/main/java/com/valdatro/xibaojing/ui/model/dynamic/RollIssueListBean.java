/*
 * Models a three-level tree. The top record has an id, name and total and holds employees, and
 * each employee holds customers with a code, id and name. Totals are strings, and nothing here
 * recomputes them from list sizes. Only an employee's select flag can change, through setSelect.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RollIssueListBean implements Serializable {
    private List<EmployeesBean> employees;
    private String id;
    private String name;
    private String total;

    public List<EmployeesBean> getEmployees() {
        return employees;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public static class EmployeesBean implements Serializable {
        private List<CustomersBean> customers;
        private String id;
        private String name;
        private String positionName;
        /**
         * Reads false when no value was supplied. It changes only through setSelect, and isSelect
         * reads it back.
         */
        private boolean select;
        /**
         * Kept as given; it is not kept in step with customers.size().
         */
        private String total;

        public List<CustomersBean> getCustomers() {
            return customers;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPositionName() {
            return positionName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Must stay Serializable, because serializing an employee serializes its customer list
         * too.
         */
        public static class CustomersBean implements Serializable {
            private String code;
            private String id;
            private String name;

            public String getCode() {
                return code;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
