/*
 * Plain mutable holder of a display-order string and a company id; both fields start null and the
 * accessors do no checks.
 */
package com.valdatro.xibaojing.ui.model.five;

public class TodayDoData {

    private String showSort;
    private Integer companyId;

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
}
