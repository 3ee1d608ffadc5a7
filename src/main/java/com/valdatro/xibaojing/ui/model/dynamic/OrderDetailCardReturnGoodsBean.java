/*
 * Holds one returned item of an order detail as public text fields plus two lists of
 * username-proportion entries, with no logic of its own.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailCardReturnGoodsBean implements Serializable{
    public String name;  //产品（卡项）名称
    public String code;
    public String type_name;  //次
    public String type;  //退货类型: 1-卡项转账 2-产品
    public String return_num;  //退货份数
    /**
     * Price and count are text, so parse them before arithmetic. An empty value cannot be parsed
     * as a number.
     */
    public String real_deal_price;  //实际成交价格
    public String belong_name;  //来源：便利店
    public String unit;
    public String size;
    public String is_consume;

    public ArrayList mapList;

    public List<ServiceAdviser> guWen = new ArrayList<>();  //抽提人-顾问
    public List<ServiceBeautician> meiRong = new ArrayList<>();  //抽提人-美容师

    public static class ServiceAdviser implements Serializable {
        public String username;
        public String proportion;
    }

    public static class ServiceBeautician implements Serializable {
        public String username;
        public String proportion;
    }
}
