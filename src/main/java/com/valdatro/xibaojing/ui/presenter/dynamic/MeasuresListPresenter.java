package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface MeasuresListPresenter {
    /**
     * No user or store argument; only the time range, type and page.
     */
    void getMeasures(long startDate,long endDate,int pageNo,int pageSize);
}
