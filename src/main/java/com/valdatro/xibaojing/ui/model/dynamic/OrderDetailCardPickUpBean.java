/*
 * Holds one card pick-up row of an order detail as public fields that callers read and fill
 * directly, and each list entry pairs a username with a proportion.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailCardPickUpBean implements Serializable{
    public String name;  //产品（卡项）名称
    public String code;
    public String pick_num;  //提取份数
    public String type_name;  //次
    /**
     * Codes and counts are text, so compare pick_type with "1" or "2" and parse pick_num before
     * any arithmetic.
     */
    public String pick_type;  //提卡类型: 1-卡项转账 2-产品
    public String is_give;  //是否从赠送部分提卡: 1否2是
    public String unit;
    public String size;

    public ArrayList mapList;
    public List<ServiceAdviser> guWen = new ArrayList<>();  //提卡人-顾问
    public List<ServiceBeautician> meiRong = new ArrayList<>();  //提卡人-美容师

    public static class ServiceAdviser implements Serializable {
        public String username;
        public String proportion;
    }

    public static class ServiceBeautician implements Serializable {
        public String username;
        public String proportion;
    }
}
