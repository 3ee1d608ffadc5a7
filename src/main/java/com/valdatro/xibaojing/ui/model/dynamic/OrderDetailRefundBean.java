/*
 * Holds a refund record of an order detail: card data, the sale and introduce department splits,
 * the proposer and auditor names, the refund account and a note, plus four username-proportion
 * lists. All values are public text fields that callers fill and read, and the class computes
 * nothing.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailRefundBean implements Serializable {
    public String card_name;  //卡名字
    public String type_name;  //大项次--->赠送、消耗
    /**
     * type is a text code, so match it as "1" or "2". type_name carries the matching label.
     */
    public String type;  //大项次code--->1赠送、2消耗
    public String card_no;  //卡号
    public String money;  //余额
    public String createtime;  //创建时间
    public String sale_depart_name;  //销售--部门名称
    public String sale_depart_city;  //销售--所属城市
    public String sale_depart_porprotion;  //销售--部门占比
    public String introduce_depart_name;  //介绍--部门名称
    public String introduce_depart_city;  //介绍--所属城市
    public String introduce_depart_porprotion;  //介绍--部门占比
    public String proposer_name; //提出--申请人
    public String auditor_name; //提出--审核人
    public String account; //退款账户
    public String content; //备注

    public ArrayList salePostPorprotion;
    public ArrayList introducePostPorprotion;
    /**
     * These start empty and are non-null on a new instance, while the two raw lists above start
     * null.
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
