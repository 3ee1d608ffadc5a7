package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollApplyListPresenter {
    /**
     * Paging values are primitive ints; token is the only nullable argument.
     */
    void applyList(String token, int pageNo, int pageSize);
}
