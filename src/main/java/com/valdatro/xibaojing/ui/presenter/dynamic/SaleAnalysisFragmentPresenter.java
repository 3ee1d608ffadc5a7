package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface SaleAnalysisFragmentPresenter
{
    void getPlanGoodsList(String date, int startTime, int endTime, int planType);

    /**
     * Overload adds a leading departName; the shorter form has none.
     */
    void getPlanGoodsList(String departName, String date, int startTime, int endTime, int planType);
}
