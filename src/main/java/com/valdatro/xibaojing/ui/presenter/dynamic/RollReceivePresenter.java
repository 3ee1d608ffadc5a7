package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollReceivePresenter {
    /**
     * Keyed by departId, where the other roll presenters take departName.
     */
    void receiveList(String token, int pageNo, int pageSize);
}
