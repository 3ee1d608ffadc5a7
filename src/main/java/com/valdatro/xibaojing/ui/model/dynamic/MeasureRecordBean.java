/*
 * Holds a count string and a list of measurement records. Each record has an exception count
 * (exceptionNUm), an id, a time, a weight and a boolean sizeFlag.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class MeasureRecordBean implements Serializable {
    private String count;
    private List<MeasureRecordListBean> measureRecordList;

    public String getCount() {
        return count;
    }

    public List<MeasureRecordListBean> getMeasureRecordList() {
        return measureRecordList;
    }

    public static class MeasureRecordListBean implements Serializable {
        private String exceptionNUm;
        private String measureId;
        private String measureTime;
        /**
         * A primitive boolean, so an absent flag reads as false; its getter uses the isX naming
         * form.
         */
        private boolean sizeFlag;
        private String weight;

        public String getExceptionNUm() {
            return exceptionNUm;
        }

        public String getMeasureId() {
            return measureId;
        }

        public String getMeasureTime() {
            return measureTime;
        }

        public boolean isSizeFlag() {
            return sizeFlag;
        }

        public String getWeight() {
            return weight;
        }
    }
}
