/*
 * Holds three service counts as Long with get/set pairs, and the getters turn a missing count into
 * 0.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ReservationDataBean implements Serializable {

    private Long waitingSeviceOrderNum;  //等待服务数量
    private Long inServiceOrderNum;  //服务中的数量
    private Long servicedOrderNum;  //已服务的数量

    public Long getWaitingSeviceOrderNum() {
        // The conditional's type is long, so a null field yields 0 without being unboxed: null
        // gives 0 and 7 gives 7. The field itself stays null.
        return waitingSeviceOrderNum == null ? 0 : waitingSeviceOrderNum;
    }

    public void setWaitingSeviceOrderNum(Long waitingSeviceOrderNum) {
        this.waitingSeviceOrderNum = waitingSeviceOrderNum;
    }

    public Long getInServiceOrderNum() {
        return inServiceOrderNum == null ? 0 : inServiceOrderNum;
    }

    public void setInServiceOrderNum(Long inServiceOrderNum) {
        this.inServiceOrderNum = inServiceOrderNum;
    }

    public Long getServicedOrderNum() {
        return servicedOrderNum == null ? 0 : servicedOrderNum;
    }

    public void setServicedOrderNum(Long servicedOrderNum) {
        this.servicedOrderNum = servicedOrderNum;
    }
}
