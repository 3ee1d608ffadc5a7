/*
 * Holds a customer's base profile as one wrapper object per attribute. Each wrapper pairs the
 * stored value with who last changed it, their position and a time stamp. All sixteen attributes
 * share the nested detail type and start as null, so readers must null-check any attribute that
 * was never filled in.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantBaseInfoBean implements Serializable {


    public AssistantBaseInfoDetailBean sex = null;//性别
    public AssistantBaseInfoDetailBean birthdayChina = null;//出生日期
    public AssistantBaseInfoDetailBean age = null;//年龄
    public AssistantBaseInfoDetailBean constellation = null;//星座
    public AssistantBaseInfoDetailBean children = null;//孩子
    public AssistantBaseInfoDetailBean married = null;//婚否
    public AssistantBaseInfoDetailBean adress = null;//地址
    public AssistantBaseInfoDetailBean workUnit = null;//工作单位
    public AssistantBaseInfoDetailBean education = null;//学历
    public AssistantBaseInfoDetailBean occupation = null;//职业
    public AssistantBaseInfoDetailBean annualIncome = null;//年收入
    public AssistantBaseInfoDetailBean placeOrigin = null;//籍贯
    public AssistantBaseInfoDetailBean automobileBrand = null;//汽车品牌
    public AssistantBaseInfoDetailBean birthday_moon = null;//生日
    public AssistantBaseInfoDetailBean id = null;//id
    public AssistantBaseInfoDetailBean name = null;//姓名



    /**
     * Holds one attribute's record. The value is kept as text whatever the attribute's kind, so
     * dates or numbers must be parsed by whoever reads it.
     */
    public static class AssistantBaseInfoDetailBean implements Serializable{

        public String userName;//修改人
        public String value;
        public String position;
        /**
         * This is a boxed Long, so an absent time stays null rather than zero, and unboxing it
         * without a check throws NullPointerException.
         */
        public Long date;
    }

}
