/*
 * Groups the home-page reminder cards as six CustomerBean references, each with its own getter.
 * There are no setters, so callers can only read the cards, and each one must be checked for null
 * before its fields are used.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 首页顾客提醒卡片：七天内生日、下一位到店、跨店、流失预警、充值预测、消费预测各一位顾客，没有时为 null。
 */
public class MainCustomerInfoBean implements Serializable {
    //七天内生日的顾客
    private CustomerBean day7birth;
    //下一位到店的顾客
    private CustomerBean nextCustomer;
    //从其他门店来的顾客
    private CustomerBean otherDepartCustomer;
    //流失预警的顾客
    private CustomerBean lossCustomer;
    //充值概率高的顾客
    private CustomerBean rechargeCustomer;
    //消费概率高的顾客
    private CustomerBean consumeCustomer;

    public CustomerBean getDay7birth() {
        return day7birth;
    }

    public CustomerBean getNextCustomer() {
        return nextCustomer;
    }

    public CustomerBean getOtherDepartCustomer() {
        return otherDepartCustomer;
    }

    public CustomerBean getLossCustomer() {
        return lossCustomer;
    }

    public CustomerBean getRechargeCustomer() {
        return rechargeCustomer;
    }

    public CustomerBean getConsumeCustomer() {
        return consumeCustomer;
    }

    /**
     * 卡片上的一位顾客，各卡片只用到其中一部分字段
     */
    public static class CustomerBean implements Serializable {
        /**
         * id, name, mobile and avatar URL are the shared identity fields; the commented fields
         * below each serve particular cards.
         */
        private String id;
        private String name;
        private String mobile;
        private String headimgurl;
        //阳历生日
        private String birthday;
        //阴历生日
        private String birthdayChian;
        //今天是否生日 y/n
        private String todayIs;
        //服务单号
        private String serviceCode;
        //到店时间
        private String time;
        //来自门店
        private String fromDepartName;
        //所属门店
        private String departName;
        //充值/消费概率（百分数）
        private String proportion;

        /**
         * Each getter returns the stored value unchanged, with no default supplied for a missing
         * field.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthdayChian() {
            return birthdayChian;
        }

        public String getTodayIs() {
            return todayIs;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getTime() {
            return time;
        }

        public String getFromDepartName() {
            return fromDepartName;
        }

        public String getDepartName() {
            return departName;
        }

        public String getProportion() {
            return proportion;
        }
    }
}
