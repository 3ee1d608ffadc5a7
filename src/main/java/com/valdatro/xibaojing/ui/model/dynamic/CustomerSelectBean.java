/*
 * Holds the filter choices for a customer search. Each choice is private and reached only through
 * a getter and setter pair that reads or writes it without checks. Most choices are Strings that
 * stay null until set, while startTime, endTime, mEndTime and birthTag are primitives that default
 * to 0, so 0 must be treated as no choice. Several filters pair an id or code with a display name,
 * such as balanceId with balanceName and storetypeCode with storetypeCodeName, and the setters do
 * not keep these pairs in step.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerSelectBean implements Serializable {

    private String name;// 客户名称
    private String cardId;// 客户卡号
    private String balance;// 余额大于
    private String birth;// 近几日过生日
    /**
     * This is a long, so an unset start reads as 0 rather than null, and endTime behaves the same
     * way.
     */
    private long startTime;// 刚刚动户时间
    private long endTime; // 刚刚动户时间
    private String balanceId;
    private String balanceName;
    private int birthTag;//是否多少天内过生日
    private String arriveMonth;
    private String arriveStore;
    private String arriveTimes;
    private String storeId;//门店id
    private String customerType;//客户类型
    //生日
    private String mStartTime;
    private long mEndTime;
    private String storetypeCode;//会员类型
    private List<StoreTypeBean> storeTypeBeans;
    private String storetypeCodeName;//会员类型名称
    private String customerAIType;// 客汇质国王标签:
    private String customerLevel;//客户级别，0.下沙，1：上沙
    /**
     * Kept as Strings, unlike startTime and endTime, so the two kinds of range bound cannot be
     * compared directly.
     */
    private String startLastServiceTime;//距上次回访开始时间
    private String endLastServiceTime;//距上次回访结束时间
    private String preference;//意向
    private String sleepName;//休眠客户标签名称
    /**
     * sleepName's accessors sit before the others, but like the rest they only read or write the
     * field.
     */
    public String getSleepName() {
        return sleepName;
    }

    public void setSleepName(String sleepName) {
        this.sleepName = sleepName;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getBalanceName() {
        return balanceName;
    }

    public void setBalanceName(String balanceName) {
        this.balanceName = balanceName;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getBirthTag() {
        return birthTag;
    }

    public void setBirthTag(int birthTag) {
        this.birthTag = birthTag;
    }

    public String getArriveMonth() {
        return arriveMonth;
    }

    public void setArriveMonth(String arriveMonth) {
        this.arriveMonth = arriveMonth;
    }

    public String getArriveStore() {
        return arriveStore;
    }

    public void setArriveStore(String arriveStore) {
        this.arriveStore = arriveStore;
    }

    public String getArriveTimes() {
        return arriveTimes;
    }

    public void setArriveTimes(String arriveTimes) {
        this.arriveTimes = arriveTimes;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public long getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getStoretypeCode() {
        return storetypeCode;
    }

    public void setStoretypeCode(String storetypeCode) {
        this.storetypeCode = storetypeCode;
    }

    public List<StoreTypeBean> getStoreTypeBeans() {
        return storeTypeBeans;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getStoreTypeBeans; passing null stores null.
     */
    public void setStoreTypeBeans(List<StoreTypeBean> storeTypeBeans) {
        this.storeTypeBeans = storeTypeBeans;
    }

    public String getStoretypeCodeName() {
        return storetypeCodeName;
    }

    public void setStoretypeCodeName(String storetypeCodeName) {
        this.storetypeCodeName = storetypeCodeName;
    }

    public String getCustomerAIType() {
        return customerAIType;
    }

    public void setCustomerAIType(String customerAIType) {
        this.customerAIType = customerAIType;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getStartLastServiceTime() {
        return startLastServiceTime;
    }

    public void setStartLastServiceTime(String startLastServiceTime) {
        this.startLastServiceTime = startLastServiceTime;
    }

    public String getEndLastServiceTime() {
        return endLastServiceTime;
    }

    public void setEndLastServiceTime(String endLastServiceTime) {
        this.endLastServiceTime = endLastServiceTime;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

}
