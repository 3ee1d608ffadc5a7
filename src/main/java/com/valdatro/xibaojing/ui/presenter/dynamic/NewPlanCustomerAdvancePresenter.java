package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanCustomerAdvancePresenter {
    /**
     * time is a primitive long and cannot be null.
     */
    void getCustomerAdvanceList(String token, String departId, String userId, String pageNo, String pageSize, long time);
}
