package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ManualFeePresenter {
    /**
     * date is a boxed Long, so null compiles.
     */
    void getHandWorkByHighworker(String token, Long date);
}
