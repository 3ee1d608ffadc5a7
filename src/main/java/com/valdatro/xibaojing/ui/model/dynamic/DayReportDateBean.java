/*
 * Holds a public list of per-day report entries.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DayReportDateBean implements Serializable {
    public List<DayReportDateDetailBean> list;

    /**
     * One calendar day entry: finish flag, user id and role as strings, plus a public boxed
     * calendarDay that can be null, so unboxing it needs a null check.
     */
    public static class DayReportDateDetailBean implements Serializable {
        private String isfinish;
        private String userId;
        private String xbrole;
        public Long calendarDay;

        public String getIsfinish() {
            return isfinish;
        }

        public String getUserId() {
            return userId;
        }

        public String getXbrole() {
            return xbrole;
        }
    }
}
