/*
 * Nests each shift list into detail entries. Each DetailBean groups slot numbers into int arrays
 * by slot state and lists booked services as ScheduleOrderBean ranges. The getters return the
 * stored arrays and lists themselves, so a caller that changes one changes the bean. No method
 * here checks ranges or overlaps between the arrays.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * 美容师排班：早、中、晚三个班次，每个班次的时段格子编号 1~32。
 */
public class ScheduleBean implements Serializable {
    //早班
    private List<DetailBean> early;
    //中班
    private List<DetailBean> middle;
    //晚班
    private List<DetailBean> late;

    /**
     * Returns the stored list reference; a shift with no data leaves it null, so check before
     * iterating.
     */
    public List<DetailBean> getEarly() {
        return early;
    }

    public List<DetailBean> getMiddle() {
        return middle;
    }

    public List<DetailBean> getLate() {
        return late;
    }

    /**
     * 一个班次的排班明细，各数组是时段格子编号
     */
    public static class DetailBean implements Serializable {
        private String scheduleId;
        //可预约的时段
        private int[] schedule;
        //不上班的时段
        private int[] unSchedule;
        //锁定的时段
        private int[] blockSchedule;
        //新客预留的时段
        private int[] newCustomerSchedule;
        //已预约的服务
        private List<ScheduleOrderBean> scheduleOrder;

        public String getScheduleId() {
            return scheduleId;
        }

        /**
         * Returns the array itself rather than a copy, so writes through it alter this bean.
         */
        public int[] getSchedule() {
            return schedule;
        }

        public int[] getUnSchedule() {
            return unSchedule;
        }

        public int[] getBlockSchedule() {
            return blockSchedule;
        }

        public int[] getNewCustomerSchedule() {
            return newCustomerSchedule;
        }

        public List<ScheduleOrderBean> getScheduleOrder() {
            return scheduleOrder;
        }
    }

    /**
     * 已预约的一次服务，占用 start_time 到 end_time（含）的时段
     */
    public static class ScheduleOrderBean implements Serializable {
        private String schedule_service_id;
        private String customer_name;
        /**
         * A booking from slot 5 to slot 8 covers 8 - 5 + 1 = 4 slots, because both ends are
         * inclusive.
         */
        private int start_time;
        private int end_time;
        //服务状态
        private int service_status;

        public String getSchedule_service_id() {
            return schedule_service_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getService_status() {
            return service_status;
        }
    }
}
