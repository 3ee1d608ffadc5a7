package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ManualFeeProjectPresenter {
    /**
     * style and type are adjacent ints, so swapping them still compiles.
     */
    void getPersionalHandwork(String storeId, int style, int type, String categoryType, Long id);
}
