package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ManualFeeProjectPresenter {
    /**
     * style and type are adjacent ints, so swapping them still compiles.
     */
    void getPersionalHandwork(String token, int pageNo, int pageSize, String userId, Long date);
}
