/*
 * Holds the card-opening record of an order detail: card type, name, number and balance as text,
 * the sale and introduce department splits, and four username-proportion lists. It has the same
 * fields as the recharge record, except that type_name stands where that one has type, and it has
 * its own nested entry types.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailOpenCardBean implements Serializable{
    public String type_name;  //卡类型
    public String card_name;  //卡项名字
    public String card_no;  //卡号
    public String money;  //余额
    public String createtime;  //创建时间
    public String sale_depart_name;  //销售--部门名称
    public String sale_depart_city;  //销售--所属城市
    public String sale_depart_porprotion;  //销售--部门占比
    public String introduce_depart_name;  //介绍--部门名称
    public String introduce_depart_city;  //介绍--所属城市
    public String introduce_depart_porprotion;  //介绍--部门占比

    /**
     * These are raw lists that start null, and reads from them need a cast.
     */
    public ArrayList salePostPorprotion;
    public ArrayList introducePostPorprotion;
    public List<SaleAdviser> saleGuWen = new ArrayList<>();
    public List<SaleBeautician> saleMeiRong = new ArrayList<>();
    public List<IntroduceAdviser> introduceGuWen = new ArrayList<>();
    public List<IntroduceBeautician> introduceMeiRong = new ArrayList<>();

    /**
     * The four nested classes share one shape but are distinct types. An entry from one list
     * cannot go into another without copying its two fields.
     */
    public static class SaleAdviser implements Serializable {
        public String username;
        public String proportion;
    }

    public static class SaleBeautician implements Serializable {
        public String username;
        public String proportion;
    }

    public static class IntroduceAdviser implements Serializable {
        public String username;
        public String proportion;
    }

    public static class IntroduceBeautician implements Serializable {
        public String username;
        public String proportion;
    }

}
