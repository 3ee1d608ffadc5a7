package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollApplyInfoPresenter
{
    void rollStoreList(String token);

    /**
     * description and stores are Strings, so their format is not type-checked.
     */
    void rollApply(String token, String name, String description, String stores);

    void rollApplyDetail(String token, String id);
}
