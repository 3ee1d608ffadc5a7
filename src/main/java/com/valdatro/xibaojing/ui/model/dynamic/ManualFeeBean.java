/*
 * Describes manual fees as a list of departments. Each department has a district, id, name, money
 * string and a list of staff fee rows holding money, p_id, position, user id and user name. Both
 * nested levels have full getters and setters, so callers can edit the tree in place or build it
 * themselves.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class ManualFeeBean implements Serializable {
    private List<DeptFeeBean> deptList;

    public List<DeptFeeBean> getDeptList() {
        return deptList;
    }

    public static class DeptFeeBean implements Serializable {
        private String dept_district;
        /**
         * A primitive int, so an absent id reads as 0.
         */
        private int dept_id;
        /**
         * Public and also reachable through accessors; both routes change the same field.
         */
        public String dept_name;
        /**
         * A string at both the department and staff levels, and neither level derives its money
         * from the other.
         */
        private String money;
        private List<BeauticianFeeBean> userList;

        public String getDept_district() {
            return dept_district;
        }

        public void setDept_district(String dept_district) {
            this.dept_district = dept_district;
        }

        public int getDept_id() {
            return dept_id;
        }

        public void setDept_id(int dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<BeauticianFeeBean> getUserList() {
            return userList;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getUserList.
         */
        public void setUserList(List<BeauticianFeeBean> userList) {
            this.userList = userList;
        }

        public static class BeauticianFeeBean implements Serializable {
            private String money;
            private String p_id;
            private String position;
            /**
             * A primitive int defaulting to 0, while p_id stays a string.
             */
            private int user_id;
            private String username;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
