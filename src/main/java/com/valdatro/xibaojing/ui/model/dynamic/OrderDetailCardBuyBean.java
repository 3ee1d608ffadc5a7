/*
 * A Serializable holder of card purchase details, including raw ArrayList fields and two typed
 * staff lists that start empty.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailCardBuyBean implements Serializable {

    public String name;//卡名称
    public String code;//卡号
    /**
     * A raw ArrayList carries no element type, so every element comes out as Object and must be
     * cast by the reader.
     */
    public ArrayList mapList;//卡内容
    public String amount;//开卡金额
    /**
     * A boxed Long, so it may be null, and unboxing a null value throws.
     */
    public Long product_count;//次数
    public String size;//次数规格（次）
    public String unit;//次数单位（张）
    public String type_name;//卡类型
    public String type;//卡类型（做逻辑判断用）
    public String real_deal_discount;//特卖折扣
    public ArrayList introducePostPorprotion;//介绍人提成列表
    public ArrayList salePostPorprotion;//销售提成列表
    /**
     * Starts as an empty list rather than null, so iterating over it is fine unless the field is
     * reassigned to null.
     */
    public List<SaleAdviser> guWen = new ArrayList<>();
    public List<SaleBeautician> meiRong = new ArrayList<>();


    /**
     * SaleAdviser and SaleBeautician have identical fields but remain separate types, so one
     * cannot be used in place of the other.
     */
    public static class SaleAdviser implements Serializable {
        public String username;
        /**
         * The proportion is kept as text, not as a number.
         */
        public String proportion;
    }

    public static class SaleBeautician implements Serializable {
        public String username;
        public String proportion;
    }
}
