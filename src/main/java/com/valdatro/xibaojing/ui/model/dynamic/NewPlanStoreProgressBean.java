/*
 * Holds one row of progress for a store or an area as Serializable strings: the id and name of the
 * department, an area name, and the count and amount figures. No figure is parsed or computed
 * here.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanStoreProgressBean implements Serializable {

    /**
     * departId : 店铺/区域ID
     * departName : 店铺/区域名称
     */
    private String activeNum;
    /**
     * Kept as text like the other amounts, so gap is not checked against targetAmount minus
     * nowTargetAmount.
     */
    private String advanceAmount;
    /**
     * Stored separately from departName; when departId refers to an area, both name fields may
     * hold related text, and this class keeps them apart.
     */
    private String areaName;
    /**
     * The same field serves for either a store or an area id, and nothing in this class records
     * which of the two it is.
     */
    private String departId;
    private String departName;
    private String gap;
    private String nowTargetAmount;
    private String targetAmount;

    public String getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(String activeNum) {
        this.activeNum = activeNum;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getNowTargetAmount() {
        return nowTargetAmount;
    }

    public void setNowTargetAmount(String nowTargetAmount) {
        this.nowTargetAmount = nowTargetAmount;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
