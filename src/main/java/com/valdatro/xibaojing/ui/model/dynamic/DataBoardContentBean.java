/*
 * Carries data-board content: two public names and two public lists of row beans. One row type has
 * five string groups and the other has three. The outer fields can be written directly, while the
 * row classes expose only getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DataBoardContentBean implements Serializable {
    public List<DayOrWeekBean> dayOrWeek;
    public String emName;
    public List<MonthOrYearBean> monthOrYear;
    public String smName;

    /**
     * Row with five string columns; it has no setters, so its values can only be read through this
     * class.
     */
    public static class DayOrWeekBean implements Serializable {
        private String group1;
        private String group2;
        private String group3;
        private String group4;
        private String group5;

        public String getGroup1() {
            return group1;
        }

        public String getGroup2() {
            return group2;
        }

        public String getGroup3() {
            return group3;
        }

        public String getGroup4() {
            return group4;
        }

        public String getGroup5() {
            return group5;
        }
    }

    /**
     * Row with three string columns; it is shaped like DayOrWeekBean but has two fewer groups.
     */
    public static class MonthOrYearBean implements Serializable {
        private String group1;
        private String group2;
        private String group3;

        public String getGroup1() {
            return group1;
        }

        public String getGroup2() {
            return group2;
        }

        public String getGroup3() {
            return group3;
        }
    }
}
