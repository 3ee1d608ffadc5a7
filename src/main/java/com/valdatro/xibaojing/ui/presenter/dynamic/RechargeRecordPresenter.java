package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RechargeRecordPresenter
{
    /**
     * pageNo and pageSize are primitive ints, so no null page can be passed.
     */
    void findRechargeRecord(String token, int pageNo, int pageSize, String customerId);
}
