package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollReceivePresenter {
    /**
     * Keyed by departId, where the other roll presenters take departName.
     */
    void receiveList(String departId, int startPage, int pageSize);
}
