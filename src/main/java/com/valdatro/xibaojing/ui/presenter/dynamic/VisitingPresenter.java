package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface VisitingPresenter
{
    /**
     * Both lists share one signature: token, tabType, then primitive paging ints.
     */
    void getWeightRemindList(String token, String tabType, int pageNo, int rows);

    void getRemindMeasureList(String token, String tabType, int pageNo, int rows);
}
