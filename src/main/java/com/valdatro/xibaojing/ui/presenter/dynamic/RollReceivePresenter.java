package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollReceivePresenter {
    /**
     * Takes token and primitive int paging only.
     */
    void receiveList(String token, int pageNo, int pageSize);
}
