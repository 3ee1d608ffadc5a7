package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollApplyListPresenter {
    /**
     * Paging values are primitive ints; departName is the only nullable argument.
     */
    void applyList(String departName, int startPage, int pageSize);
}
