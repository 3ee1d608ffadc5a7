/*
 * Holds a store attendance ranking: an overall rate with expected and actual counts, plus one
 * detail entry per ranked store. Fields are public and also wrapped by getters and setters, so
 * both paths read and write the same state. Rates are text, and counts are boxed Longs that stay
 * null when unset.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceRateStoreBean implements Serializable {

    /**
     * Holds the overall rate as text. Nothing here computes it from total_count and active_count,
     * so its format depends on whoever fills it.
     */
    public String dttendance;
    public Long   total_count;
    public Long   active_count;
    /**
     * Has no getter or setter, so code that uses accessors must reach the list through the public
     * field; it starts empty.
     */
    public  List<AttendanceRateStoreDetailBean> list = new ArrayList<>();

    public String getDttendance() {
        return dttendance;
    }

    public void setDttendance(String dttendance) {
        this.dttendance = dttendance;
    }

    public Long getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Long total_count) {
        this.total_count = total_count;
    }

    public Long getActive_count() {
        return active_count;
    }

    public void setActive_count(Long active_count) {
        this.active_count = active_count;
    }

    public static class AttendanceRateStoreDetailBean implements Serializable{

        /**
         * This is a primitive int, so an unset rank reads as 0 rather than null.
         */
        public int ranking;//排名
        public String dept_district; //区公司名称
        public Long dept_id;  //门店id
        public String dept_name;  //门店名称
        public Long active_count;//打卡人数

        public Long total_count;//应打卡人数
        /**
         * Stored as given, not derived from active_count and total_count, so the three can
         * disagree if only some of them are set.
         */
        public String attendance;//打卡率

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getDept_district() {
            return dept_district;
        }

        public void setDept_district(String dept_district) {
            this.dept_district = dept_district;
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

        public Long getActive_count() {
            return active_count;
        }

        public void setActive_count(Long active_count) {
            this.active_count = active_count;
        }

        public Long getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Long total_count) {
            this.total_count = total_count;
        }

        public String getAttendance() {
            return attendance;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }
    }
}
