/*
 * Groups one follow-up record's text and id with the plan lines attached to it. Each line is a
 * nested detail bean that points back to the record through its own record_id.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AssistantFollowRecordBean implements Serializable {

    public String content;//跟进记录
    public Long record_id;//id
    /**
     * Starts as an empty list, so callers can iterate without a null check unless a null is
     * assigned later.
     */
    public List<AssistantFollowRecordDetailBean> planRecord = new ArrayList<>();


    public static class AssistantFollowRecordDetailBean implements Serializable {

        public String goods_type_desc;// 类型描述（项目/商品)
        public Long goods_type;// 类型（0=无，1=项目/2=商品)
        public Long quantity;//数量
        /**
         * BigDecimal keeps the amount exact and avoids binary rounding of money values.
         */
        public BigDecimal amount;//金额
        public String name;//名称
        public Long record_id;//跟进记录Id
        public String content;//说明
        public Long goods_id;
        /**
         * Kept as text here, while dealtime is a Long in the other plan beans.
         */
        public String dealtime;//处理时间
        public Long id;
        public Long plan_id;//记录计划


    }
}
