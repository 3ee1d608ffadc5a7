/*
 * Holds a list of recharge records and a total count. The public recordList field and
 * getRecordList give the same reference, so a change made through either is seen by both. Each
 * record keeps money, name, number, rank, time, service code and service id as strings, with field
 * names in snake_case.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordListBean implements Serializable {
    public List<RechargeRecordListInfoBean> recordList;
    /**
     * A String, not an int, so it needs parsing before any arithmetic.
     */
    public String totalCount;

    public List<RechargeRecordListInfoBean> getRecordList() {
        return recordList;
    }

    public static class RechargeRecordListInfoBean implements Serializable {
        private String record_money;
        private String record_name;
        private String record_no;
        private String record_rank;
        private String record_time;
        private String service_code;
        private String service_id;

        public String getRecord_money() {
            return record_money;
        }

        public String getRecord_name() {
            return record_name;
        }

        public String getRecord_no() {
            return record_no;
        }

        public String getRecord_rank() {
            return record_rank;
        }

        public String getRecord_time() {
            return record_time;
        }

        public String getService_code() {
            return service_code;
        }

        public String getService_id() {
            return service_id;
        }
    }
}
