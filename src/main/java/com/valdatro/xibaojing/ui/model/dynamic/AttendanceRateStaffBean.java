/*
 * Carries an attendance summary: active and total counts as nullable Longs, and a ranked staff
 * list whose entries expose public fields alongside two getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class AttendanceRateStaffBean implements Serializable {
    public Long active_count;
    public List<AttendanceRateStaffDetailBean> list;
    public Long total_count;

    public static class AttendanceRateStaffDetailBean implements Serializable {
        public String position;
        public String username;
        public String day_zero_count;
        /**
         * This is a primitive int, so an entry with no ranking set reads as 0.
         */
        public int ranking;

        public String getPosition() {
            return position;
        }

        public String getUsername() {
            return username;
        }
    }
}
