/*
 * Holds the plan header values as plain strings: counts such as activeNum, advance, gap, target
 * and nowTarget, a Y/N plan flag, and two parallel groups of name, preformatted date string and
 * URL. The class is a Serializable holder with getters and setters, and it performs no parsing,
 * validation or arithmetic on these values.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization needs no extra work. Without a declared
 * serialVersionUID, though, any change to the members changes the derived identifier.
 */
public class NewPlanIndexBean implements Serializable {

    /**
     * advance : 提前跟进人数,指当日已跟进的跟进人数
     * isPlan : 是否已制定计划  N/Y
     */
    private String activeNum;
    /**
     * Kept as a string even though the key list describes it as a count, so a caller must parse it
     * before comparing it with gap or target.
     */
    private String advance;
    /**
     * A separate label string for advance; the two are set independently and nothing keeps them
     * consistent.
     */
    private String advanceName;
    private String customerTargetPlanName;
    private String gap;
    /**
     * Documented as N or Y but stored unchecked, so any other text, or null, can reach a caller
     * unchanged.
     */
    private String isPlan;
    /**
     * The marketing group uses three fields (name, preformatted date string and URL) that mirror
     * the teacher group below; each of them is set independently.
     */
    private String marketingPlanDateStr;
    private String marketingPlanName;
    /**
     * The URL is stored as given, with no parsing or checking here.
     */
    private String marketingPlanUrl;
    /**
     * nowTarget and target are separate strings; no relation between them is computed in this
     * class.
     */
    private String nowTarget;
    private String target;
    /**
     * The date is already text, so no time zone or format conversion happens in this bean.
     */
    private String teacherPlanDateStr;
    private String teacherPlanName;
    private String teacherPlanUrl;

    public String getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(String activeNum) {
        this.activeNum = activeNum;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getAdvanceName() {
        return advanceName;
    }

    public void setAdvanceName(String advanceName) {
        this.advanceName = advanceName;
    }

    public String getCustomerTargetPlanName() {
        return customerTargetPlanName;
    }

    public void setCustomerTargetPlanName(String customerTargetPlanName) {
        this.customerTargetPlanName = customerTargetPlanName;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getMarketingPlanDateStr() {
        return marketingPlanDateStr;
    }

    public void setMarketingPlanDateStr(String marketingPlanDateStr) {
        this.marketingPlanDateStr = marketingPlanDateStr;
    }

    public String getMarketingPlanName() {
        return marketingPlanName;
    }

    public void setMarketingPlanName(String marketingPlanName) {
        this.marketingPlanName = marketingPlanName;
    }

    public String getMarketingPlanUrl() {
        return marketingPlanUrl;
    }

    public void setMarketingPlanUrl(String marketingPlanUrl) {
        this.marketingPlanUrl = marketingPlanUrl;
    }

    public String getNowTarget() {
        return nowTarget;
    }

    public void setNowTarget(String nowTarget) {
        this.nowTarget = nowTarget;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTeacherPlanDateStr() {
        return teacherPlanDateStr;
    }

    public void setTeacherPlanDateStr(String teacherPlanDateStr) {
        this.teacherPlanDateStr = teacherPlanDateStr;
    }

    public String getTeacherPlanName() {
        return teacherPlanName;
    }

    public void setTeacherPlanName(String teacherPlanName) {
        this.teacherPlanName = teacherPlanName;
    }

    public String getTeacherPlanUrl() {
        return teacherPlanUrl;
    }

    public void setTeacherPlanUrl(String teacherPlanUrl) {
        this.teacherPlanUrl = teacherPlanUrl;
    }

    /**
     * The accessor pair for isPlan sits at the end of the class, but its field is declared earlier
     * with the other fields.
     */
    public String getIsPlan() {
        return isPlan;
    }

    public void setIsPlan(String isPlan) {
        this.isPlan = isPlan;
    }
}
