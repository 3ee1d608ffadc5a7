/*
 * Holds four change values as text and a list named tendencyList, each behind a get/set pair.
 * Nothing is derived, and every field is null until set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    /**
     * The values are kept as text, so parse them before any numeric comparison.
     */
    private String weightChange;
    private String fatChange;
    private String bmiChange;
    private String muscleChange;
    /**
     * The list is stored and returned as the same reference, so edits made through getTendencyList
     * change the bean.
     */
    private List<ProgressDescBean> tendencyList;

    public List<ProgressDescBean> getTendencyList() {
        return tendencyList;
    }

    public void setTendencyList(List<ProgressDescBean> tendencyList) {
        this.tendencyList = tendencyList;
    }

    public String getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(String weightChange) {
        this.weightChange = weightChange;
    }

    public String getFatChange() {
        return fatChange;
    }

    public void setFatChange(String fatChange) {
        this.fatChange = fatChange;
    }

    public String getBmiChange() {
        return bmiChange;
    }

    public void setBmiChange(String bmiChange) {
        this.bmiChange = bmiChange;
    }

    public String getMuscleChange() {
        return muscleChange;
    }

    public void setMuscleChange(String muscleChange) {
        this.muscleChange = muscleChange;
    }
}
