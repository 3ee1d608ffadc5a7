package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface VisitingPresenter
{
    /**
     * Both lists share one signature: date, name, then primitive paging ints.
     */
    void getWeightRemindList(String date, String name, int startPage, int pageSize);

    void getRemindMeasureList(String date, String name, int startPage, int pageSize);
}
