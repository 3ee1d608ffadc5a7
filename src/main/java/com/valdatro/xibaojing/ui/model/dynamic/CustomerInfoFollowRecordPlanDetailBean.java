/*
 * One planned item of a follow-up record. Here the item kind sits in type and type_desc, and id is
 * a String beside the Long plan_id.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerInfoFollowRecordPlanDetailBean implements Serializable {

    public String id;//计划id
    public Long plan_id;
    public Long  quantity; //计划数量
    public BigDecimal amount; //计划金额
    public String type_desc;
    public Long type;
    public String name;
    public Long goods_id;
    public Long dealtime;//处理时间
}
