package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollApplyInfoPresenter
{
    void rollStoreList(String departName);

    /**
     * startTime and endTime are Strings, so their format is not type-checked.
     */
    void rollApply(String departName, String remark, String startTime, String endTime);

    void rollApplyDetail(String id, String departName);
}
