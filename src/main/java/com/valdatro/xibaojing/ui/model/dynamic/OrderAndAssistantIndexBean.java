/*
 * Holds index counters and timestamps as boxed Integer, Long and String values, so that any of
 * them can be null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class OrderAndAssistantIndexBean implements Serializable {

    /**
     * Boxed types let each field stay null; assigning one of them to an int or long unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer orders;
    public Integer xiaoZhi;
    public Integer helpers;
    public Long yearReportStartTime;//年报日期-开始时间
    public Long yearReportEndTime;//年报日期-结束时间
    public Integer preRechargeCount;//预充值订单数量
    public Integer manualFee;//年服务费人数
    public Integer preConsumeCount;//未消费预约人数
    /**
     * Compared as text, so only the exact string "Y" matches the meaning given in the comment.
     */
    public String isBindWx;//等于Y表示已绑定微信
    public Integer departmentNum;//拥有的管理店铺数量

}
