package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface MeasuresListPresenter {
    /**
     * No user or store argument; only the time range and paging.
     */
    void getMeasures(long startDate,long endDate,int pageNo,int pageSize);
}
