/*
 * Wraps a list of body-size measurements: body fat, chest, hip, shoulder, waist and weight values,
 * a memo, front, side and back image URLs, and a time. The measurements are strings, so charts or
 * comparisons need them parsed first.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class MeasureUserSizeListBean implements Serializable {
    private List<MeasureUserSizeBean> measureUserSizeList;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<MeasureUserSizeBean> getMeasureUserSizeList() {
        return measureUserSizeList;
    }

    public static class MeasureUserSizeBean implements Serializable {
        private String backImgUrl;
        private String bodyFat;
        private String chestline;
        private String frontImgUrl;
        private String hipline;
        private String memo;
        private String shoulder;
        private String sideImgUrl;
        /**
         * The only non-string field; as a primitive long, a missing time reads as 0 rather than
         * null.
         */
        private long time;
        private String waistline;
        private String weight;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public String getChestline() {
            return chestline;
        }

        public String getFrontImgUrl() {
            return frontImgUrl;
        }

        public String getHipline() {
            return hipline;
        }

        public String getMemo() {
            return memo;
        }

        public String getShoulder() {
            return shoulder;
        }

        public String getSideImgUrl() {
            return sideImgUrl;
        }

        public long getTime() {
            return time;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getWeight() {
            return weight;
        }
    }
}
