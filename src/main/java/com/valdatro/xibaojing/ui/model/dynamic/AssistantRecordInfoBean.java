/*
 * Assembles one service record's detail: the customer profile, the follow-up text, planned items
 * and two tag lists. Unlike the null-initialised profile in AssistantBaseInfoBean, every member
 * here starts as a new object or an empty list. Code can therefore read the customer and record
 * fields at once, unless a null replaces them. This profile keeps plain values with no change
 * history.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AssistantRecordInfoBean implements Serializable {

   public AssistantRecordInfoBaseDetailBean customer = new AssistantRecordInfoBaseDetailBean();
   public AssistantRecordInfoServiceFollowRecordBean record = new AssistantRecordInfoServiceFollowRecordBean();//跟进内容

   /**
    * Each entry is one planned item, and goods_type selects whether the line is a project or a
    * product.
    */
   public List<AssistantRecordInfoPlanFollowRecordBean> planRecord = new ArrayList<>();

   public List<AssistantRecordInfoTabDetailBean> tabs_add = new ArrayList<>();//跟进详情标签
   /**
    * Holds tags of the same nested type as tabs_add, kept in a separate list that also starts
    * empty.
    */
   public List<AssistantRecordInfoTabDetailBean> tabs_liked = new ArrayList<>();


    public static class AssistantRecordInfoTabDetailBean implements Serializable{


        public Long id;
        public String name;//标签
    }

    public static class AssistantRecordInfoPlanFollowRecordBean implements Serializable {

        public Long plan_id;//记录计划Id
        public String name;//计划名称
        public String content;//计划内容
        public Long quantity; //计划数量
        public BigDecimal amount; //计划金额
        public Long goods_id;
        public Long goods_type;// 类型（0=无，1=项目/2=商品)
        public String goods_type_desc;//类型描述（项目/商品)
        public Long dealtime;//处理时间
        /**
         * This id is separate from plan_id and goods_id. Which kind of item it refers to depends
         * on the item kind noted beside it.
         */
        public Long id;//疗程partake_id；商品goods_id；项目project_id
    }

    public static class AssistantRecordInfoBaseDetailBean implements Serializable{

        public String sex;//	性别
        /**
         * This is a Long while every other profile field here is a String, so it cannot be handled
         * through the same text path.
         */
        public Long  birthdayChina;//	出生年月
        public String age;//	年龄
        public String constellation;//	星座
        public String children;//	孩子
        public String married;//	婚姻
        public String adress;//	地址
        public String workUnit;//	工作单位
        public String education;//	学历
        public String occupation;//	 职业
        public String annualIncome;//	收入
        public String placeOrigin;//	籍贯
        public String automobileBrand;//	汽车品牌
    }

    public static class AssistantRecordInfoServiceFollowRecordBean  implements Serializable{
        /**
         * record_id is a String here but a Long in AssistantFollowRecordBean, so ids need
         * converting when moved between the two.
         */
        public String record_id;//记录id
        public String record;//跟进内容
    }
}
