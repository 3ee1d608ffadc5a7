/*
 * Holds one customer's detail record, with sub-records as nested Serializable types for
 * preferences, prediction details, extended data, account items, balance, cards and tags. Name,
 * mobile, code, add and tabsObject are private and read only through getters; most other fields
 * are public and read or written directly. Boxed Long times and every list, array and nested
 * object start null when unset, so each needs a check before use. mapList is a raw ArrayList, so
 * its nested maps and lists come back untyped and need casts that fail only at run time.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 顾客详情。
 */
public class CustomerInfoBean implements Serializable {
    private String name;
    private String mobile;
    //顾客编号
    private String code;
    //备注
    public String remark;
    //所属门店、区域
    public String depart_name;
    public String area_name;
    //顾客等级 A+、A、B+、B、C+、C、D
    public String customer_level;
    //顾问、美容师
    public String guwen_name;
    public String meirong_name;
    public String age;
    public String married;
    public String children;
    //是否重点/跟进/潜在 y/n
    public String is_keynote;
    public String is_follow;
    public String is_potenial;
    //最后到店时间、最后充值时间
    public Long last_service_time;
    /**
     * Either time can be null when absent, and unboxing it into a long would throw;
     * last_service_time is public but also has a getter.
     */
    public Long lastRechargeTime;
    //多久未到店的提示
    public String last_service_time_tip;
    //最近五次充值/消费平均金额
    public String averageRechargeAmount;
    public String averageConsumeAmount;
    //所属门店信息，形如 [ {分组: [ {标题键: 标题}, {键: 值} ... ]} ]
    public ArrayList mapList;
    //项目偏好
    public List<Preference> preference;
    //已填写的基础资料项
    public String[] basicCustomerData;
    //充值/消费预测名称和概率（百分数）
    public String rechargeAi;
    /**
     * Probability values are strings holding a percentage, so they must be parsed before two
     * predictions can be compared numerically.
     */
    public String rechargeAiValue;
    public String consumeAi;
    public String consumeAiValue;
    //预测明细
    public List<AITabDetail> aiTabDetailList;
    //扩展资料
    public List<ExpandBean> expand;
    //体质类型，"0" 或空为未测
    public String habitusType;
    //档案帐户
    private List<CustomerInfoProjectBean> add;
    //余额
    public Balance balance;
    //美容卡
    public List<CustomerInfoCard> card;
    //标签
    private List<CustomerTabBean> tabsObject;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public Long getLast_service_time() {
        return last_service_time;
    }

    public Long getLastRechargeTime() {
        return lastRechargeTime;
    }

    public String getAverageRechargeAmount() {
        return averageRechargeAmount;
    }

    public List<CustomerInfoProjectBean> getAdd() {
        return add;
    }

    public Balance getBalance() {
        return balance;
    }

    public List<CustomerTabBean> getTabsObject() {
        return tabsObject;
    }

    /**
     * 项目偏好
     */
    public static class Preference implements Serializable {
        /**
         * The id is public with no getter, while the name is private and reachable only through
         * getName.
         */
        public String id;
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 预测明细的一项：名称值和单位，describe 为说明
     */
    public static class AITabDetail implements Serializable {
        private String nameValue;
        private String unit;
        private String describe;

        public String getNameValue() {
            return nameValue;
        }

        public String getUnit() {
            return unit;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * 一项扩展资料及其已选值
     */
    public static class ExpandBean implements Serializable {
        private String id;
        private String name;
        /**
         * Selected values are plain strings; an empty list and null are both possible, and neither
         * is normalised here.
         */
        private List<String> option;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getOption() {
            return option;
        }
    }

    /**
     * 档案帐户的一项
     */
    public static class CustomerInfoProjectBean implements Serializable {
        /**
         * Name, value and time are all strings; the time is text, not a number, so it is shown or
         * parsed as given.
         */
        private String name;
        private String value;
        private String time;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * 余额：充值、赠送、折算
     */
    public static class Balance implements Serializable {
        /**
         * All three amounts are public strings with no getters, so a total must parse each one and
         * handle null.
         */
        public String recharge_amount;
        public String give_amount;
        public String obversion_amount;
    }

    /**
     * 美容卡
     */
    public static class CustomerInfoCard implements Serializable {
        private String card_id;
        private String card_no;
        private String card_name;
        //距下一等级的金额
        private String card_money;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_money() {
            return card_money;
        }
    }

    /**
     * 顾客标签
     */
    public static class CustomerTabBean implements Serializable {
        public String name;
    }
}
