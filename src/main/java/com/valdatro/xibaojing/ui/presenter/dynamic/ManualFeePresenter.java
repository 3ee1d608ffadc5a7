package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ManualFeePresenter {
    /**
     * uid is a boxed Long, so null compiles.
     */
    void getHandWorkByHighworker(String token, Long date);
}
