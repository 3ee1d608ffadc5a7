/*
 * Describes a promotion with a name, a time range, a business type, a large-activity flag, an
 * activity list and an address list. clone gives a copy whose scalar fields can be changed without
 * touching the source. Start and end times are Long here and in ActivityListBean, but String in
 * LargeActivityAddressListBean.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class MonthlyPromotionBean implements Serializable, Cloneable {
    private List<ActivityListBean> activityList;
    private List<LargeActivityAddressListBean> addressList;
    private String businessType;
    private Long endTime;
    private boolean largeActivity;
    private String name;
    private Long startTime;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    /**
     * Replaces the list reference on this object only: on a clone, setActivityList(newList) leaves
     * the original's list in place, while add on the still-shared list shows in both.
     */
    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public List<LargeActivityAddressListBean> getAddressList() {
        return addressList;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public boolean isLargeActivity() {
        return largeActivity;
    }

    public void setLargeActivity(boolean largeActivity) {
        this.largeActivity = largeActivity;
    }

    public String getName() {
        return name;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * 浅拷贝：活动列表、地址列表与原对象共用。
     */
    @Override
    public MonthlyPromotionBean clone() {
        // Because Cloneable is implemented, super.clone cannot throw here; the checked exception
        // must still be caught, and AssertionError marks that unreachable path.
        try {
            return (MonthlyPromotionBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class ActivityListBean implements Serializable {
        private Long endTime;
        /**
         * shopTarget is a boxed Double and may be null; unboxing it for arithmetic throws
         * NullPointerException.
         */
        private Double shopTarget;
        private Long startTime;
        private String teacherName;

        public Long getEndTime() {
            return endTime;
        }

        public Double getShopTarget() {
            return shopTarget;
        }

        public Long getStartTime() {
            return startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }

    /**
     * Its times are Strings, unlike the Long times of the outer bean and ActivityListBean, so
     * comparing them needs parsing.
     */
    public static class LargeActivityAddressListBean implements Serializable {
        private String address;
        private String endTime;
        private String remark;
        private String startTime;

        public String getAddress() {
            return address;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
