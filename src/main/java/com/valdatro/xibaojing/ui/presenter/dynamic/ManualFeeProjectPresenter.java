package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ManualFeeProjectPresenter {
    /**
     * pageNo and pageSize are adjacent ints, so swapping them still compiles.
     */
    void getPersionalHandwork(String token, int pageNo, int pageSize, String userId, Long date);
}
