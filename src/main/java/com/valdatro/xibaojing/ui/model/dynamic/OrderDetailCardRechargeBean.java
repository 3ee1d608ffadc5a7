/*
 * Holds one card top-up record of an order detail: card data and amount as text, the sale and
 * introduce department splits, and four lists of username-proportion entries, two for sale and two
 * for introduce. Nothing is computed, and callers read and fill the public fields directly.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailCardRechargeBean implements Serializable{
    public String card_name;
    public String type;
    public String card_no;  //卡号
    public String money;  //充值金额
    public String createtime;  //创建时间
    public String sale_depart_name;  //销售--部门名称
    public String sale_depart_city;  //销售--所属城市
    public String sale_depart_porprotion;  //销售--部门占比
    public String introduce_depart_name;  //介绍--部门名称
    public String introduce_depart_city;  //介绍--所属城市
    public String introduce_depart_porprotion;  //介绍--部门占比

    /**
     * These are raw lists with no declared element type, so reads need a cast. Java serialization
     * succeeds only if every element is itself Serializable.
     */
    public ArrayList salePostPorprotion;
    public ArrayList introducePostPorprotion;
    /**
     * These four start as empty lists, so a new instance can be iterated without a null check
     * unless a caller assigns null.
     */
    public List<SaleAdviser> saleGuWen = new ArrayList<>();
    public List<SaleBeautician> saleMeiRong = new ArrayList<>();
    public List<IntroduceAdviser> introduceGuWen = new ArrayList<>();
    public List<IntroduceBeautician> introduceMeiRong = new ArrayList<>();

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
