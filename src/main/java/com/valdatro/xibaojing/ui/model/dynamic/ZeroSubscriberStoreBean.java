/*
 * Holds store-level totals and a list of per-department detail rows. Only zero_count and
 * active_total have accessors; the list has none and is reached through its public field.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZeroSubscriberStoreBean implements Serializable {
    /**
     * Long wrappers, so each is null until set and unboxing a null total throws
     * NullPointerException.
     */
    public Long zero_count;
    public Long active_total;

    /**
     * Starts as an empty ArrayList, so code can add or iterate without a null check unless null is
     * later assigned to the field.
     */
    public List<ZaraSubscriberDetailBean> list = new ArrayList<ZaraSubscriberDetailBean>();

    public Long getZero_count() {
        return zero_count;
    }

    public void setZero_count(Long zero_count) {
        this.zero_count = zero_count;
    }

    public Long getActive_total() {
        return active_total;
    }

    public void setActive_total(Long active_total) {
        this.active_total = active_total;
    }

    /**
     * One department row with id, name, district, day and month counts and a rank.
     */
    public static class ZaraSubscriberDetailBean implements Serializable {
        public Long dept_id;
        public String dept_name;
        public String dept_district;
        public Integer day_zero_count;
        public Integer month_zero_count;
        /**
         * Primitive int, so an unset rank reads 0, while the Integer counts above read null.
         */
        public int ranking;// 排名

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public Long getDept_id() {
            return dept_id;
        }

        public void setDept_id(Long dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getDept_district() {
            return dept_district;
        }

        public void setDept_district(String dept_district) {
            this.dept_district = dept_district;
        }

        public Integer getDay_zero_count() {
            return day_zero_count;
        }

        public void setDay_zero_count(Integer day_zero_count) {
            this.day_zero_count = day_zero_count;
        }

        public Integer getMonth_zero_count() {
            return month_zero_count;
        }

        public void setMonth_zero_count(Integer month_zero_count) {
            this.month_zero_count = month_zero_count;
        }


    }
}
