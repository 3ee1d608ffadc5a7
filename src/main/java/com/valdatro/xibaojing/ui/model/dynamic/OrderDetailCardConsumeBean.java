/*
 * A Serializable holder of card consumption details, with a raw ArrayList and two typed staff
 * lists that start empty.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailCardConsumeBean implements Serializable {

    public String code;//卡号
    public Long consume_count;//次数
    public String name;//卡名称
    public String type_name;//卡类型
    public String price;//消耗金额
    /**
     * A raw list, so each element comes out as Object and must be cast.
     */
    public ArrayList mapList;//卡消耗详情列表
    /**
     * Both staff lists start empty, not null, so iterating over them cannot fail unless a list is
     * reassigned to null.
     */
    public List<ServiceAdviser> guWen = new ArrayList<>();//顾问
    public List<ServiceBeautician> meiRong = new ArrayList<>();//美容师

    /**
     * ServiceAdviser and ServiceBeautician have the same fields but are distinct types.
     */
    public static class ServiceAdviser implements Serializable {
        public String username;
        public String proportion;
    }

    public static class ServiceBeautician implements Serializable {
        public String username;
        public String proportion;
    }

}
