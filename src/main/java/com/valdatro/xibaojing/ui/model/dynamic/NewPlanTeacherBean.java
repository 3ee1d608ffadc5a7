/*
 * Nests a DataBean that holds a department name and a list of dated rows, each with a date, week
 * and teacher name as strings.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class NewPlanTeacherBean implements Serializable {
    /**
     * Can be null, and getData returns it unchecked, so callers check it before reading the
     * department.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String departName;
        private List<DataListBean> dataList;

        public String getDepartName() {
            return departName;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * NewPlanTeacherBean.DataListBean.
     */
    public static class DataListBean implements Serializable {
        private String date;
        private String week;
        private String teacherName;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
